package app.auth.provider;

import account.AuthApi;
import account.model.SessionManager;
import account.model.SessionStore;

import mfa.MfaMethods;
import mfa.MfaPromptHandler;
import mfa.PasskeyMfaEnrollment;
import mfa.PasskeyMfaMethod;
import mfa.PasskeyMfaVerification;
import mfa.RealMfaManager;
import mfa.SmsMfaEnrollment;
import mfa.SmsMfaMethod;
import mfa.TotpMfaEnrollment;
import mfa.TotpMfaMethod;

import passkey.PasskeyAuthenticator;

import app.wallet.LazyPair;
import app.rpc.EmbeddedWalletManager;
import wallet.EmbeddedWalletRepository;

import wallet.webview.WalletConnector;

import app.account.SessionRepository;

import actions.SwitchAction;
import activity.ActivityProvider;
import adapter.ApiAdapter;
import analytics.AnalyticsTracker;
import client.AuthClient;
import config.SdkConfig;
import context.ContextProvider;
import external.ExternalLoginFlow;
import functions.ApiBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import lazy.LazyValue;
import linking.LinkingFlow;
import logging.Logger;
import login.LoginFlow;
import network.ApiClient;
import network.ClientConfig;
import registry.SingletonRegistry;
import runtime.TaskRunner;
import sdk.SdkClient;
import sdk.SdkListeners;
import sessionflow.SessionFlow;
import state.StateStore;
import storage.RealMfaTokenRepository;
import store.TokenStorage;
import util.LazyFactory;

/**
 * Each instance builds one object, chosen by $id when invoke() runs, so one class can serve as
 * many factory lambdas. Ids 0 to 28 have their own case, and any other id, negative ones included,
 * falls to the default branch. authHolder is shared by reference and read only inside invoke(),
 * never in the constructor. A provider can therefore be created before the auth manager is stored
 * there, as long as it is not invoked until after.
 */
public final class AuthComponentProvider implements Function0 {
    public final int $id;
    public final Ref.ObjectRef authHolder;
    public final AppComponent container;

