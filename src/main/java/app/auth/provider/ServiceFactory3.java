/*
 * Builds one of many authentication, MFA and wallet objects, choosing which by the integer index
 * fixed at construction. Each instance is a Kotlin Function0, so it can be handed to LazyKt.lazy
 * or to the container's LazyMap registry as a deferred builder, and invoke does the building. Each
 * branch reads collaborators from the shared ServiceContainer and passes the same Ref.ObjectRef
 * holder to any nested provider objects it creates, so one holder threads through the whole graph.
 * A branch either constructs a fresh object or looks one up with registry.getOrCreate under a
 * string key, offering another indexed provider as the builder.
 */
package app.auth.provider;

import account.model.SessionManager;
import account.model.SessionStore;
import account.model.AuthApi;

import app.account.SessionRepository;
import app.auth.OtpAuthenticator;
import app.mfa.MfaGate;
import app.mfa.MfaOptions;
import app.session.RequestIdProvider;
import wallet.WalletService;
import auth.AuthFlowHandler;
import passkey.PasskeyAuthenticator;
import wallet.api.JsonPayloadCodec;
import wallet.api.WalletApiClient;
import wallet.rpc.WalletRpcHandler;
import storage.MfaTokenRepository;
import profile.MfaProfileService;
import logging.AuthLogger;
import network.HttpClient;
import context.ContextProvider;
import pkce.PkceHelper;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import app.auth.provider.LazyMap;
import app.auth.ParametersWithNonce;
import app.auth.SiweMessageService;
import app.crypto.MfaSessionBridge;

/**
 * The three fields are final and set once, so an instance always takes the same branch, but invoke
 * repeats that branch's work on every call; where a caller wraps the instance in LazyKt.lazy, the
 * branch runs at most once for that Lazy.
 */
public final class ServiceFactory3 implements Function0 {
    /**
     * Selects the branch in invoke: 0 to 28 each have their own case, and every other value, 29
     * included, goes to default.
     */
    public final int index;
    /**
     * Supplies configuration fields such as sessionConfig, appId and networkConfig, factory
     * methods such as createLogContext and createRequestHandler, and the registry that many
     * branches query.
     */
    public final ServiceContainer container;
    /**
     * Kotlin's mutable reference box; this exact holder object is passed on to every provider
     * built here, so a value that any of them stores in its element is visible to all the others.
     */
    public final Ref.ObjectRef scope;

    /**
     * Arguments come as container, holder, index, which is not the order the fields are declared
     * in; nothing is checked, so a null container fails only when invoke first dereferences it.
     */
    public ServiceFactory3(ServiceContainer serviceContainer, Ref.ObjectRef authHolder, int i) {
        this.index = i;
        this.container = serviceContainer;
        this.scope = authHolder;
    }

