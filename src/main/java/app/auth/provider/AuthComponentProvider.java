/*
 * Builds authentication, MFA and wallet objects on demand for a dependency container. Each
 * instance carries a numeric id, and invoke switches on it to run one of twenty-nine numbered
 * recipes or a default one. Instances are handed to Kotlin's lazy or to the container registry's
 * getOrCreate as factories, so one recipe often points to another by creating a new provider with
 * a different id. For example, case 0 wraps case 14 in a lazy, and case 14 asks the registry for
 * the InternalAuthManager entry. All recipes share the container and the authHolder reference. The
 * larger ones read authHolder.element and throw UninitializedPropertyAccessException while it is
 * null, so the holder must be filled before those ids are invoked.
 */
package app.auth.provider;

import account.model.AuthApi;
import mfa.MfaVerificationApi;
import account.model.SessionManager;
import account.model.SessionStore;

import app.mfa.MfaConfig;
import app.mfa.MfaOptions;
import app.mfa.PasskeyEnrollment;
import app.mfa.PasskeyMfaManager;
import mfa.PasskeyMfaVerification;
import app.mfa.MfaGate;
import mfa.SmsMfaEnrollment;
import app.mfa.SmsMfaUnenrollment;
import app.mfa.TotpEnrollment;
import mfa.TotpMfaMethod;

import passkey.PasskeyAuthenticator;

import app.wallet.LazyPair;
import app.rpc.EmbeddedWalletManager;
import wallet.EmbeddedWalletRepository;

import wallet.webview.WalletConnector;

import app.account.SessionRepository;

import backoff.BackoffConfig;
import pkce.PkceHelper;
import app.auth.request.AuthApiClient;
import profile.MfaProfileService;
import app.crypto.MfaSessionBridge;
import appconfig.AppConfigRepository;
import context.ContextProvider;
import auth.AuthFlowHandler;
import app.auth.request.AuthApiClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.Lazy;
import app.auth.SiweMessageService;
import logging.AuthLogger;
import app.auth.OtpAuthenticator;
import network.HttpClient;
import network.NetworkConfig;
import app.auth.provider.LazyMap;
import app.security.PasskeyHandler;
import wallet.api.WalletApiClient;
import wallet.api.JsonPayloadCodec;
import app.auth.ParametersWithNonce;
import app.session.RequestIdProvider;
import storage.MfaTokenRepository;
import app.auth.session.AuthSessionDataStoreHolder;
import kotlin.LazyKt;

/**
 * Implements Kotlin's Function0 so that LazyKt.lazy and the registry can call invoke with no
 * arguments. Beyond the shared container and holder, the only input is the id, so providers built
 * with the same three values run the same recipe.
 */
public final class AuthComponentProvider implements Function0 {
    /**
     * Picks the branch that invoke runs. Ids 0 to 28 map to numbered cases. Any other value,
     * negative or above 28, falls to the default branch, which builds a SessionRepository. The id
     * is fixed at construction, so a given provider always runs one recipe.
     */
    public final int $id;
    /**
     * Shared holder whose element is the session manager that the larger recipes cast and pass on.
     * It is handed unchanged to every nested provider and factory created here, so all of them see
     * a value set later, provided it is set before they are invoked. This class reads the element
     * but never writes it.
     */
    public final Ref.ObjectRef authHolder;
    /**
     * Supplies the registry, the factory methods such as createHttpClient, createLogContext and
     * createRequestHandler, and plain fields such as appId, dispatcher, storage and localStorage.
     * Each recipe reads from it and none replaces it.
     */
    public final ServiceContainer container;

    /**
     * Stores the three inputs without checks. A wrong id is not detected here: it only shows up as
     * the recipe invoke runs, or as the default recipe when the id matches no case.
     */
    public AuthComponentProvider(ServiceContainer container, Ref.ObjectRef authHolder, int i) {
        this.$id = i;
        this.container = container;
        this.authHolder = authHolder;
    }