    /**
     * Nothing is built here and authHolder.element is not read here, so creating a provider never
     * fails, even when the holder is still empty.
     */
    public AuthComponentProvider(AppComponent container, Ref.ObjectRef authHolder, int i) {
        this.$id = i;
        this.container = container;
        this.authHolder = authHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch ($id) {
            case 0:
                // Cases 0, 2, 4, 5, 6, 9, 16 and 17 build the same token repository type and
                // differ only in which provider fills the lazy third argument. The lazy wrapper
                // means that provider, and whatever it resolves from the registry, runs on first
                // use, not while the repository is constructed.
                return new RealMfaTokenRepository(this.container.tokenStorage(), this.container.lazyStore(), LazyFactory.lazy(new AuthComponentProvider(this.container, this.authHolder, 14)));
            case 1:
                // Cases 1, 3, 7, 8 and 10 to 15 all use the same registry key and differ only in
                // the factory handed over. That factory only matters for whichever call reaches
                // the key first. The cast to SessionManager fails if some other type was stored
                // under this key.
                return (SessionManager) this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.authHolder, 26));
            case 2:
                return new RealMfaTokenRepository(this.container.tokenStorage(), this.container.lazyStore(), LazyFactory.lazy(new AuthComponentProvider(this.container, this.authHolder, 11)));
            case 3:
                return (SessionManager) this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.authHolder, 27));
            case 4:
                return new RealMfaTokenRepository(this.container.tokenStorage(), this.container.lazyStore(), LazyFactory.lazy(new AuthComponentProvider(this.container, this.authHolder, 10)));
            case 5:
                return new RealMfaTokenRepository(this.container.tokenStorage(), this.container.lazyStore(), LazyFactory.lazy(new AuthDependencyProvider(this.container, this.authHolder, 23)));
            case 6:
                return new RealMfaTokenRepository(this.container.tokenStorage(), this.container.lazyStore(), LazyFactory.lazy(new AuthComponentProvider(this.container, this.authHolder, 13)));
            case 7:
                return (SessionManager) this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.authHolder, 25));
            case 8:
                return (SessionManager) this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.authHolder, 24));
            case 9:
                return new RealMfaTokenRepository(this.container.tokenStorage(), this.container.lazyStore(), LazyFactory.lazy(new AuthComponentProvider(this.container, this.authHolder, 15)));
            case 10:
                // This case and cases 12 to 14 pass InternalAuthManagerFactory where the other
                // cases of this group pass InternalAuthManagerProvider. The registry key is the
                // same, so both kinds of factory compete for one slot.
                return (SessionManager) this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerFactory(this.authHolder, 3));
            case 11:
                return (SessionManager) this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.authHolder, 29));
            case 12:
                return (SessionManager) this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerFactory(this.authHolder, 1));
            case 13:
                return (SessionManager) this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerFactory(this.authHolder, 0));
            case 14:
                return (SessionManager) this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerFactory(this.authHolder, 2));
            case 15:
                return (SessionManager) this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.authHolder, 28));
            case 16:
                return new RealMfaTokenRepository(this.container.tokenStorage(), this.container.lazyStore(), LazyFactory.lazy(new TokenDependencyProvider(this.container, this.authHolder, 8)));
            case 17:
                return new RealMfaTokenRepository(this.container.tokenStorage(), this.container.lazyStore(), LazyFactory.lazy(new AuthDependencyProvider(this.container, this.authHolder, 12)));
            case 18:
                {
                    AppComponent container = this.container;
                    Logger logger = container.logger();
                    SessionStore sessionStore = container.sessionStore();
                    WalletConnector walletConnector = container.walletConnector();
                    // Both halves of each LazyPair are lazy, so nothing behind them is created
                    // until the wallet manager asks for it. This case reads no authHolder value,
                    // so it never throws the uninitialized-property exception.
                    LazyValue firstLazy = LazyFactory.lazy(new ContainerDependencyProvider(container, 25));
                    Ref.ObjectRef authHolder = this.authHolder;
                    LazyValue secondLazy = LazyFactory.lazy(new MfaDependencyProvider(container, authHolder, 18));
                    // Argument order matters: the constructor takes firstPair before walletLazy
                    // and config, and secondPair after them.
                    LazyPair firstPair = new LazyPair(firstLazy, secondLazy);
                    LazyValue walletLazy = LazyFactory.lazy(new MfaDependencyProvider(container, authHolder, 19));
                    SdkConfig config = container.config();
                    LazyValue thirdLazy = LazyFactory.lazy(new ContainerDependencyProvider(container, 23));
                    LazyValue fourthLazy = LazyFactory.lazy(new MfaDependencyProvider(container, authHolder, 20));
                    LazyPair secondPair = new LazyPair(thirdLazy, fourthLazy);
                    // The wallet repository comes from the registry, so every wallet manager built
                    // here shares one repository. Each manager itself is new on every call.
                    EmbeddedWalletRepository walletRepository = (EmbeddedWalletRepository) container.registry.getOrCreate("io.privy.wallet.EmbeddedWalletRepository", new ContainerDependencyProvider(container, 24));
                    container.logger();
                    SwitchAction action = new SwitchAction(20);
                    return new EmbeddedWalletManager(logger, sessionStore, walletConnector, firstPair, walletLazy, config, secondPair, walletRepository, action);
                }
            case 19:
                {
                    Ref.ObjectRef authHolder = this.authHolder;
                    // The holder is read again before each collaborator is built, not cached once.
                    // Each read therefore sees the current value and fails on its own if the value
                    // is still null.
                    Object smsEnrollValue = authHolder.element;
                    if (smsEnrollValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager smsEnrollAuth = (SessionManager) smsEnrollValue;
                    AppComponent container = this.container;
                    ApiClient smsEnrollApiClient = container.apiClient();
                    // The SMS enrollment, API and method all build their adapter with the same
                    // mode argument, 1. Changing it for one of them alone would make the parts of
                    // the SMS method talk through different adapters.
                    ApiAdapter smsEnrollAdapter = new ApiAdapter(smsEnrollApiClient, 1);
                    SingletonRegistry registry = container.registry;
                    // Every MfaTokenRepository lookup in this case uses the same key. A later
                    // lookup gets the instance created by whichever factory ran first, so the
                    // different provider ids only matter for that first call.
                    RealMfaTokenRepository smsEnrollTokens = (RealMfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(container, authHolder, 0));
                    AnalyticsTracker smsAnalytics = container.analytics();
                    Logger smsEnrollLogger = container.logger();
                    LazyValue smsEnrollLazy = LazyFactory.lazy(new MfaDependencyProvider(container, authHolder, 5));
                    SmsMfaEnrollment smsEnrollment = new SmsMfaEnrollment(smsEnrollAuth, smsEnrollAdapter, smsEnrollTokens, smsAnalytics, smsEnrollLogger, smsEnrollLazy);
                    Object smsValue = authHolder.element;
                    if (smsValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager smsAuth = (SessionManager) smsValue;
                    ApiClient smsApiClient = container.apiClient();
                    ApiAdapter smsAdapter = new ApiAdapter(smsApiClient, 1);
                    RealMfaTokenRepository smsTokens = (RealMfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(container, authHolder, 6));
                    Logger smsLogger = container.logger();
                    AuthApi smsApi = new AuthApi(smsAuth, smsAdapter, smsTokens, smsLogger);
                    Object smsMethodValue = authHolder.element;
                    if (smsMethodValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager smsMethodAuth = (SessionManager) smsMethodValue;
                    ApiClient smsMethodApiClient = container.apiClient();
                    ApiAdapter smsMethodAdapter = new ApiAdapter(smsMethodApiClient, 1);
                    RealMfaTokenRepository smsMethodTokens = (RealMfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(container, authHolder, 7));
                    Logger smsMethodLogger = container.logger();
                    LazyValue smsMethodLazy = LazyFactory.lazy(new MfaDependencyProvider(container, authHolder, 8));
                    // The enrollment and API built just above are passed in directly, so this
                    // method gets its own new instances, not registry singletons.
                    SmsMfaMethod smsMethod = new SmsMfaMethod(smsEnrollment, smsApi, smsMethodAuth, smsMethodAdapter, smsMethodTokens, smsMethodLogger, smsMethodLazy);
                    Object totpEnrollValue = authHolder.element;
                    if (totpEnrollValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager totpEnrollAuth = (SessionManager) totpEnrollValue;
                    ApiClient totpEnrollApiClient = container.apiClient();
                    // TOTP uses ApiBinding with the same first argument, 9, in all three places
                    // (enrollment, API, method). Keep them in step if that argument changes.
                    ApiBinding totpEnrollBinding = new ApiBinding(9, totpEnrollApiClient);
                    RealMfaTokenRepository totpEnrollTokens = (RealMfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(container, authHolder, 9));
                    AnalyticsTracker totpAnalytics = container.analytics();
                    Logger totpEnrollLogger = container.logger();
                    LazyValue totpEnrollLazy = LazyFactory.lazy(new MfaDependencyProvider(container, authHolder, 10));
                    TotpMfaEnrollment totpEnrollment = new TotpMfaEnrollment(totpEnrollAuth, totpEnrollBinding, totpEnrollTokens, totpAnalytics, totpEnrollLogger, totpEnrollLazy);
                    Object totpValue = authHolder.element;
                    if (totpValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager totpAuth = (SessionManager) totpValue;
                    ApiClient totpApiClient = container.apiClient();
                    ApiBinding totpBinding = new ApiBinding(9, totpApiClient);
                    RealMfaTokenRepository totpTokens = (RealMfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(container, authHolder, 11));
                    Logger totpLogger = container.logger();
                    AuthApi totpApi = new AuthApi(totpAuth, totpBinding, totpTokens, totpLogger);
                    Object totpMethodValue = authHolder.element;
                    if (totpMethodValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager totpMethodAuth = (SessionManager) totpMethodValue;
                    ApiClient totpMethodApiClient = container.apiClient();
                    ApiBinding totpMethodBinding = new ApiBinding(9, totpMethodApiClient);
                    RealMfaTokenRepository totpMethodTokens = (RealMfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(container, authHolder, 12));
                    Logger totpMethodLogger = container.logger();
                    LazyValue totpMethodLazy = LazyFactory.lazy(new MfaDependencyProvider(container, authHolder, 13));
                    TotpMfaMethod totpMethod = new TotpMfaMethod(totpEnrollment, totpApi, totpMethodAuth, totpMethodBinding, totpMethodTokens, totpMethodLogger, totpMethodLazy);
                    Object passkeyEnrollValue = authHolder.element;
                    if (passkeyEnrollValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager passkeyEnrollAuth = (SessionManager) passkeyEnrollValue;
                    ApiClient passkeyEnrollApiClient = container.apiClient();
                    // Passkey parts use adapter mode 0, unlike the SMS parts, which use 1. The
                    // enrollment takes no lazy argument, and the verification takes the
                    // container's task runner.
                    ApiAdapter passkeyEnrollAdapter = new ApiAdapter(passkeyEnrollApiClient, 0);
                    RealMfaTokenRepository passkeyEnrollTokens = (RealMfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(container, authHolder, 1));
                    AnalyticsTracker passkeyAnalytics = container.analytics();
                    Logger passkeyEnrollLogger = container.logger();
                    PasskeyMfaEnrollment passkeyEnrollment = new PasskeyMfaEnrollment(passkeyEnrollAuth, passkeyEnrollAdapter, passkeyEnrollTokens, passkeyAnalytics, passkeyEnrollLogger);
                    Object passkeyVerifyValue = authHolder.element;
                    if (passkeyVerifyValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager passkeyVerifyAuth = (SessionManager) passkeyVerifyValue;
                    ApiClient passkeyVerifyApiClient = container.apiClient();
                    ApiAdapter passkeyVerifyAdapter = new ApiAdapter(passkeyVerifyApiClient, 0);
                    RealMfaTokenRepository passkeyVerifyTokens = (RealMfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(container, authHolder, 2));
                    TaskRunner taskRunner = container.taskRunner;
                    Logger passkeyVerifyLogger = container.logger();
                    PasskeyMfaVerification passkeyVerification = new PasskeyMfaVerification(passkeyVerifyAuth, passkeyVerifyAdapter, passkeyVerifyTokens, taskRunner, passkeyVerifyLogger);
                    Object passkeyMethodValue = authHolder.element;
                    if (passkeyMethodValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager passkeyMethodAuth = (SessionManager) passkeyMethodValue;
                    ApiClient passkeyMethodApiClient = container.apiClient();
                    ApiAdapter passkeyMethodAdapter = new ApiAdapter(passkeyMethodApiClient, 0);
                    RealMfaTokenRepository passkeyMethodTokens = (RealMfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(container, authHolder, 3));
                    Logger passkeyMethodLogger = container.logger();
                    LazyValue passkeyMethodLazy = LazyFactory.lazy(new MfaDependencyProvider(container, authHolder, 4));
                    PasskeyMfaMethod passkeyMethod = new PasskeyMfaMethod(passkeyEnrollment, passkeyVerification, passkeyMethodAuth, passkeyMethodAdapter, passkeyMethodTokens, passkeyMethodLogger, passkeyMethodLazy);
                    // The argument order (SMS, TOTP, passkey) is fixed by the MfaMethods
                    // constructor. Each call builds a full new set of nine MFA objects.
                    return new MfaMethods(smsMethod, totpMethod, passkeyMethod);
                }
            case 20:
                {
                    AppComponent container = this.container;
                    AnalyticsTracker analytics = container.analytics();
                    SingletonRegistry registry = container.registry;
                    SessionStore sessionStore = container.sessionStore();
                    Ref.ObjectRef authHolder = this.authHolder;
                    // The auth manager is checked before anything else reads the holder, so a
                    // missing manager fails here before any registry entry is created by this
                    // case.
                    Object authValue = authHolder.element;
                    if (authValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager authManager = (SessionManager) authValue;
                    StateStore stateStore = container.stateStore();
                    Logger logger = container.logger();
                    // The token repository comes from the registry under the shared
                    // MfaTokenRepository key, so the session repository and the passkey
                    // authenticator built below end up with the same instance once the key is set.
                    RealMfaTokenRepository mfaTokens = (RealMfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthComponentProvider(container, authHolder, 21));
                    AuthApi primaryLoginApi = container.authApi();
                    Object primaryLoginValue = authHolder.element;
                    if (primaryLoginValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager primaryLoginAuth = (SessionManager) primaryLoginValue;
                    Logger primaryLoginLogger = container.logger();
                    // The last argument differs between the two login flows (1 for the first, 0
                    // for the second), and the two linking flows use the opposite order. Swapping
                    // them changes which flow fills which slot of SessionRepository.
                    LoginFlow primaryLoginFlow = new LoginFlow(primaryLoginApi, primaryLoginAuth, primaryLoginLogger, 1);
                    AuthApi secondaryLoginApi = container.authApi();
                    Object secondaryLoginValue = authHolder.element;
                    if (secondaryLoginValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager secondaryLoginAuth = (SessionManager) secondaryLoginValue;
                    Logger secondaryLoginLogger = container.logger();
                    LoginFlow secondaryLoginFlow = new LoginFlow(secondaryLoginApi, secondaryLoginAuth, secondaryLoginLogger, 0);
                    Object sessionFlowValue = authHolder.element;
                    if (sessionFlowValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager sessionFlowAuth = (SessionManager) sessionFlowValue;
                    // The session flow is the only flow here that takes just the auth manager,
                    // with no AuthApi or logger.
                    SessionFlow sessionFlow = new SessionFlow(sessionFlowAuth);
                    AuthApi primaryLinkingApi = container.authApi();
                    Object primaryLinkingValue = authHolder.element;
                    if (primaryLinkingValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager primaryLinkingAuth = (SessionManager) primaryLinkingValue;
                    Logger primaryLinkingLogger = container.logger();
                    LinkingFlow primaryLinkingFlow = new LinkingFlow(primaryLinkingApi, primaryLinkingAuth, primaryLinkingLogger, 0);
                    AuthApi secondaryLinkingApi = container.authApi();
                    Object secondaryLinkingValue = authHolder.element;
                    if (secondaryLinkingValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager secondaryLinkingAuth = (SessionManager) secondaryLinkingValue;
                    Logger secondaryLinkingLogger = container.logger();
                    LinkingFlow secondaryLinkingFlow = new LinkingFlow(secondaryLinkingApi, secondaryLinkingAuth, secondaryLinkingLogger, 1);
                    ContextProvider contextProvider = container.contextProvider;
                    ActivityProvider activityProvider = container.activityProvider;
                    AuthApi externalApi = container.authApi();
                    Object externalValue = authHolder.element;
                    if (externalValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager externalAuth = (SessionManager) externalValue;
                    Logger externalLogger = container.logger();
                    ExternalLoginFlow externalLoginFlow = new ExternalLoginFlow(contextProvider, activityProvider, externalApi, externalAuth, externalLogger);
                    AuthApi passkeyApi = container.authApi();
                    Object passkeyValue = authHolder.element;
                    if (passkeyValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager passkeyAuth = (SessionManager) passkeyValue;
                    TaskRunner taskRunner = container.taskRunner;
                    Logger passkeyLogger = container.logger();
                    // The lazy value resolves the shared RealMfaManager through case 22 only on
                    // first use, which keeps the MFA manager out of the authenticator's
                    // construction.
                    LazyValue passkeyLazy = LazyFactory.lazy(new AuthComponentProvider(container, authHolder, 22));
                    RealMfaTokenRepository passkeyTokens = (RealMfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthComponentProvider(container, authHolder, 23));
                    PasskeyAuthenticator passkeyAuthenticator = new PasskeyAuthenticator(passkeyApi, passkeyAuth, taskRunner, passkeyLogger, passkeyLazy, passkeyTokens);
                    AnalyticsTracker repositoryAnalytics = container.analytics();
                    // The argument order must match the SessionRepository constructor. Cases 20,
                    // 26, 27, 28 and the default branch all pass these thirteen values in this
                    // same order.
                    SessionRepository sessionRepository = new SessionRepository(sessionStore, authManager, stateStore, logger, mfaTokens, primaryLoginFlow, secondaryLoginFlow, sessionFlow, primaryLinkingFlow, secondaryLinkingFlow, externalLoginFlow, passkeyAuthenticator, repositoryAnalytics);
                    // The MFA manager comes from the registry, so every AuthClient built here
                    // shares one RealMfaManager. The AuthClient and its session repository are new
                    // on each call.
                    RealMfaManager mfaManager = (RealMfaManager) registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthComponentProvider(container, authHolder, 24));
                    Logger clientLogger = container.logger();
                    return new AuthClient(analytics, sessionRepository, mfaManager, clientLogger);
                }
            case 21:
                // This key is "RealMfaTokenRepository", not the "MfaTokenRepository" key used by
                // the other cases. The registry treats them as separate entries, so this case and
                // cases 23 and 25 share an instance with each other but not with those lookups.
                return (RealMfaTokenRepository) this.container.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new SessionDependencyProvider(this.container, this.authHolder, 16));
            case 22:
                // This case returns the registry's RealMfaManager, the same entry that case 20 and
                // others read, so whichever factory reaches the key first decides how it is built.
                return (RealMfaManager) this.container.registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new SessionDependencyProvider(this.container, this.authHolder, 15));
            case 23:
                return (RealMfaTokenRepository) this.container.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaDependencyProvider(this.container, this.authHolder, 24));
            case 24:
                {
                    AppComponent container = this.container;
                    // The prompt handler is read straight from the container field, while the two
                    // dependencies after the logger are lazy. The manager can therefore be created
                    // before the things those lazies resolve exist.
                    MfaPromptHandler promptHandler = container.mfaPromptHandler;
                    Logger logger = container.logger();
                    Ref.ObjectRef authHolder = this.authHolder;
                    LazyValue firstLazy = LazyFactory.lazy(new SessionDependencyProvider(container, authHolder, 10));
                    LazyValue secondLazy = LazyFactory.lazy(new SessionDependencyProvider(container, authHolder, 11));
                    return new RealMfaManager(promptHandler, logger, firstLazy, secondLazy);
                }
            case 25:
                return (RealMfaTokenRepository) this.container.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthDependencyProvider(this.container, this.authHolder, 17));
            case 26:
                {
                    AppComponent container = this.container;
                    // The API client is taken first because it is passed to SdkClient at the end,
                    // separately from the AuthApi instances the flows use.
                    ApiClient apiClient = container.apiClient();
                    SingletonRegistry registry = container.registry;
                    AnalyticsTracker analytics = container.analytics();
                    SessionStore sessionStore = container.sessionStore();
                    Ref.ObjectRef authHolder = this.authHolder;
                    Object authValue = authHolder.element;
                    if (authValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager authManager = (SessionManager) authValue;
                    StateStore stateStore = container.stateStore();
                    Logger logger = container.logger();
                    RealMfaTokenRepository mfaTokens = (RealMfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new SessionDependencyProvider(container, authHolder, 24));
                    AuthApi primaryLoginApi = container.authApi();
                    Object primaryLoginValue = authHolder.element;
                    if (primaryLoginValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager primaryLoginAuth = (SessionManager) primaryLoginValue;
                    Logger primaryLoginLogger = container.logger();
                    LoginFlow primaryLoginFlow = new LoginFlow(primaryLoginApi, primaryLoginAuth, primaryLoginLogger, 1);
                    AuthApi secondaryLoginApi = container.authApi();
                    Object secondaryLoginValue = authHolder.element;
                    if (secondaryLoginValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager secondaryLoginAuth = (SessionManager) secondaryLoginValue;
                    Logger secondaryLoginLogger = container.logger();
                    LoginFlow secondaryLoginFlow = new LoginFlow(secondaryLoginApi, secondaryLoginAuth, secondaryLoginLogger, 0);
                    Object sessionFlowValue = authHolder.element;
                    if (sessionFlowValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager sessionFlowAuth = (SessionManager) sessionFlowValue;
                    SessionFlow sessionFlow = new SessionFlow(sessionFlowAuth);
                    AuthApi primaryLinkingApi = container.authApi();
                    Object primaryLinkingValue = authHolder.element;
                    if (primaryLinkingValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager primaryLinkingAuth = (SessionManager) primaryLinkingValue;
                    Logger primaryLinkingLogger = container.logger();
                    LinkingFlow primaryLinkingFlow = new LinkingFlow(primaryLinkingApi, primaryLinkingAuth, primaryLinkingLogger, 0);
                    AuthApi secondaryLinkingApi = container.authApi();
                    Object secondaryLinkingValue = authHolder.element;
                    if (secondaryLinkingValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager secondaryLinkingAuth = (SessionManager) secondaryLinkingValue;
                    Logger secondaryLinkingLogger = container.logger();
                    LinkingFlow secondaryLinkingFlow = new LinkingFlow(secondaryLinkingApi, secondaryLinkingAuth, secondaryLinkingLogger, 1);
                    ContextProvider contextProvider = container.contextProvider;
                    ActivityProvider activityProvider = container.activityProvider;
                    AuthApi externalApi = container.authApi();
                    Object externalValue = authHolder.element;
                    if (externalValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager externalAuth = (SessionManager) externalValue;
                    Logger externalLogger = container.logger();
                    ExternalLoginFlow externalLoginFlow = new ExternalLoginFlow(contextProvider, activityProvider, externalApi, externalAuth, externalLogger);
                    AuthApi passkeyApi = container.authApi();
                    Object passkeyValue = authHolder.element;
                    if (passkeyValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager passkeyAuth = (SessionManager) passkeyValue;
                    TaskRunner taskRunner = container.taskRunner;
                    Logger passkeyLogger = container.logger();
                    LazyValue passkeyLazy = LazyFactory.lazy(new SessionDependencyProvider(container, authHolder, 25));
                    RealMfaTokenRepository passkeyTokens = (RealMfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new SessionDependencyProvider(container, authHolder, 26));
                    PasskeyAuthenticator passkeyAuthenticator = new PasskeyAuthenticator(passkeyApi, passkeyAuth, taskRunner, passkeyLogger, passkeyLazy, passkeyTokens);
                    AnalyticsTracker repositoryAnalytics = container.analytics();
                    SessionRepository sessionRepository = new SessionRepository(sessionStore, authManager, stateStore, logger, mfaTokens, primaryLoginFlow, secondaryLoginFlow, sessionFlow, primaryLinkingFlow, secondaryLinkingFlow, externalLoginFlow, passkeyAuthenticator, repositoryAnalytics);
                    RealMfaManager mfaManager = (RealMfaManager) registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new SessionDependencyProvider(container, authHolder, 27));
                    Logger clientLogger = container.logger();
                    AuthClient authClient = new AuthClient(analytics, sessionRepository, mfaManager, clientLogger);
                    // appId and clientConfig are plain container fields, read here without checks.
                    // A new SdkListeners is created for every SdkClient, so listeners are never
                    // shared between clients built by this case.
                    String appId = container.appId;
                    ClientConfig clientConfig = container.clientConfig;
                    SdkListeners listeners = new SdkListeners();
                    return new SdkClient(apiClient, authClient, appId, clientConfig, listeners);
                }
            case 27:
                {
                    AppComponent container = this.container;
                    // This case builds the same SessionRepository as cases 20 and 26 but returns
                    // it directly, without an AuthClient around it.
                    SessionStore sessionStore = container.sessionStore();
                    SingletonRegistry registry = container.registry;
                    Ref.ObjectRef authHolder = this.authHolder;
                    Object authValue = authHolder.element;
                    if (authValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager authManager = (SessionManager) authValue;
                    StateStore stateStore = container.stateStore();
                    Logger logger = container.logger();
                    // Apart from the provider ids passed to the registry and to the lazy value,
                    // this case matches the default branch.
                    RealMfaTokenRepository mfaTokens = (RealMfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(container, authHolder, 26));
                    AuthApi primaryLoginApi = container.authApi();
                    Object primaryLoginValue = authHolder.element;
                    if (primaryLoginValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager primaryLoginAuth = (SessionManager) primaryLoginValue;
                    Logger primaryLoginLogger = container.logger();
                    LoginFlow primaryLoginFlow = new LoginFlow(primaryLoginApi, primaryLoginAuth, primaryLoginLogger, 1);
                    AuthApi secondaryLoginApi = container.authApi();
                    Object secondaryLoginValue = authHolder.element;
                    if (secondaryLoginValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager secondaryLoginAuth = (SessionManager) secondaryLoginValue;
                    Logger secondaryLoginLogger = container.logger();
                    LoginFlow secondaryLoginFlow = new LoginFlow(secondaryLoginApi, secondaryLoginAuth, secondaryLoginLogger, 0);
                    Object sessionFlowValue = authHolder.element;
                    if (sessionFlowValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager sessionFlowAuth = (SessionManager) sessionFlowValue;
                    SessionFlow sessionFlow = new SessionFlow(sessionFlowAuth);
                    AuthApi primaryLinkingApi = container.authApi();
                    Object primaryLinkingValue = authHolder.element;
                    if (primaryLinkingValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager primaryLinkingAuth = (SessionManager) primaryLinkingValue;
                    Logger primaryLinkingLogger = container.logger();
                    LinkingFlow primaryLinkingFlow = new LinkingFlow(primaryLinkingApi, primaryLinkingAuth, primaryLinkingLogger, 0);
                    AuthApi secondaryLinkingApi = container.authApi();
                    Object secondaryLinkingValue = authHolder.element;
                    if (secondaryLinkingValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager secondaryLinkingAuth = (SessionManager) secondaryLinkingValue;
                    Logger secondaryLinkingLogger = container.logger();
                    LinkingFlow secondaryLinkingFlow = new LinkingFlow(secondaryLinkingApi, secondaryLinkingAuth, secondaryLinkingLogger, 1);
                    ContextProvider contextProvider = container.contextProvider;
                    ActivityProvider activityProvider = container.activityProvider;
                    AuthApi externalApi = container.authApi();
                    Object externalValue = authHolder.element;
                    if (externalValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager externalAuth = (SessionManager) externalValue;
                    Logger externalLogger = container.logger();
                    ExternalLoginFlow externalLoginFlow = new ExternalLoginFlow(contextProvider, activityProvider, externalApi, externalAuth, externalLogger);
                    AuthApi passkeyApi = container.authApi();
                    Object passkeyValue = authHolder.element;
                    if (passkeyValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager passkeyAuth = (SessionManager) passkeyValue;
                    TaskRunner taskRunner = container.taskRunner;
                    Logger passkeyLogger = container.logger();
                    LazyValue passkeyLazy = LazyFactory.lazy(new MfaDependencyProvider(container, authHolder, 27));
                    RealMfaTokenRepository passkeyTokens = (RealMfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(container, authHolder, 28));
                    PasskeyAuthenticator passkeyAuthenticator = new PasskeyAuthenticator(passkeyApi, passkeyAuth, taskRunner, passkeyLogger, passkeyLazy, passkeyTokens);
                    AnalyticsTracker analytics = container.analytics();
                    return new SessionRepository(sessionStore, authManager, stateStore, logger, mfaTokens, primaryLoginFlow, secondaryLoginFlow, sessionFlow, primaryLinkingFlow, secondaryLinkingFlow, externalLoginFlow, passkeyAuthenticator, analytics);
                }
            case 28:
                {
                    AppComponent container = this.container;
                    // This case matches case 26 and differs only in using ClientDependencyProvider
                    // for the token repository, the lazy MFA dependency and the MFA manager
                    // factories.
                    ApiClient apiClient = container.apiClient();
                    SingletonRegistry registry = container.registry;
                    AnalyticsTracker analytics = container.analytics();
                    SessionStore sessionStore = container.sessionStore();
                    Ref.ObjectRef authHolder = this.authHolder;
                    Object authValue = authHolder.element;
                    if (authValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager authManager = (SessionManager) authValue;
                    StateStore stateStore = container.stateStore();
                    Logger logger = container.logger();
                    RealMfaTokenRepository mfaTokens = (RealMfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new ClientDependencyProvider(container, authHolder, 0));
                    AuthApi primaryLoginApi = container.authApi();
                    Object primaryLoginValue = authHolder.element;
                    if (primaryLoginValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager primaryLoginAuth = (SessionManager) primaryLoginValue;
                    Logger primaryLoginLogger = container.logger();
                    LoginFlow primaryLoginFlow = new LoginFlow(primaryLoginApi, primaryLoginAuth, primaryLoginLogger, 1);
                    AuthApi secondaryLoginApi = container.authApi();
                    Object secondaryLoginValue = authHolder.element;
                    if (secondaryLoginValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager secondaryLoginAuth = (SessionManager) secondaryLoginValue;
                    Logger secondaryLoginLogger = container.logger();
                    LoginFlow secondaryLoginFlow = new LoginFlow(secondaryLoginApi, secondaryLoginAuth, secondaryLoginLogger, 0);
                    Object sessionFlowValue = authHolder.element;
                    if (sessionFlowValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager sessionFlowAuth = (SessionManager) sessionFlowValue;
                    SessionFlow sessionFlow = new SessionFlow(sessionFlowAuth);
                    AuthApi primaryLinkingApi = container.authApi();
                    Object primaryLinkingValue = authHolder.element;
                    if (primaryLinkingValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager primaryLinkingAuth = (SessionManager) primaryLinkingValue;
                    Logger primaryLinkingLogger = container.logger();
                    LinkingFlow primaryLinkingFlow = new LinkingFlow(primaryLinkingApi, primaryLinkingAuth, primaryLinkingLogger, 0);
                    AuthApi secondaryLinkingApi = container.authApi();
                    Object secondaryLinkingValue = authHolder.element;
                    if (secondaryLinkingValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager secondaryLinkingAuth = (SessionManager) secondaryLinkingValue;
                    Logger secondaryLinkingLogger = container.logger();
                    LinkingFlow secondaryLinkingFlow = new LinkingFlow(secondaryLinkingApi, secondaryLinkingAuth, secondaryLinkingLogger, 1);
                    ContextProvider contextProvider = container.contextProvider;
                    ActivityProvider activityProvider = container.activityProvider;
                    AuthApi externalApi = container.authApi();
                    Object externalValue = authHolder.element;
                    if (externalValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager externalAuth = (SessionManager) externalValue;
                    Logger externalLogger = container.logger();
                    ExternalLoginFlow externalLoginFlow = new ExternalLoginFlow(contextProvider, activityProvider, externalApi, externalAuth, externalLogger);
                    AuthApi passkeyApi = container.authApi();
                    Object passkeyValue = authHolder.element;
                    if (passkeyValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager passkeyAuth = (SessionManager) passkeyValue;
                    TaskRunner taskRunner = container.taskRunner;
                    Logger passkeyLogger = container.logger();
                    LazyValue passkeyLazy = LazyFactory.lazy(new ClientDependencyProvider(container, authHolder, 1));
                    RealMfaTokenRepository passkeyTokens = (RealMfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new ClientDependencyProvider(container, authHolder, 2));
                    PasskeyAuthenticator passkeyAuthenticator = new PasskeyAuthenticator(passkeyApi, passkeyAuth, taskRunner, passkeyLogger, passkeyLazy, passkeyTokens);
                    AnalyticsTracker repositoryAnalytics = container.analytics();
                    SessionRepository sessionRepository = new SessionRepository(sessionStore, authManager, stateStore, logger, mfaTokens, primaryLoginFlow, secondaryLoginFlow, sessionFlow, primaryLinkingFlow, secondaryLinkingFlow, externalLoginFlow, passkeyAuthenticator, repositoryAnalytics);
                    RealMfaManager mfaManager = (RealMfaManager) registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new ClientDependencyProvider(container, authHolder, 3));
                    Logger clientLogger = container.logger();
                    AuthClient authClient = new AuthClient(analytics, sessionRepository, mfaManager, clientLogger);
                    String appId = container.appId;
                    ClientConfig clientConfig = container.clientConfig;
                    SdkListeners listeners = new SdkListeners();
                    return new SdkClient(apiClient, authClient, appId, clientConfig, listeners);
                }
            default:
                {
                    // Any $id outside 0 to 28 arrives here and builds a new SessionRepository. A
                    // mistyped id therefore yields a session repository instead of an error.
                    AppComponent container = this.container;
                    SessionStore sessionStore = container.sessionStore();
                    SingletonRegistry registry = container.registry;
                    Ref.ObjectRef authHolder = this.authHolder;
                    Object authValue = authHolder.element;
                    if (authValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager authManager = (SessionManager) authValue;
                    StateStore stateStore = container.stateStore();
                    Logger logger = container.logger();
                    RealMfaTokenRepository mfaTokens = (RealMfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new ClientDependencyProvider(container, authHolder, 14));
                    AuthApi primaryLoginApi = container.authApi();
                    Object primaryLoginValue = authHolder.element;
                    if (primaryLoginValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager primaryLoginAuth = (SessionManager) primaryLoginValue;
                    Logger primaryLoginLogger = container.logger();
                    LoginFlow primaryLoginFlow = new LoginFlow(primaryLoginApi, primaryLoginAuth, primaryLoginLogger, 1);
                    AuthApi secondaryLoginApi = container.authApi();
                    Object secondaryLoginValue = authHolder.element;
                    if (secondaryLoginValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager secondaryLoginAuth = (SessionManager) secondaryLoginValue;
                    Logger secondaryLoginLogger = container.logger();
                    LoginFlow secondaryLoginFlow = new LoginFlow(secondaryLoginApi, secondaryLoginAuth, secondaryLoginLogger, 0);
                    Object sessionFlowValue = authHolder.element;
                    if (sessionFlowValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager sessionFlowAuth = (SessionManager) sessionFlowValue;
                    SessionFlow sessionFlow = new SessionFlow(sessionFlowAuth);
                    AuthApi primaryLinkingApi = container.authApi();
                    Object primaryLinkingValue = authHolder.element;
                    if (primaryLinkingValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager primaryLinkingAuth = (SessionManager) primaryLinkingValue;
                    Logger primaryLinkingLogger = container.logger();
                    LinkingFlow primaryLinkingFlow = new LinkingFlow(primaryLinkingApi, primaryLinkingAuth, primaryLinkingLogger, 0);
                    AuthApi secondaryLinkingApi = container.authApi();
                    Object secondaryLinkingValue = authHolder.element;
                    if (secondaryLinkingValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager secondaryLinkingAuth = (SessionManager) secondaryLinkingValue;
                    Logger secondaryLinkingLogger = container.logger();
                    LinkingFlow secondaryLinkingFlow = new LinkingFlow(secondaryLinkingApi, secondaryLinkingAuth, secondaryLinkingLogger, 1);
                    ContextProvider contextProvider = container.contextProvider;
                    ActivityProvider activityProvider = container.activityProvider;
                    AuthApi externalApi = container.authApi();
                    Object externalValue = authHolder.element;
                    if (externalValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager externalAuth = (SessionManager) externalValue;
                    Logger externalLogger = container.logger();
                    ExternalLoginFlow externalLoginFlow = new ExternalLoginFlow(contextProvider, activityProvider, externalApi, externalAuth, externalLogger);
                    AuthApi passkeyApi = container.authApi();
                    Object passkeyValue = authHolder.element;
                    if (passkeyValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager passkeyAuth = (SessionManager) passkeyValue;
                    TaskRunner taskRunner = container.taskRunner;
                    Logger passkeyLogger = container.logger();
                    LazyValue passkeyLazy = LazyFactory.lazy(new ClientDependencyProvider(container, authHolder, 15));
                    RealMfaTokenRepository passkeyTokens = (RealMfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new ClientDependencyProvider(container, authHolder, 16));
                    PasskeyAuthenticator passkeyAuthenticator = new PasskeyAuthenticator(passkeyApi, passkeyAuth, taskRunner, passkeyLogger, passkeyLazy, passkeyTokens);
                    AnalyticsTracker analytics = container.analytics();
                    return new SessionRepository(sessionStore, authManager, stateStore, logger, mfaTokens, primaryLoginFlow, secondaryLoginFlow, sessionFlow, primaryLinkingFlow, secondaryLinkingFlow, externalLoginFlow, passkeyAuthenticator, analytics);
                }
        }
    }
}