    /**
     * Returns the built object as Object, so the caller must cast to what its index yields:
     * MfaGate for 0 and 3, SessionManager for 2, 4, 8, 15, 16, 21, 24, 25 and 28,
     * MfaTokenRepository for 1, 5 to 7, 9 to 14, 20, 22, 23, 26, 27 and default, WalletRpcHandler
     * for 17, SessionRepository for 18 and WalletService for 19.
     */
    @Override // Function0
    public final Object invoke() {
        // Every case ends in a return, so there is no fall-through between branches.
        switch (index) {
            case 0:
                // sessionConfig is read as a field, while the log context comes from a separate
                // createLogContext call. LazyKt.lazy without a mode is synchronized, so even if
                // MfaGate reads a Lazy value from several threads, its provider still runs only
                // once.
                MfaOptions mfaOptions = this.container.sessionConfig;
                AuthLogger logContext = this.container.createLogContext();
                ServiceContainer serviceContainer = this.container;
                Ref.ObjectRef authHolder = this.scope;
                // Both collaborators are wrapped in LazyKt.lazy, so MfaGate receives deferred
                // providers rather than built objects. This avoids building the MFA dependency
                // chain while the gate itself is being built. Case 3 builds the same type with
                // other provider indices; keep the two in step if the constructor changes.
                return new MfaGate(mfaOptions, logContext, LazyKt.lazy(new MfaDependencyProvider(serviceContainer, authHolder, 29)), LazyKt.lazy(new AuthServiceFactory2(serviceContainer, authHolder, 0)));
            case 1:
                // Constructs a new MfaTokenRepository on each call instead of going through the
                // registry, so two invocations yield two instances. Cases 7, 10, 12, 13, 14, 20,
                // 23 and 27 have the same shape and differ only in the provider class and index
                // behind the lazy third argument.
                return new MfaTokenRepository(this.container.authSessionStore(), this.container.createScope(), LazyKt.lazy(new AuthDependencyProvider(this.container, this.scope, 18)));
            case 2:
                LazyMap registry = this.container.registry;
                final Ref.ObjectRef authHolder2 = this.scope;
                // Nine branches query this InternalAuthManager key, each offering a different
                // provider index: 9 here, then 18, 24, 23, 12, 10, 21, 1 and 11. If getOrCreate
                // keeps whatever was first stored under a key, only the provider from the first
                // lookup ever runs. The cast throws ClassCastException if the stored entry is not
                // a SessionManager.
                return (SessionManager) registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder2, 9));
            case 3:
                MfaOptions mfaOptions2 = this.container.sessionConfig;
                AuthLogger logContext2 = this.container.createLogContext();
                ServiceContainer serviceContainer2 = this.container;
                Ref.ObjectRef authHolder3 = this.scope;
                // Unlike case 0, both deferred collaborators come from MfaDependencyProvider, with
                // 15 for the third parameter and 16 for the fourth; MfaGate's parameters are
                // positional, so swapping them swaps the providers.
                return new MfaGate(mfaOptions2, logContext2, LazyKt.lazy(new MfaDependencyProvider(serviceContainer2, authHolder3, 15)), LazyKt.lazy(new MfaDependencyProvider(serviceContainer2, authHolder3, 16)));
            case 4:
                LazyMap registry2 = this.container.registry;
                final Ref.ObjectRef authHolder4 = this.scope;
                return (SessionManager) registry2.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder4, 18));
            case 5:
                LazyMap registry3 = this.container.registry;
                final ServiceContainer serviceContainer3 = this.container;
                final Ref.ObjectRef authHolder5 = this.scope;
                // Uses the RealMfaTokenRepository key, which is a different string from the
                // MfaTokenRepository key in cases 6, 9, 22, 26 and default, so the two are
                // separate registry entries, though both are cast to MfaTokenRepository. For
                // example, index 5 asks for this key and offers AuthServiceFactory(container,
                // holder, 24) as the builder.
                return (MfaTokenRepository) registry3.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(serviceContainer3, authHolder5, 24));
            case 6:
                LazyMap registry4 = this.container.registry;
                final ServiceContainer serviceContainer4 = this.container;
                final Ref.ObjectRef authHolder6 = this.scope;
                // Lookup under the MfaTokenRepository key. The builders offered for this key are
                // AuthServiceFactory2 6 here, 13 in case 9, MfaServiceFactory 14 in case 22,
                // MfaDependencyProvider 11 in case 26 and AuthServiceFactory2 1 in default, plus
                // further lookups inside cases 17, 18 and 19.
                return (MfaTokenRepository) registry4.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory2(serviceContainer4, authHolder6, 6));
            case 7:
                return new MfaTokenRepository(this.container.authSessionStore(), this.container.createScope(), LazyKt.lazy(new AuthServiceFactory2(this.container, this.scope, 14)));
            case 8:
                LazyMap registry5 = this.container.registry;
                final Ref.ObjectRef authHolder7 = this.scope;
                return (SessionManager) registry5.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder7, 24));
            case 9:
                LazyMap registry6 = this.container.registry;
                final ServiceContainer serviceContainer5 = this.container;
                final Ref.ObjectRef authHolder8 = this.scope;
                return (MfaTokenRepository) registry6.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory2(serviceContainer5, authHolder8, 13));
            case 10:
                return new MfaTokenRepository(this.container.authSessionStore(), this.container.createScope(), LazyKt.lazy(new MfaServiceFactory(this.container, this.scope, 17)));
            case 11:
                LazyMap registry7 = this.container.registry;
                final ServiceContainer serviceContainer6 = this.container;
                final Ref.ObjectRef authHolder9 = this.scope;
                // The second lookup under the RealMfaTokenRepository key, this time offering
                // MfaServiceFactory 5 instead of AuthServiceFactory 24.
                return (MfaTokenRepository) registry7.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory(serviceContainer6, authHolder9, 5));
            case 12:
                return new MfaTokenRepository(this.container.authSessionStore(), this.container.createScope(), LazyKt.lazy(new AuthDependencyProvider(this.container, this.scope, 23)));
            case 13:
                return new MfaTokenRepository(this.container.authSessionStore(), this.container.createScope(), LazyKt.lazy(new MfaServiceFactory(this.container, this.scope, 13)));
            case 14:
                return new MfaTokenRepository(this.container.authSessionStore(), this.container.createScope(), LazyKt.lazy(new AuthServiceFactory2(this.container, this.scope, 25)));
            case 15:
                LazyMap registry8 = this.container.registry;
                final Ref.ObjectRef authHolder10 = this.scope;
                return (SessionManager) registry8.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder10, 23));
            case 16:
                LazyMap registry9 = this.container.registry;
                final Ref.ObjectRef authHolder11 = this.scope;
                // Offers provider 12, the same index that cases 17 and 19 use for their first
                // InternalAuthManager lookup.
                return (SessionManager) registry9.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder11, 12));
            case 17:
                // HTTP client and signer service are obtained before any registry query. Java
                // evaluates locals top to bottom and arguments left to right, so the
                // InternalAuthManager lookups here run with provider indices 12 to 19 in order,
                // with the MfaTokenRepository lookup using AuthServiceFactory2 29 placed between
                // 12 and 13.
                HttpClient httpClient = this.container.createHttpClient();
                MfaProfileService signerService = this.container.createSignerService();
                SessionStore authStateRepository = this.container.authStateRepository();
                LazyMap registry10 = this.container.registry;
                final Ref.ObjectRef authHolder12 = this.scope;
                // This manager becomes SessionRepository's second argument; the later lookups
                // under the same key each feed one collaborator, namely the two OTP
                // authenticators, ParametersWithNonce, the two SiweMessageService instances,
                // AuthFlowHandler and PasskeyAuthenticator.
                SessionManager sessionManager = (SessionManager) registry10.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder12, 12));
                RequestIdProvider analyticsIdRepository = this.container.analyticsIdRepository();
                AuthLogger logContext3 = this.container.createLogContext();
                // This is the repository SessionRepository receives directly; PasskeyAuthenticator
                // later queries the same key but offers AuthServiceFactory2 26 as the builder.
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) registry10.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory2(this.container, authHolder12, 29));
                final ServiceContainer serviceContainer7 = this.container;
                AuthApi requestHandler = serviceContainer7.createRequestHandler();
                SessionManager sessionManager2 = (SessionManager) registry10.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder12, 13));
                AuthLogger logContext4 = this.container.createLogContext();
                // The two OtpAuthenticator instances differ only in their final int, 1 then 0, and
                // they fill SessionRepository's sixth and seventh parameters in that order, so
                // swapping the locals swaps which flag each parameter receives.
                final OtpAuthenticator otpAuthenticator = new OtpAuthenticator(requestHandler, sessionManager2, logContext4, 1);
                AuthApi otpRequestHandler = serviceContainer7.createRequestHandler();
                SessionManager sessionManager3 = (SessionManager) registry10.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder12, 14));
                AuthLogger logContext5 = this.container.createLogContext();
                final OtpAuthenticator otpAuthenticator2 = new OtpAuthenticator(otpRequestHandler, sessionManager3, logContext5, 0);
                final ParametersWithNonce parametersWithNonce = new ParametersWithNonce((SessionManager) registry10.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder12, 15)));
                // SiweMessageService takes its flags in the opposite order to OtpAuthenticator, 0
                // for the first instance and 1 for the second, and each instance gets its own
                // inline createRequestHandler and createLogContext calls.
                final SiweMessageService siweMessageService = new SiweMessageService(serviceContainer7.createRequestHandler(), (SessionManager) registry10.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder12, 16)), serviceContainer7.createLogContext(), 0);
                final SiweMessageService siweMessageService2 = new SiweMessageService(serviceContainer7.createRequestHandler(), (SessionManager) registry10.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder12, 17)), serviceContainer7.createLogContext(), 1);
                // localStorage and storage are read straight from fields, whereas
                // AuthFlowHandler's request handler and log context come from fresh factory calls.
                final ContextProvider localStorage = serviceContainer7.localStorage;
                final PkceHelper storage = serviceContainer7.storage;
                final AuthFlowHandler authFlowHandler = new AuthFlowHandler(localStorage, storage, serviceContainer7.createRequestHandler(), (SessionManager) registry10.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder12, 18)), serviceContainer7.createLogContext());
                // Request handler for PasskeyAuthenticator. Fetching it here creates it before the
                // registry lookups nested in the return expression run.
                final AuthApi requestHandler2 = serviceContainer7.createRequestHandler();
                // The nesting builds, from the inside out: PasskeyAuthenticator,
                // SessionRepository, MfaSessionBridge, WalletApiClient, WalletRpcHandler.
                // createSignerService is called twice, once for MfaSessionBridge and once as
                // SessionRepository's last argument. The MfaGate comes from the registry under its
                // own key, while the passkey dependency on MfaServiceFactory stays lazy.
                return new WalletRpcHandler(new WalletApiClient(httpClient, new MfaSessionBridge(signerService, new SessionRepository(authStateRepository, sessionManager, analyticsIdRepository, logContext3, mfaTokenRepository, otpAuthenticator, otpAuthenticator2, parametersWithNonce, siweMessageService, siweMessageService2, authFlowHandler, new PasskeyAuthenticator(requestHandler2, (SessionManager) registry10.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder12, 19)), serviceContainer7.dispatcher, serviceContainer7.createLogContext(), LazyKt.lazy(new MfaServiceFactory(this.container, this.scope, 0)), (MfaTokenRepository) registry10.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory2(this.container, this.scope, 26))), this.container.createSignerService()), (MfaGate) registry10.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthServiceFactory2(this.container, this.scope, 28)), this.container.createLogContext()), this.container.appId, this.container.networkConfig, new JsonPayloadCodec()));
            // Builds the same SessionRepository as case 17 but returns it without MfaSessionBridge
            // or a wallet wrapper, so no HTTP client or MfaGate lookup happens. Its
            // InternalAuthManager lookups use provider indices 2 to 9 in order.
            case 18:
                SessionStore authStateRepository2 = this.container.authStateRepository();
                LazyMap registry11 = this.container.registry;
                final Ref.ObjectRef authHolder13 = this.scope;
                SessionManager sessionManager4 = (SessionManager) registry11.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder13, 2));
                RequestIdProvider analyticsIdRepository2 = this.container.analyticsIdRepository();
                AuthLogger logContext6 = this.container.createLogContext();
                // This branch's MfaTokenRepository lookups offer AuthServiceFactory2 22 for
                // SessionRepository's own argument and 21 for PasskeyAuthenticator.
                MfaTokenRepository mfaTokenRepository2 = (MfaTokenRepository) registry11.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory2(this.container, authHolder13, 22));
                final ServiceContainer serviceContainer8 = this.container;
                AuthApi requestHandler3 = serviceContainer8.createRequestHandler();
                SessionManager sessionManager5 = (SessionManager) registry11.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder13, 3));
                AuthLogger logContext7 = this.container.createLogContext();
                final OtpAuthenticator otpAuthenticator3 = new OtpAuthenticator(requestHandler3, sessionManager5, logContext7, 1);
                AuthApi otpRequestHandler2 = serviceContainer8.createRequestHandler();
                SessionManager sessionManager6 = (SessionManager) registry11.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder13, 4));
                AuthLogger logContext8 = this.container.createLogContext();
                final OtpAuthenticator otpAuthenticator4 = new OtpAuthenticator(otpRequestHandler2, sessionManager6, logContext8, 0);
                final ParametersWithNonce parametersWithNonce2 = new ParametersWithNonce((SessionManager) registry11.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder13, 5)));
                final SiweMessageService siweMessageService3 = new SiweMessageService(serviceContainer8.createRequestHandler(), (SessionManager) registry11.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder13, 6)), serviceContainer8.createLogContext(), 0);
                final SiweMessageService siweMessageService4 = new SiweMessageService(serviceContainer8.createRequestHandler(), (SessionManager) registry11.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder13, 7)), serviceContainer8.createLogContext(), 1);
                final ContextProvider localStorage2 = serviceContainer8.localStorage;
                final PkceHelper storage2 = serviceContainer8.storage;
                final AuthFlowHandler authFlowHandler2 = new AuthFlowHandler(localStorage2, storage2, serviceContainer8.createRequestHandler(), (SessionManager) registry11.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder13, 8)), serviceContainer8.createLogContext());
                final AuthApi requestHandler4 = serviceContainer8.createRequestHandler();
                // PasskeyAuthenticator takes the dispatcher field directly and a lazy
                // AuthServiceFactory2 24. serviceContainer8 is the same object as this.container,
                // so the final createSignerService call goes to the shared container.
                return new SessionRepository(authStateRepository2, sessionManager4, analyticsIdRepository2, logContext6, mfaTokenRepository2, otpAuthenticator3, otpAuthenticator4, parametersWithNonce2, siweMessageService3, siweMessageService4, authFlowHandler2, new PasskeyAuthenticator(requestHandler4, (SessionManager) registry11.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder13, 9)), serviceContainer8.dispatcher, serviceContainer8.createLogContext(), LazyKt.lazy(new AuthServiceFactory2(this.container, this.scope, 24)), (MfaTokenRepository) registry11.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory2(this.container, this.scope, 21))), serviceContainer8.createSignerService());
            case 19:
                // As in case 17, the HTTP client and signer service are requested first.
                // createSignerService is called a second time inside the return expression to
                // supply SessionRepository's last argument.
                HttpClient httpClient2 = this.container.createHttpClient();
                MfaProfileService signerService2 = this.container.createSignerService();
                SessionStore authStateRepository3 = this.container.authStateRepository();
                LazyMap registry12 = this.container.registry;
                final Ref.ObjectRef authHolder14 = this.scope;
                // Case 19 repeats case 17 with two differences. It uses
                // InternalAuthManagerProvider3 instead of InternalAuthManagerProvider4 for the
                // session manager lookups, and it wraps the result in WalletService, which
                // takes an extra log context.
                SessionManager sessionManager7 = (SessionManager) registry12.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder14, 12));
                RequestIdProvider analyticsIdRepository3 = this.container.analyticsIdRepository();
                AuthLogger logContext9 = this.container.createLogContext();
                // In this branch, AuthServiceFactory2 11 supplies SessionRepository's repository
                // and 9 supplies PasskeyAuthenticator's. The RealMfaManager lookup uses
                // AuthServiceFactory2 10, and the passkey lazy uses AuthServiceFactory2 12, where
                // case 17 uses MfaServiceFactory 0.
                MfaTokenRepository mfaTokenRepository3 = (MfaTokenRepository) registry12.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory2(this.container, authHolder14, 11));
                final ServiceContainer serviceContainer9 = this.container;
                AuthApi requestHandler5 = serviceContainer9.createRequestHandler();
                SessionManager sessionManager8 = (SessionManager) registry12.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder14, 13));
                AuthLogger logContext10 = this.container.createLogContext();
                final OtpAuthenticator otpAuthenticator5 = new OtpAuthenticator(requestHandler5, sessionManager8, logContext10, 1);
                AuthApi otpRequestHandler3 = serviceContainer9.createRequestHandler();
                // Index 14 is skipped here, so from this lookup on each provider index is one
                // higher than at the matching step of case 17, ending at 20 for
                // PasskeyAuthenticator.
                SessionManager sessionManager9 = (SessionManager) registry12.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder14, 15));
                AuthLogger logContext11 = this.container.createLogContext();
                final OtpAuthenticator otpAuthenticator6 = new OtpAuthenticator(otpRequestHandler3, sessionManager9, logContext11, 0);
                final ParametersWithNonce parametersWithNonce3 = new ParametersWithNonce((SessionManager) registry12.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder14, 16)));
                final SiweMessageService siweMessageService5 = new SiweMessageService(serviceContainer9.createRequestHandler(), (SessionManager) registry12.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder14, 17)), serviceContainer9.createLogContext(), 0);
                final SiweMessageService siweMessageService6 = new SiweMessageService(serviceContainer9.createRequestHandler(), (SessionManager) registry12.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder14, 18)), serviceContainer9.createLogContext(), 1);
                final ContextProvider localStorage3 = serviceContainer9.localStorage;
                final PkceHelper storage3 = serviceContainer9.storage;
                final AuthFlowHandler authFlowHandler3 = new AuthFlowHandler(localStorage3, storage3, serviceContainer9.createRequestHandler(), (SessionManager) registry12.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder14, 19)), serviceContainer9.createLogContext());
                final AuthApi requestHandler6 = serviceContainer9.createRequestHandler();
                // WalletService receives its own createLogContext result, separate from the one
                // passed to MfaSessionBridge.
                return new WalletService(new WalletApiClient(httpClient2, new MfaSessionBridge(signerService2, new SessionRepository(authStateRepository3, sessionManager7, analyticsIdRepository3, logContext9, mfaTokenRepository3, otpAuthenticator5, otpAuthenticator6, parametersWithNonce3, siweMessageService5, siweMessageService6, authFlowHandler3, new PasskeyAuthenticator(requestHandler6, (SessionManager) registry12.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder14, 20)), serviceContainer9.dispatcher, serviceContainer9.createLogContext(), LazyKt.lazy(new AuthServiceFactory2(this.container, this.scope, 12)), (MfaTokenRepository) registry12.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory2(this.container, this.scope, 9))), this.container.createSignerService()), (MfaGate) registry12.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthServiceFactory2(this.container, this.scope, 10)), this.container.createLogContext()), this.container.appId, this.container.networkConfig, new JsonPayloadCodec()), this.container.createLogContext());
            // For index 20, authSessionStore and createScope are called right away, but
            // MfaServiceFactory(container, holder, 15) is only wrapped in a lazy, so that
            // provider's invoke runs on the first read of the Lazy value rather than here.
            case 20:
                return new MfaTokenRepository(this.container.authSessionStore(), this.container.createScope(), LazyKt.lazy(new MfaServiceFactory(this.container, this.scope, 15)));
            case 21:
                LazyMap registry13 = this.container.registry;
                final Ref.ObjectRef authHolder15 = this.scope;
                return (SessionManager) registry13.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder15, 10));
            case 22:
                LazyMap registry14 = this.container.registry;
                final ServiceContainer serviceContainer10 = this.container;
                final Ref.ObjectRef authHolder16 = this.scope;
                // This is the one lookup under the MfaTokenRepository key that offers
                // MfaServiceFactory as the builder; case 11 also uses MfaServiceFactory, but under
                // the RealMfaTokenRepository key.
                return (MfaTokenRepository) registry14.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory(serviceContainer10, authHolder16, 14));
            case 23:
                return new MfaTokenRepository(this.container.authSessionStore(), this.container.createScope(), LazyKt.lazy(new AuthServiceFactory2(this.container, this.scope, 8)));
            case 24:
                LazyMap registry15 = this.container.registry;
                final Ref.ObjectRef authHolder17 = this.scope;
                return (SessionManager) registry15.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder17, 21));
            case 25:
                LazyMap registry16 = this.container.registry;
                final Ref.ObjectRef authHolder18 = this.scope;
                return (SessionManager) registry16.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder18, 1));
            case 26:
                LazyMap registry17 = this.container.registry;
                final ServiceContainer serviceContainer11 = this.container;
                final Ref.ObjectRef authHolder19 = this.scope;
                return (MfaTokenRepository) registry17.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(serviceContainer11, authHolder19, 11));
            case 27:
                // AuthDependencyProvider backs the lazy here and in cases 1 and 12, with indices
                // 28, 18 and 23 respectively.
                return new MfaTokenRepository(this.container.authSessionStore(), this.container.createScope(), LazyKt.lazy(new AuthDependencyProvider(this.container, this.scope, 28)));
            case 28:
                LazyMap registry18 = this.container.registry;
                final Ref.ObjectRef authHolder20 = this.scope;
                return (SessionManager) registry18.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder20, 11));
            // Reached for index 29 and for any value outside 0 to 28, negatives included. It
            // returns the MfaTokenRepository registry entry rather than throwing, so an index that
            // no case handles shows up only as a ClassCastException if the caller expected another
            // type.
            default:
                LazyMap registry19 = this.container.registry;
                final ServiceContainer serviceContainer12 = this.container;
                final Ref.ObjectRef authHolder21 = this.scope;
                return (MfaTokenRepository) registry19.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory2(serviceContainer12, authHolder21, 1));
        }
    }
}