    /**
     * Runs the recipe for $id and returns the result as Object. Callers cast it, as the
     * registry-backed cases do, so the id chosen must build the type the caller expects. Objects
     * created with new are new on each call, while values fetched through registry.getOrCreate
     * come from the registry under the given key.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The branches form groups. Cases 0, 2, 4, 5, 6, 9, 16 and 17 build an MfaTokenRepository,
        // and 1, 3, 7, 8 and 10 to 15 fetch the InternalAuthManager entry. Cases 21, 23 and 25
        // fetch the RealMfaTokenRepository entry, 22 fetches an MfaGate and 24 builds one. Cases
        // 18, 19, 20 and 26 to 28 assemble larger graphs, and default builds a SessionRepository.
        switch ($id) {
            case 0:
                // The third argument is a lazy whose provider runs case 14, which asks the
                // registry for the InternalAuthManager entry. Nothing is resolved until the
                // repository first reads the lazy, so the repository can be built before the
                // session manager is available.
                return new MfaTokenRepository(this.container.authSessionStore(), this.container.createScope(), LazyKt.lazy(new AuthComponentProvider(this.container, this.authHolder, 14)));
            case 1:
                // The InternalAuthManager key is given an InternalAuthManagerProvider made from
                // the holder and id 26 as its factory. Cases 3, 7, 8 and 10 to 15 use the same key
                // with other ids, so if the registry keeps the first value stored under a key, the
                // case that reaches it first decides which factory builds it. The cast requires
                // the stored value to be a SessionManager.
                return (SessionManager) this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.authHolder, 26));
            case 2:
                // Same construction as case 0, with the lazy pointing at case 11 instead of 14.
                // The store and scope are requested from the container again on each call, and
                // every invocation creates a new repository.
                return new MfaTokenRepository(this.container.authSessionStore(), this.container.createScope(), LazyKt.lazy(new AuthComponentProvider(this.container, this.authHolder, 11)));
            case 3:
                // Differs from case 1 only in the factory id, 27. That id belongs to
                // InternalAuthManagerProvider's own numbering and is unrelated to case 27 of this
                // class.
                return (SessionManager) this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.authHolder, 27));
            case 4:
                // The lazy points at case 10, which passes factory id 3. The chain for id 4 is:
                // build a new repository now, then on the first read of the lazy run case 10,
                // which returns the registry's InternalAuthManager entry.
                return new MfaTokenRepository(this.container.authSessionStore(), this.container.createScope(), LazyKt.lazy(new AuthComponentProvider(this.container, this.authHolder, 10)));
            case 5:
                // The only MfaTokenRepository recipe whose lazy comes from AuthDependencyProvider
                // with id 23 instead of from this class. The session manager it resolves therefore
                // follows that provider's recipe.
                return new MfaTokenRepository(this.container.authSessionStore(), this.container.createScope(), LazyKt.lazy(new AuthDependencyProvider(this.container, this.authHolder, 23)));
            case 6:
                // The lazy points at case 13, which passes factory id 0 for the
                // InternalAuthManager key.
                return new MfaTokenRepository(this.container.authSessionStore(), this.container.createScope(), LazyKt.lazy(new AuthComponentProvider(this.container, this.authHolder, 13)));
            case 7:
                // Factory id 25 for the InternalAuthManager key. The cast throws
                // ClassCastException if the registry holds a value of another type under that key.
                return (SessionManager) this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.authHolder, 25));
            case 8:
                // Factory id 24. Case 16 reaches this branch through its lazy.
                return (SessionManager) this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.authHolder, 24));
            case 9:
                // The lazy points at case 15, which passes factory id 28.
                return new MfaTokenRepository(this.container.authSessionStore(), this.container.createScope(), LazyKt.lazy(new AuthComponentProvider(this.container, this.authHolder, 15)));
            case 10:
                // Reached from the lazy in case 4 and from the TOTP enrollment lazy in case 19;
                // passes factory id 3.
                return (SessionManager) this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.authHolder, 3));
            case 11:
                // Reached from the lazy in case 2; passes factory id 29.
                return (SessionManager) this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.authHolder, 29));
            case 12:
                // Reached from the lazy in case 17; passes factory id 1.
                return (SessionManager) this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.authHolder, 1));
            case 13:
                // Reached from the lazy in case 6; passes factory id 0.
                return (SessionManager) this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.authHolder, 0));
            case 14:
                // Reached from the lazy in case 0; passes factory id 2.
                return (SessionManager) this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.authHolder, 2));
            case 15:
                // Reached from the lazy in case 9; passes factory id 28, which again is
                // InternalAuthManagerProvider's own numbering and not case 28 here.
                return (SessionManager) this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.authHolder, 28));
            case 16:
                // The lazy points at case 8, which passes factory id 24 for the
                // InternalAuthManager key.
                return new MfaTokenRepository(this.container.authSessionStore(), this.container.createScope(), LazyKt.lazy(new AuthComponentProvider(this.container, this.authHolder, 8)));
            case 17:
                // The lazy points at case 12, which passes factory id 1.
                return new MfaTokenRepository(this.container.authSessionStore(), this.container.createScope(), LazyKt.lazy(new AuthComponentProvider(this.container, this.authHolder, 12)));
            case 18:
                {
                    // Builds an EmbeddedWalletManager. Unlike the MFA and session recipes, it
                    // never reads authHolder.element itself, so an empty holder does not stop this
                    // case. The holder is only passed on to the ServiceFactory2 instances, which
                    // run later.
                    ServiceContainer container = this.container;
                    AuthLogger logger = container.createLogContext();
                    SessionStore sessionStore = container.authStateRepository();
                    WalletConnector walletConnector = container.webViewWalletConnector();
                    // The two lazies that form the first LazyPair come from ServiceFactory id 25
                    // and ServiceFactory2 id 18. Neither runs until the wallet manager reads it.
                    Lazy firstLazy = LazyKt.lazy(new ServiceFactory(container, 25));
                    Ref.ObjectRef authHolder = this.authHolder;
                    Lazy secondLazy = LazyKt.lazy(new ServiceFactory2(container, authHolder, 18));
                    LazyPair firstPair = new LazyPair(firstLazy, secondLazy);
                    // A separate lazy from ServiceFactory2 id 19. It is passed on its own, after
                    // the first pair and before the config.
                    Lazy walletLazy = LazyKt.lazy(new ServiceFactory2(container, authHolder, 19));
                    AppConfigRepository config = container.appConfigRepository();
                    Lazy thirdLazy = LazyKt.lazy(new ServiceFactory(container, 23));
                    Lazy fourthLazy = LazyKt.lazy(new ServiceFactory2(container, authHolder, 20));
                    // The second pair comes from ServiceFactory id 23 and ServiceFactory2 id 20.
                    // In the constructor call below, the first pair, walletLazy and config come
                    // before this pair, so the two pairs must not be swapped.
                    LazyPair secondPair = new LazyPair(thirdLazy, fourthLazy);
                    // The wallet repository comes from the registry under its own key, with
                    // ServiceFactory id 24 as its factory. Most other parts of this recipe are
                    // created or requested anew on each call.
                    EmbeddedWalletRepository walletRepository = (EmbeddedWalletRepository) container.registry.getOrCreate("io.privy.wallet.EmbeddedWalletRepository", new ServiceFactory(container, 24));
                    container.createLogContext();
                    // A BackoffConfig made with its no-argument constructor is the last
                    // constructor argument, so whatever settings it holds come from that class's
                    // defaults.
                    BackoffConfig action = new BackoffConfig();
                    return new EmbeddedWalletManager(logger, sessionStore, walletConnector, firstPair, walletLazy, config, secondPair, walletRepository, action);
                }
            case 19:
                {
                    // Builds three MFA method families, SMS, TOTP and passkey, each from an
                    // enrollment, a verification and a method object. Each of the nine objects
                    // reads authHolder.element again and throws
                    // UninitializedPropertyAccessException naming internalAuthManager if it is
                    // null. The holder must therefore be set before this case runs.
                    Ref.ObjectRef authHolder = this.authHolder;
                    Object smsEnrollValue = authHolder.element;
                    // The Kotlin helper always throws, so the throw null after it is never
                    // reached. The same pattern guards every later read of the holder in this
                    // class.
                    if (smsEnrollValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager smsEnrollAuth = (SessionManager) smsEnrollValue;
                    ServiceContainer container = this.container;
                    HttpClient smsEnrollApiClient = container.createHttpClient();
                    // AuthApiClient gets kind 1 here and in the other two SMS objects. TOTP uses 9
                    // and passkey uses 0, so the kind argument is what differs between the
                    // families' adapters.
                    AuthApiClient smsEnrollAdapter = new AuthApiClient(smsEnrollApiClient, 1);
                    LazyMap registry = container.registry;
                    // Each of the nine token lookups in this case uses the MfaTokenRepository key
                    // but passes a different factory: here AuthWalletFactory id 0, then
                    // AuthServiceFactory2 id 6, AuthWalletFactory id 7, and so on. Whichever
                    // factory the registry actually calls builds the stored value.
                    MfaTokenRepository smsEnrollTokens = (MfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthWalletFactory(container, authHolder, 0));
                    MfaProfileService smsAnalytics = container.createSignerService();
                    AuthLogger smsEnrollLogger = container.createLogContext();
                    // The enrollment's lazy comes from MfaDependencyProvider id 5 and is resolved
                    // by the enrollment on first read, not here.
                    Lazy smsEnrollLazy = LazyKt.lazy(new MfaDependencyProvider(container, authHolder, 5));
                    SmsMfaEnrollment smsEnrollment = new SmsMfaEnrollment(smsEnrollAuth, smsEnrollAdapter, smsEnrollTokens, smsAnalytics, smsEnrollLogger, smsEnrollLazy);
                    Object smsValue = authHolder.element;
                    if (smsValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager smsAuth = (SessionManager) smsValue;
                    HttpClient smsApiClient = container.createHttpClient();
                    AuthApiClient smsAdapter = new AuthApiClient(smsApiClient, 1);
                    MfaTokenRepository smsTokens = (MfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory2(container, authHolder, 6));
                    AuthLogger smsLogger = container.createLogContext();
                    // The verification object takes only the session manager, adapter, token
                    // repository and logger. It has no analytics service and no lazy, unlike the
                    // enrollment.
                    MfaVerificationApi smsApi = new MfaVerificationApi(smsAuth, smsAdapter, smsTokens, smsLogger);
                    Object smsMethodValue = authHolder.element;
                    if (smsMethodValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager smsMethodAuth = (SessionManager) smsMethodValue;
                    HttpClient smsMethodApiClient = container.createHttpClient();
                    AuthApiClient smsMethodAdapter = new AuthApiClient(smsMethodApiClient, 1);
                    MfaTokenRepository smsMethodTokens = (MfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthWalletFactory(container, authHolder, 7));
                    AuthLogger smsMethodLogger = container.createLogContext();
                    Lazy smsMethodLazy = LazyKt.lazy(new MfaAuthFactory(container, authHolder, 8));
                    // SmsMfaUnenrollment receives the enrollment and verification built just
                    // above, so those two must be created first. Its own adapter is a new
                    // AuthApiClient rather than one of theirs.
                    SmsMfaUnenrollment smsMethod = new SmsMfaUnenrollment(smsEnrollment, smsApi, smsMethodAuth, smsMethodAdapter, smsMethodTokens, smsMethodLogger, smsMethodLazy);
                    Object totpEnrollValue = authHolder.element;
                    if (totpEnrollValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager totpEnrollAuth = (SessionManager) totpEnrollValue;
                    HttpClient totpEnrollApiClient = container.createHttpClient();
                    // TOTP uses AuthApiClient with the same kind argument, 9, in all three places
                    // (enrollment, API, method). Keep them in step if that argument changes.
                    AuthApiClient totpEnrollBinding = new AuthApiClient(totpEnrollApiClient, 9);
                    MfaTokenRepository totpEnrollTokens = (MfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory2(container, authHolder, 9));
                    MfaProfileService totpAnalytics = container.createSignerService();
                    AuthLogger totpEnrollLogger = container.createLogContext();
                    // This lazy runs case 10 of this class, which fetches the InternalAuthManager
                    // entry with factory id 3.
                    Lazy totpEnrollLazy = LazyKt.lazy(new AuthComponentProvider(container, authHolder, 10));
                    // TotpEnrollment takes the same six kinds of argument, in the same order, as
                    // SmsMfaEnrollment, with the kind-9 client in the adapter slot.
                    TotpEnrollment totpEnrollment = new TotpEnrollment(totpEnrollAuth, totpEnrollBinding, totpEnrollTokens, totpAnalytics, totpEnrollLogger, totpEnrollLazy);
                    Object totpValue = authHolder.element;
                    if (totpValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager totpAuth = (SessionManager) totpValue;
                    HttpClient totpApiClient = container.createHttpClient();
                    AuthApiClient totpBinding = new AuthApiClient(totpApiClient, 9);
                    // MfaDependencyProvider id 11 is the factory here. Case 19 mixes
                    // AuthWalletFactory, AuthServiceFactory2, MfaDependencyProvider and
                    // MfaServiceFactory as factories for the same key.
                    MfaTokenRepository totpTokens = (MfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(container, authHolder, 11));
                    AuthLogger totpLogger = container.createLogContext();
                    MfaVerificationApi totpApi = new MfaVerificationApi(totpAuth, totpBinding, totpTokens, totpLogger);
                    Object totpMethodValue = authHolder.element;
                    if (totpMethodValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager totpMethodAuth = (SessionManager) totpMethodValue;
                    HttpClient totpMethodApiClient = container.createHttpClient();
                    AuthApiClient totpMethodBinding = new AuthApiClient(totpMethodApiClient, 9);
                    MfaTokenRepository totpMethodTokens = (MfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory(container, authHolder, 12));
                    AuthLogger totpMethodLogger = container.createLogContext();
                    // The TOTP and passkey method objects both take a lazy from
                    // MfaDependencyProvider id 24. Each gets its own Lazy instance, so each
                    // resolves its lazy separately on first use.
                    Lazy totpMethodLazy = LazyKt.lazy(new MfaDependencyProvider(container, authHolder, 24));
                    TotpMfaMethod totpMethod = new TotpMfaMethod(totpEnrollment, totpApi, totpMethodAuth, totpMethodBinding, totpMethodTokens, totpMethodLogger, totpMethodLazy);
                    Object passkeyEnrollValue = authHolder.element;
                    if (passkeyEnrollValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager passkeyEnrollAuth = (SessionManager) passkeyEnrollValue;
                    HttpClient passkeyEnrollApiClient = container.createHttpClient();
                    // All three passkey objects use kind 0 for their AuthApiClient.
                    AuthApiClient passkeyEnrollAdapter = new AuthApiClient(passkeyEnrollApiClient, 0);
                    MfaTokenRepository passkeyEnrollTokens = (MfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory2(container, authHolder, 1));
                    MfaProfileService passkeyAnalytics = container.createSignerService();
                    AuthLogger passkeyEnrollLogger = container.createLogContext();
                    // PasskeyEnrollment takes no lazy, unlike the SMS and TOTP enrollments, and
                    // has one argument fewer.
                    PasskeyEnrollment passkeyEnrollment = new PasskeyEnrollment(passkeyEnrollAuth, passkeyEnrollAdapter, passkeyEnrollTokens, passkeyAnalytics, passkeyEnrollLogger);
                    Object passkeyVerifyValue = authHolder.element;
                    if (passkeyVerifyValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager passkeyVerifyAuth = (SessionManager) passkeyVerifyValue;
                    HttpClient passkeyVerifyApiClient = container.createHttpClient();
                    AuthApiClient passkeyVerifyAdapter = new AuthApiClient(passkeyVerifyApiClient, 0);
                    MfaTokenRepository passkeyVerifyTokens = (MfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthWalletFactory(container, authHolder, 2));
                    // The container's dispatcher field is passed as the PasskeyHandler. It is read
                    // directly from the container, not created per call like the loggers and HTTP
                    // clients.
                    PasskeyHandler taskRunner = container.dispatcher;
                    AuthLogger passkeyVerifyLogger = container.createLogContext();
                    PasskeyMfaVerification passkeyVerification = new PasskeyMfaVerification(passkeyVerifyAuth, passkeyVerifyAdapter, passkeyVerifyTokens, taskRunner, passkeyVerifyLogger);
                    Object passkeyMethodValue = authHolder.element;
                    if (passkeyMethodValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager passkeyMethodAuth = (SessionManager) passkeyMethodValue;
                    HttpClient passkeyMethodApiClient = container.createHttpClient();
                    AuthApiClient passkeyMethodAdapter = new AuthApiClient(passkeyMethodApiClient, 0);
                    MfaTokenRepository passkeyMethodTokens = (MfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(container, authHolder, 3));
                    AuthLogger passkeyMethodLogger = container.createLogContext();
                    Lazy passkeyMethodLazy = LazyKt.lazy(new MfaDependencyProvider(container, authHolder, 24));
                    // PasskeyMfaManager receives the passkey enrollment and verification built
                    // above, in that order, matching how the SMS and TOTP method objects receive
                    // theirs.
                    PasskeyMfaManager passkeyMethod = new PasskeyMfaManager(passkeyEnrollment, passkeyVerification, passkeyMethodAuth, passkeyMethodAdapter, passkeyMethodTokens, passkeyMethodLogger, passkeyMethodLazy);
                    // The argument order (SMS, TOTP, passkey) is fixed by the MfaConfig
                    // constructor. Each call builds a full new set of nine MFA objects.
                    return new MfaConfig(smsMethod, totpMethod, passkeyMethod);
                }
            case 20:
                {
                    // Builds a SessionRepository with seven login and linking flows, wraps it with
                    // the registry's MfaGate in an MfaSessionBridge, and returns the bridge.
                    // authHolder.element is read eight times: once for the repository and once per
                    // flow that needs the session manager.
                    ServiceContainer container = this.container;
                    // This analytics service is used only by the bridge at the end. The repository
                    // gets a second MfaProfileService from a separate createSignerService call.
                    MfaProfileService analytics = container.createSignerService();
                    LazyMap registry = container.registry;
                    SessionStore sessionStore = container.authStateRepository();
                    Ref.ObjectRef authHolder = this.authHolder;
                    Object authValue = authHolder.element;
                    if (authValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager authManager = (SessionManager) authValue;
                    RequestIdProvider stateStore = container.analyticsIdRepository();
                    AuthLogger logger = container.createLogContext();
                    // The factory is case 21 of this class. If the registry calls it, the value
                    // stored under the MfaTokenRepository key is the RealMfaTokenRepository entry,
                    // which MfaAuthFactory id 16 builds.
                    MfaTokenRepository mfaTokens = (MfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthComponentProvider(container, authHolder, 21));
                    AuthApi primaryLoginApi = container.createRequestHandler();
                    Object primaryLoginValue = authHolder.element;
                    if (primaryLoginValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager primaryLoginAuth = (SessionManager) primaryLoginValue;
                    AuthLogger primaryLoginLogger = container.createLogContext();
                    // The two OtpAuthenticator instances differ only in the final int, 1 for the
                    // first and 0 for the second. Each gets its own AuthApi and logger.
                    OtpAuthenticator primaryLoginFlow = new OtpAuthenticator(primaryLoginApi, primaryLoginAuth, primaryLoginLogger, 1);
                    AuthApi secondaryLoginApi = container.createRequestHandler();
                    Object secondaryLoginValue = authHolder.element;
                    if (secondaryLoginValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager secondaryLoginAuth = (SessionManager) secondaryLoginValue;
                    AuthLogger secondaryLoginLogger = container.createLogContext();
                    OtpAuthenticator secondaryLoginFlow = new OtpAuthenticator(secondaryLoginApi, secondaryLoginAuth, secondaryLoginLogger, 0);
                    Object sessionFlowValue = authHolder.element;
                    if (sessionFlowValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager sessionFlowAuth = (SessionManager) sessionFlowValue;
                    // ParametersWithNonce needs only the session manager. It is the one flow built
                    // without an AuthApi or a logger.
                    ParametersWithNonce sessionFlow = new ParametersWithNonce(sessionFlowAuth);
                    AuthApi primaryLinkingApi = container.createRequestHandler();
                    Object primaryLinkingValue = authHolder.element;
                    if (primaryLinkingValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager primaryLinkingAuth = (SessionManager) primaryLinkingValue;
                    AuthLogger primaryLinkingLogger = container.createLogContext();
                    // SiweMessageService uses 0 for the first instance and 1 for the second, the
                    // reverse of the OtpAuthenticator pair. Swapping the ints would swap which
                    // flow fills each repository slot.
                    SiweMessageService primaryLinkingFlow = new SiweMessageService(primaryLinkingApi, primaryLinkingAuth, primaryLinkingLogger, 0);
                    AuthApi secondaryLinkingApi = container.createRequestHandler();
                    Object secondaryLinkingValue = authHolder.element;
                    if (secondaryLinkingValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager secondaryLinkingAuth = (SessionManager) secondaryLinkingValue;
                    AuthLogger secondaryLinkingLogger = container.createLogContext();
                    SiweMessageService secondaryLinkingFlow = new SiweMessageService(secondaryLinkingApi, secondaryLinkingAuth, secondaryLinkingLogger, 1);
                    // The container's localStorage and storage fields are read as ContextProvider
                    // and PkceHelper. They are passed to AuthFlowHandler together with a newly
                    // requested AuthApi.
                    ContextProvider contextProvider = container.localStorage;
                    PkceHelper activityProvider = container.storage;
                    AuthApi externalApi = container.createRequestHandler();
                    Object externalValue = authHolder.element;
                    if (externalValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager externalAuth = (SessionManager) externalValue;
                    AuthLogger externalLogger = container.createLogContext();
                    AuthFlowHandler externalLoginFlow = new AuthFlowHandler(contextProvider, activityProvider, externalApi, externalAuth, externalLogger);
                    AuthApi passkeyApi = container.createRequestHandler();
                    Object passkeyValue = authHolder.element;
                    if (passkeyValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager passkeyAuth = (SessionManager) passkeyValue;
                    PasskeyHandler taskRunner = container.dispatcher;
                    AuthLogger passkeyLogger = container.createLogContext();
                    // The lazy value resolves the shared MfaGate through case 22 only on
                    // first use, which keeps the MFA manager out of the authenticator's
                    // construction.
                    Lazy passkeyLazy = LazyKt.lazy(new AuthComponentProvider(container, authHolder, 22));
                    // The token factory is case 23, which fetches the RealMfaTokenRepository entry
                    // with AuthServiceFactory id 24 as its factory.
                    MfaTokenRepository passkeyTokens = (MfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthComponentProvider(container, authHolder, 23));
                    // PasskeyAuthenticator takes the gate lazily but the token repository
                    // directly. The tokens are therefore resolved while this case runs, and the
                    // gate only on first use.
                    PasskeyAuthenticator passkeyAuthenticator = new PasskeyAuthenticator(passkeyApi, passkeyAuth, taskRunner, passkeyLogger, passkeyLazy, passkeyTokens);
                    MfaProfileService repositoryAnalytics = container.createSignerService();
                    // The thirteen SessionRepository arguments are positional, and several share a
                    // type, such as the two OtpAuthenticator and the two SiweMessageService flows,
                    // so type checking cannot catch a swap. Keep the order identical to cases 26,
                    // 27, 28 and default.
                    SessionRepository sessionRepository = new SessionRepository(sessionStore, authManager, stateStore, logger, mfaTokens, primaryLoginFlow, secondaryLoginFlow, sessionFlow, primaryLinkingFlow, secondaryLinkingFlow, externalLoginFlow, passkeyAuthenticator, repositoryAnalytics);
                    // The MFA manager comes from the registry, so every MfaSessionBridge built here
                    // shares one MfaGate. The MfaSessionBridge and its session repository are new
                    // on each call.
                    MfaGate mfaManager = (MfaGate) registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthComponentProvider(container, authHolder, 24));
                    AuthLogger clientLogger = container.createLogContext();
                    return new MfaSessionBridge(analytics, sessionRepository, mfaManager, clientLogger);
                }
            case 21:
                // This key is "MfaTokenRepository", not the "MfaTokenRepository" key used by
                // the other cases. The registry treats them as separate entries, so this case and
                // cases 23 and 25 share an instance with each other but not with those lookups.
                return (MfaTokenRepository) this.container.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaAuthFactory(this.container, this.authHolder, 16));
            case 22:
                // This case returns the registry's MfaGate, the same entry that case 20 and
                // others read, so whichever factory reaches the key first decides how it is built.
                return (MfaGate) this.container.registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new MfaAuthFactory(this.container, this.authHolder, 15));
            case 23:
                // Fetches the RealMfaTokenRepository entry with AuthServiceFactory id 24 as its
                // factory. Case 20 uses this case for its passkey token repository.
                return (MfaTokenRepository) this.container.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(this.container, this.authHolder, 24));
            case 24:
                {
                    ServiceContainer container = this.container;
                    // The container's sessionConfig is read as MfaOptions and becomes the first
                    // MfaGate argument.
                    MfaOptions promptHandler = container.sessionConfig;
                    AuthLogger logger = container.createLogContext();
                    Ref.ObjectRef authHolder = this.authHolder;
                    // Both lazies come from MfaAuthFactory, ids 10 and 11. The gate resolves them
                    // on first read, so building the gate does not yet build what they supply.
                    Lazy firstLazy = LazyKt.lazy(new MfaAuthFactory(container, authHolder, 10));
                    Lazy secondLazy = LazyKt.lazy(new MfaAuthFactory(container, authHolder, 11));
                    // Returns a new MfaGate on every call. Case 20 only hands this case to the
                    // registry as a factory, so along that path it runs only when the registry
                    // invokes the factory.
                    return new MfaGate(promptHandler, logger, firstLazy, secondLazy);
                }
            case 25:
                // Fetches the RealMfaTokenRepository entry with case 17 as its factory. Case 17
                // builds a new MfaTokenRepository whose lazy resolves through case 12.
                return (MfaTokenRepository) this.container.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthComponentProvider(this.container, this.authHolder, 17));
            case 26:
                {
                    ServiceContainer container = this.container;
                    // The API client is taken first because it is passed to WalletApiClient at the end,
                    // separately from the AuthApi instances the flows use.
                    HttpClient apiClient = container.createHttpClient();
                    // From here up to the bridge, this case follows case 20 step by step. Only the
                    // factories differ: MfaAuthFactory ids 24, 25, 26 and 27 stand where case 20
                    // uses cases 21, 22, 23 and 24 of this class.
                    LazyMap registry = container.registry;
                    MfaProfileService analytics = container.createSignerService();
                    SessionStore sessionStore = container.authStateRepository();
                    Ref.ObjectRef authHolder = this.authHolder;
                    Object authValue = authHolder.element;
                    if (authValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager authManager = (SessionManager) authValue;
                    RequestIdProvider stateStore = container.analyticsIdRepository();
                    AuthLogger logger = container.createLogContext();
                    // MfaAuthFactory id 24 is the factory for the repository's own token lookup.
                    // The passkey lookup below uses id 26 under the same key.
                    MfaTokenRepository mfaTokens = (MfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaAuthFactory(container, authHolder, 24));
                    AuthApi primaryLoginApi = container.createRequestHandler();
                    Object primaryLoginValue = authHolder.element;
                    if (primaryLoginValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager primaryLoginAuth = (SessionManager) primaryLoginValue;
                    AuthLogger primaryLoginLogger = container.createLogContext();
                    OtpAuthenticator primaryLoginFlow = new OtpAuthenticator(primaryLoginApi, primaryLoginAuth, primaryLoginLogger, 1);
                    AuthApi secondaryLoginApi = container.createRequestHandler();
                    Object secondaryLoginValue = authHolder.element;
                    if (secondaryLoginValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager secondaryLoginAuth = (SessionManager) secondaryLoginValue;
                    AuthLogger secondaryLoginLogger = container.createLogContext();
                    OtpAuthenticator secondaryLoginFlow = new OtpAuthenticator(secondaryLoginApi, secondaryLoginAuth, secondaryLoginLogger, 0);
                    Object sessionFlowValue = authHolder.element;
                    if (sessionFlowValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager sessionFlowAuth = (SessionManager) sessionFlowValue;
                    ParametersWithNonce sessionFlow = new ParametersWithNonce(sessionFlowAuth);
                    AuthApi primaryLinkingApi = container.createRequestHandler();
                    Object primaryLinkingValue = authHolder.element;
                    if (primaryLinkingValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager primaryLinkingAuth = (SessionManager) primaryLinkingValue;
                    AuthLogger primaryLinkingLogger = container.createLogContext();
                    SiweMessageService primaryLinkingFlow = new SiweMessageService(primaryLinkingApi, primaryLinkingAuth, primaryLinkingLogger, 0);
                    AuthApi secondaryLinkingApi = container.createRequestHandler();
                    Object secondaryLinkingValue = authHolder.element;
                    if (secondaryLinkingValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager secondaryLinkingAuth = (SessionManager) secondaryLinkingValue;
                    AuthLogger secondaryLinkingLogger = container.createLogContext();
                    SiweMessageService secondaryLinkingFlow = new SiweMessageService(secondaryLinkingApi, secondaryLinkingAuth, secondaryLinkingLogger, 1);
                    ContextProvider contextProvider = container.localStorage;
                    PkceHelper activityProvider = container.storage;
                    AuthApi externalApi = container.createRequestHandler();
                    Object externalValue = authHolder.element;
                    if (externalValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager externalAuth = (SessionManager) externalValue;
                    AuthLogger externalLogger = container.createLogContext();
                    AuthFlowHandler externalLoginFlow = new AuthFlowHandler(contextProvider, activityProvider, externalApi, externalAuth, externalLogger);
                    AuthApi passkeyApi = container.createRequestHandler();
                    Object passkeyValue = authHolder.element;
                    if (passkeyValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager passkeyAuth = (SessionManager) passkeyValue;
                    PasskeyHandler taskRunner = container.dispatcher;
                    AuthLogger passkeyLogger = container.createLogContext();
                    // The passkey lazy comes from MfaAuthFactory id 25 and is resolved by the
                    // authenticator on first use.
                    Lazy passkeyLazy = LazyKt.lazy(new MfaAuthFactory(container, authHolder, 25));
                    MfaTokenRepository passkeyTokens = (MfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaAuthFactory(container, authHolder, 26));
                    PasskeyAuthenticator passkeyAuthenticator = new PasskeyAuthenticator(passkeyApi, passkeyAuth, taskRunner, passkeyLogger, passkeyLazy, passkeyTokens);
                    MfaProfileService repositoryAnalytics = container.createSignerService();
                    SessionRepository sessionRepository = new SessionRepository(sessionStore, authManager, stateStore, logger, mfaTokens, primaryLoginFlow, secondaryLoginFlow, sessionFlow, primaryLinkingFlow, secondaryLinkingFlow, externalLoginFlow, passkeyAuthenticator, repositoryAnalytics);
                    MfaGate mfaManager = (MfaGate) registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new MfaAuthFactory(container, authHolder, 27));
                    AuthLogger clientLogger = container.createLogContext();
                    // The bridge is not returned. It becomes the second argument of
                    // WalletApiClient, so the wallet client reaches the session repository and the
                    // MFA gate through it.
                    MfaSessionBridge authClient = new MfaSessionBridge(analytics, sessionRepository, mfaManager, clientLogger);
                    // appId and clientConfig are plain container fields, read here without checks.
                    // A new JsonPayloadCodec is created for every WalletApiClient, so listeners are never
                    // shared between clients built by this case.
                    String appId = container.appId;
                    NetworkConfig clientConfig = container.networkConfig;
                    JsonPayloadCodec listeners = new JsonPayloadCodec();
                    // WalletApiClient takes, in order, the HttpClient requested at the start of
                    // this case, the bridge, appId, networkConfig and the new codec.
                    return new WalletApiClient(apiClient, authClient, appId, clientConfig, listeners);
                }
            case 27:
                {
                    ServiceContainer container = this.container;
                    // This case builds the same SessionRepository as cases 20 and 26 but returns
                    // it directly, without an MfaSessionBridge around it.
                    SessionStore sessionStore = container.authStateRepository();
                    LazyMap registry = container.registry;
                    Ref.ObjectRef authHolder = this.authHolder;
                    // The first of eight holder reads in this case. An empty holder throws here,
                    // before any AuthApi or flow is created, though the session store has already
                    // been requested.
                    Object authValue = authHolder.element;
                    if (authValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager authManager = (SessionManager) authValue;
                    RequestIdProvider stateStore = container.analyticsIdRepository();
                    AuthLogger logger = container.createLogContext();
                    // MfaDependencyProvider id 26 is the factory for the repository's token
                    // lookup. Further down, the passkey lazy uses MfaDependencyProvider id 28 and
                    // the passkey token lookup uses MfaRepositoryFactory id 28.
                    MfaTokenRepository mfaTokens = (MfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(container, authHolder, 26));
                    AuthApi primaryLoginApi = container.createRequestHandler();
                    Object primaryLoginValue = authHolder.element;
                    if (primaryLoginValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager primaryLoginAuth = (SessionManager) primaryLoginValue;
                    AuthLogger primaryLoginLogger = container.createLogContext();
                    OtpAuthenticator primaryLoginFlow = new OtpAuthenticator(primaryLoginApi, primaryLoginAuth, primaryLoginLogger, 1);
                    AuthApi secondaryLoginApi = container.createRequestHandler();
                    Object secondaryLoginValue = authHolder.element;
                    if (secondaryLoginValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager secondaryLoginAuth = (SessionManager) secondaryLoginValue;
                    AuthLogger secondaryLoginLogger = container.createLogContext();
                    OtpAuthenticator secondaryLoginFlow = new OtpAuthenticator(secondaryLoginApi, secondaryLoginAuth, secondaryLoginLogger, 0);
                    Object sessionFlowValue = authHolder.element;
                    if (sessionFlowValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager sessionFlowAuth = (SessionManager) sessionFlowValue;
                    ParametersWithNonce sessionFlow = new ParametersWithNonce(sessionFlowAuth);
                    AuthApi primaryLinkingApi = container.createRequestHandler();
                    Object primaryLinkingValue = authHolder.element;
                    if (primaryLinkingValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager primaryLinkingAuth = (SessionManager) primaryLinkingValue;
                    AuthLogger primaryLinkingLogger = container.createLogContext();
                    SiweMessageService primaryLinkingFlow = new SiweMessageService(primaryLinkingApi, primaryLinkingAuth, primaryLinkingLogger, 0);
                    AuthApi secondaryLinkingApi = container.createRequestHandler();
                    Object secondaryLinkingValue = authHolder.element;
                    if (secondaryLinkingValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager secondaryLinkingAuth = (SessionManager) secondaryLinkingValue;
                    AuthLogger secondaryLinkingLogger = container.createLogContext();
                    SiweMessageService secondaryLinkingFlow = new SiweMessageService(secondaryLinkingApi, secondaryLinkingAuth, secondaryLinkingLogger, 1);
                    ContextProvider contextProvider = container.localStorage;
                    PkceHelper activityProvider = container.storage;
                    AuthApi externalApi = container.createRequestHandler();
                    Object externalValue = authHolder.element;
                    if (externalValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager externalAuth = (SessionManager) externalValue;
                    AuthLogger externalLogger = container.createLogContext();
                    AuthFlowHandler externalLoginFlow = new AuthFlowHandler(contextProvider, activityProvider, externalApi, externalAuth, externalLogger);
                    AuthApi passkeyApi = container.createRequestHandler();
                    Object passkeyValue = authHolder.element;
                    if (passkeyValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager passkeyAuth = (SessionManager) passkeyValue;
                    PasskeyHandler taskRunner = container.dispatcher;
                    AuthLogger passkeyLogger = container.createLogContext();
                    Lazy passkeyLazy = LazyKt.lazy(new MfaDependencyProvider(container, authHolder, 28));
                    MfaTokenRepository passkeyTokens = (MfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaRepositoryFactory(container, authHolder, 28));
                    PasskeyAuthenticator passkeyAuthenticator = new PasskeyAuthenticator(passkeyApi, passkeyAuth, taskRunner, passkeyLogger, passkeyLazy, passkeyTokens);
                    MfaProfileService analytics = container.createSignerService();
                    // Returns the repository itself. No MfaGate is fetched, so this case never
                    // touches the RealMfaManager key.
                    return new SessionRepository(sessionStore, authManager, stateStore, logger, mfaTokens, primaryLoginFlow, secondaryLoginFlow, sessionFlow, primaryLinkingFlow, secondaryLinkingFlow, externalLoginFlow, passkeyAuthenticator, analytics);
                }
            case 28:
                {
                    ServiceContainer container = this.container;
                    // This case matches case 26 and differs only in using AuthWalletFactory
                    // for the token repository, the lazy MFA dependency and the MFA manager
                    // factories.
                    HttpClient apiClient = container.createHttpClient();
                    LazyMap registry = container.registry;
                    MfaProfileService analytics = container.createSignerService();
                    SessionStore sessionStore = container.authStateRepository();
                    Ref.ObjectRef authHolder = this.authHolder;
                    Object authValue = authHolder.element;
                    if (authValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager authManager = (SessionManager) authValue;
                    RequestIdProvider stateStore = container.analyticsIdRepository();
                    AuthLogger logger = container.createLogContext();
                    // AuthWalletFactory id 0 is also the factory case 19 passes for the SMS
                    // enrollment's token lookup, so both places offer the same recipe for the
                    // MfaTokenRepository key.
                    MfaTokenRepository mfaTokens = (MfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthWalletFactory(container, authHolder, 0));
                    AuthApi primaryLoginApi = container.createRequestHandler();
                    Object primaryLoginValue = authHolder.element;
                    if (primaryLoginValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager primaryLoginAuth = (SessionManager) primaryLoginValue;
                    AuthLogger primaryLoginLogger = container.createLogContext();
                    OtpAuthenticator primaryLoginFlow = new OtpAuthenticator(primaryLoginApi, primaryLoginAuth, primaryLoginLogger, 1);
                    AuthApi secondaryLoginApi = container.createRequestHandler();
                    Object secondaryLoginValue = authHolder.element;
                    if (secondaryLoginValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager secondaryLoginAuth = (SessionManager) secondaryLoginValue;
                    AuthLogger secondaryLoginLogger = container.createLogContext();
                    OtpAuthenticator secondaryLoginFlow = new OtpAuthenticator(secondaryLoginApi, secondaryLoginAuth, secondaryLoginLogger, 0);
                    Object sessionFlowValue = authHolder.element;
                    if (sessionFlowValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager sessionFlowAuth = (SessionManager) sessionFlowValue;
                    ParametersWithNonce sessionFlow = new ParametersWithNonce(sessionFlowAuth);
                    AuthApi primaryLinkingApi = container.createRequestHandler();
                    Object primaryLinkingValue = authHolder.element;
                    if (primaryLinkingValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager primaryLinkingAuth = (SessionManager) primaryLinkingValue;
                    AuthLogger primaryLinkingLogger = container.createLogContext();
                    SiweMessageService primaryLinkingFlow = new SiweMessageService(primaryLinkingApi, primaryLinkingAuth, primaryLinkingLogger, 0);
                    AuthApi secondaryLinkingApi = container.createRequestHandler();
                    Object secondaryLinkingValue = authHolder.element;
                    if (secondaryLinkingValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager secondaryLinkingAuth = (SessionManager) secondaryLinkingValue;
                    AuthLogger secondaryLinkingLogger = container.createLogContext();
                    SiweMessageService secondaryLinkingFlow = new SiweMessageService(secondaryLinkingApi, secondaryLinkingAuth, secondaryLinkingLogger, 1);
                    ContextProvider contextProvider = container.localStorage;
                    PkceHelper activityProvider = container.storage;
                    AuthApi externalApi = container.createRequestHandler();
                    Object externalValue = authHolder.element;
                    if (externalValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager externalAuth = (SessionManager) externalValue;
                    AuthLogger externalLogger = container.createLogContext();
                    AuthFlowHandler externalLoginFlow = new AuthFlowHandler(contextProvider, activityProvider, externalApi, externalAuth, externalLogger);
                    AuthApi passkeyApi = container.createRequestHandler();
                    Object passkeyValue = authHolder.element;
                    if (passkeyValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager passkeyAuth = (SessionManager) passkeyValue;
                    PasskeyHandler taskRunner = container.dispatcher;
                    AuthLogger passkeyLogger = container.createLogContext();
                    // AuthWalletFactory ids 1, 2 and 3 serve here for the passkey lazy, the
                    // passkey tokens and the MfaGate. Case 19 also passes id 2 for the passkey
                    // verification's token lookup.
                    Lazy passkeyLazy = LazyKt.lazy(new AuthWalletFactory(container, authHolder, 1));
                    MfaTokenRepository passkeyTokens = (MfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthWalletFactory(container, authHolder, 2));
                    PasskeyAuthenticator passkeyAuthenticator = new PasskeyAuthenticator(passkeyApi, passkeyAuth, taskRunner, passkeyLogger, passkeyLazy, passkeyTokens);
                    MfaProfileService repositoryAnalytics = container.createSignerService();
                    SessionRepository sessionRepository = new SessionRepository(sessionStore, authManager, stateStore, logger, mfaTokens, primaryLoginFlow, secondaryLoginFlow, sessionFlow, primaryLinkingFlow, secondaryLinkingFlow, externalLoginFlow, passkeyAuthenticator, repositoryAnalytics);
                    // Same RealMfaManager key as cases 20, 22 and 26, here with AuthWalletFactory
                    // id 3 as its factory.
                    MfaGate mfaManager = (MfaGate) registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthWalletFactory(container, authHolder, 3));
                    AuthLogger clientLogger = container.createLogContext();
                    MfaSessionBridge authClient = new MfaSessionBridge(analytics, sessionRepository, mfaManager, clientLogger);
                    String appId = container.appId;
                    NetworkConfig clientConfig = container.networkConfig;
                    JsonPayloadCodec listeners = new JsonPayloadCodec();
                    // Same result type and argument order as case 26. Each call produces a new
                    // WalletApiClient, bridge and codec.
                    return new WalletApiClient(apiClient, authClient, appId, clientConfig, listeners);
                }
            default:
                {
                    // Reached for every id outside 0 to 28; for example, a provider made with id
                    // 29 or -1 lands here rather than failing. It builds a SessionRepository like
                    // case 27, but with AuthWalletFactory ids 14, 15 and 16 for the token
                    // repository, the passkey lazy and the passkey tokens.
                    ServiceContainer container = this.container;
                    SessionStore sessionStore = container.authStateRepository();
                    LazyMap registry = container.registry;
                    Ref.ObjectRef authHolder = this.authHolder;
                    // If the holder is still null, this throws
                    // UninitializedPropertyAccessException before any flow is built. The session
                    // store and registry have already been fetched by then.
                    Object authValue = authHolder.element;
                    if (authValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager authManager = (SessionManager) authValue;
                    RequestIdProvider stateStore = container.analyticsIdRepository();
                    AuthLogger logger = container.createLogContext();
                    MfaTokenRepository mfaTokens = (MfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthWalletFactory(container, authHolder, 14));
                    AuthApi primaryLoginApi = container.createRequestHandler();
                    Object primaryLoginValue = authHolder.element;
                    if (primaryLoginValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager primaryLoginAuth = (SessionManager) primaryLoginValue;
                    AuthLogger primaryLoginLogger = container.createLogContext();
                    // The int arguments keep the same pattern as every other recipe: 1 then 0 for
                    // the OtpAuthenticator pair, and 0 then 1 for the SiweMessageService pair
                    // below.
                    OtpAuthenticator primaryLoginFlow = new OtpAuthenticator(primaryLoginApi, primaryLoginAuth, primaryLoginLogger, 1);
                    AuthApi secondaryLoginApi = container.createRequestHandler();
                    Object secondaryLoginValue = authHolder.element;
                    if (secondaryLoginValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager secondaryLoginAuth = (SessionManager) secondaryLoginValue;
                    AuthLogger secondaryLoginLogger = container.createLogContext();
                    OtpAuthenticator secondaryLoginFlow = new OtpAuthenticator(secondaryLoginApi, secondaryLoginAuth, secondaryLoginLogger, 0);
                    Object sessionFlowValue = authHolder.element;
                    if (sessionFlowValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager sessionFlowAuth = (SessionManager) sessionFlowValue;
                    ParametersWithNonce sessionFlow = new ParametersWithNonce(sessionFlowAuth);
                    AuthApi primaryLinkingApi = container.createRequestHandler();
                    Object primaryLinkingValue = authHolder.element;
                    if (primaryLinkingValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager primaryLinkingAuth = (SessionManager) primaryLinkingValue;
                    AuthLogger primaryLinkingLogger = container.createLogContext();
                    SiweMessageService primaryLinkingFlow = new SiweMessageService(primaryLinkingApi, primaryLinkingAuth, primaryLinkingLogger, 0);
                    AuthApi secondaryLinkingApi = container.createRequestHandler();
                    Object secondaryLinkingValue = authHolder.element;
                    if (secondaryLinkingValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager secondaryLinkingAuth = (SessionManager) secondaryLinkingValue;
                    AuthLogger secondaryLinkingLogger = container.createLogContext();
                    SiweMessageService secondaryLinkingFlow = new SiweMessageService(secondaryLinkingApi, secondaryLinkingAuth, secondaryLinkingLogger, 1);
                    ContextProvider contextProvider = container.localStorage;
                    PkceHelper activityProvider = container.storage;
                    AuthApi externalApi = container.createRequestHandler();
                    Object externalValue = authHolder.element;
                    if (externalValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager externalAuth = (SessionManager) externalValue;
                    AuthLogger externalLogger = container.createLogContext();
                    AuthFlowHandler externalLoginFlow = new AuthFlowHandler(contextProvider, activityProvider, externalApi, externalAuth, externalLogger);
                    AuthApi passkeyApi = container.createRequestHandler();
                    Object passkeyValue = authHolder.element;
                    if (passkeyValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    SessionManager passkeyAuth = (SessionManager) passkeyValue;
                    PasskeyHandler taskRunner = container.dispatcher;
                    AuthLogger passkeyLogger = container.createLogContext();
                    Lazy passkeyLazy = LazyKt.lazy(new AuthWalletFactory(container, authHolder, 15));
                    MfaTokenRepository passkeyTokens = (MfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthWalletFactory(container, authHolder, 16));
                    PasskeyAuthenticator passkeyAuthenticator = new PasskeyAuthenticator(passkeyApi, passkeyAuth, taskRunner, passkeyLogger, passkeyLazy, passkeyTokens);
                    MfaProfileService analytics = container.createSignerService();
                    // The argument order matches every other SessionRepository call in this class.
                    // The analytics service comes from a separate createSignerService call made
                    // just before.
                    return new SessionRepository(sessionStore, authManager, stateStore, logger, mfaTokens, primaryLoginFlow, secondaryLoginFlow, sessionFlow, primaryLinkingFlow, secondaryLinkingFlow, externalLoginFlow, passkeyAuthenticator, analytics);
                }
        }
    }
}
