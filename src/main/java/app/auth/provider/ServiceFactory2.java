/*
 * Builds auth, MFA and wallet services on demand: invoke switches on the index fixed at
 * construction and returns one object typed only as Object, so each caller must know what its
 * index yields. Small cases either look up a session manager or token repository in the
 * container's registry, passing a new provider tagged with its own index, or construct a new token
 * repository or MFA gate whose collaborators are wrapped in Kotlin lazy values. Indices 18 to 20
 * assemble the larger graph of authenticators, session repository, MFA session bridge and wallet
 * API client. Every provider gets the same container and the same resolver reference.
 */
package app.auth.provider;

import account.model.AuthApi;
import account.model.SessionManager;
import account.model.SessionStore;

import passkey.PasskeyAuthenticator;

import app.account.SessionRepository;

import app.session.RequestIdProvider;
import auth.AuthFlowHandler;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.crypto.MfaSessionBridge;
import kotlin.jvm.functions.Function0;
import logging.AuthLogger;
import app.mfa.MfaGate;
import storage.MfaTokenRepository;
import network.HttpClient;
import network.NetworkConfig;
import app.auth.ParametersWithNonce;
import app.auth.OtpAuthenticator;
import wallet.api.JsonPayloadCodec;
import wallet.api.WalletApiClient;
import wallet.rpc.WalletRpcHandler;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import profile.MfaProfileService;
import app.auth.SiweMessageService;
import pkce.PkceHelper;
import context.ContextProvider;
import wallet.WalletService;
import app.security.PasskeyHandler;

/**
 * Builds one auth-related service, chosen by index; shared instances are
 * resolved through the component's registry by their class-name keys.
 */
public final class ServiceFactory2
implements Function0 {
    /**
     * Selects the branch of invoke; it is final, so one instance always builds the same kind of
     * object. Values 0 to 28 have their own case, and any other value, negative or 29 and up,
     * falls through to the default lookup at the end of invoke.
     */
    public final int index;
    /**
     * Container that supplies the registry, the factory methods such as createLogContext and
     * createRequestHandler, and plain fields such as sessionConfig, localStorage, storage,
     * dispatcher, appId and networkConfig. It is handed on to most providers built here, so they
     * all draw from the same container.
     */
    public final ServiceContainer component;
    /**
     * Kotlin Ref.ObjectRef box shared by reference with every provider this class creates. Since
     * it is a mutable holder rather than a copied value, whatever is stored in its element is seen
     * by all of them.
     */
    public final Ref.ObjectRef resolver;

    /**
     * Stores the three arguments unchanged; no argument is checked, so a null container only fails
     * later, when invoke reads its registry or calls one of its methods.
     */
    public ServiceFactory2(ServiceContainer appComponent, Ref.ObjectRef authHolder, int n) {
        this.index = n;
        this.component = appComponent;
        this.resolver = authHolder;
    }

    /**
     * Implements Kotlin's Function0, so an instance can be passed wherever a no-argument factory
     * is expected, for example to LazyKt.lazy as the other providers here are.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                // Looks up the session manager under the InternalAuthManager key, passing an
                // InternalAuthManagerProvider with index 17, and casts the result to
                // SessionManager; a registry entry of another type would throw ClassCastException
                // here.
                return (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 17));
            }
            case 1: {
                ServiceContainer appComponent = this.component;
                // Token repository lookup under the MfaTokenRepository key; the provider is an
                // MfaDependencyProvider bound to this container, the shared resolver and index 14.
                // Cases 3, 8, 10, 22 and the default use the same key with other provider classes
                // or indices.
                return (MfaTokenRepository)appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(appComponent, this.resolver, 14));
            }
            case 2: {
                return (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 22));
            }
            case 3: {
                ServiceContainer appComponent = this.component;
                // Same key as case 1, but the provider is an MfaServiceFactory with index 12. For
                // example, new ServiceFactory2(c, r, 3).invoke() reaches only this line and
                // returns whatever the registry yields for that key.
                return (MfaTokenRepository)appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory(appComponent, this.resolver, 12));
            }
            case 4: {
                ServiceContainer appComponent = this.component;
                // Unlike the other token repository lookups, this one uses the
                // RealMfaTokenRepository key and an AuthServiceFactory with index 18.
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository)appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(appComponent, this.resolver, 18));
                // Kotlin's checkNotNull throws a NullPointerException with the given message if
                // the registry returned null, so this case never hands null to its caller.
                Intrinsics.checkNotNull(mfaTokenRepository, "$receiver");
                return mfaTokenRepository;
            }
            case 5: {
                ServiceContainer appComponent = this.component;
                // Builds a new repository on every call rather than going through the registry.
                // Its third argument is a lazy value: the AuthServiceFactory2 provider with index
                // 2 does not run here, only on the first read of that lazy value, and later reads
                // reuse that first result.
                return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyKt.lazy(new AuthServiceFactory2(appComponent, this.resolver, 2)));
            }
            case 6: {
                ServiceContainer appComponent = this.component;
                // New MFA gate per call, built from the container's session config, a fresh log
                // context and two lazy dependencies from MfaDependencyProvider indices 9 and 10.
                // The same pattern, with other provider pairs, recurs in cases 13, 15, 17 and 24.
                return new MfaGate(appComponent.sessionConfig, appComponent.createLogContext(), LazyKt.lazy(new MfaDependencyProvider(appComponent, this.resolver, 9)), LazyKt.lazy(new MfaDependencyProvider(appComponent, this.resolver, 10)));
            }
            case 7: {
                return (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 21));
            }
            case 8: {
                ServiceContainer appComponent = this.component;
                return (MfaTokenRepository)appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(appComponent, this.resolver, 17));
            }
            case 9: {
                // Same key and provider index as case 23, so indices 9 and 23 pass identical
                // arguments to the registry.
                return (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 11));
            }
            case 10: {
                ServiceContainer appComponent = this.component;
                return (MfaTokenRepository)appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory(appComponent, this.resolver, 4));
            }
            case 11: {
                ServiceContainer appComponent = this.component;
                // Same construction as case 5, differing only in the lazily invoked provider: an
                // MfaDependencyProvider with index 13.
                return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyKt.lazy(new MfaDependencyProvider(appComponent, this.resolver, 13)));
            }
            case 12: {
                ServiceContainer appComponent = this.component;
                // Here the lazy dependency comes from AuthDependencyProvider index 25; each call
                // still yields a distinct repository instance.
                return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyKt.lazy(new AuthDependencyProvider(appComponent, this.resolver, 25)));
            }
            case 13: {
                ServiceContainer appComponent = this.component;
                return new MfaGate(appComponent.sessionConfig, appComponent.createLogContext(), LazyKt.lazy(new MfaDependencyProvider(appComponent, this.resolver, 5)), LazyKt.lazy(new MfaDependencyProvider(appComponent, this.resolver, 6)));
            }
            case 14: {
                return (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 16));
            }
            case 15: {
                ServiceContainer appComponent = this.component;
                return new MfaGate(appComponent.sessionConfig, appComponent.createLogContext(), LazyKt.lazy(new AuthDependencyProvider(appComponent, this.resolver, 21)), LazyKt.lazy(new AuthDependencyProvider(appComponent, this.resolver, 22)));
            }
            case 16: {
                return (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 19));
            }
            case 17: {
                ServiceContainer appComponent = this.component;
                // Both lazy collaborators come from MfaServiceFactory, indices 7 and 8, bound to
                // this container and resolver.
                return new MfaGate(appComponent.sessionConfig, appComponent.createLogContext(), LazyKt.lazy(new MfaServiceFactory(appComponent, this.resolver, 7)), LazyKt.lazy(new MfaServiceFactory(appComponent, this.resolver, 8)));
            }
            case 18: {
                ServiceContainer appComponent = this.component;
                // Builds the wallet RPC graph: it first collects the session repository's inputs,
                // then wraps that repository with the signer service and MFA gate in a bridge, and
                // finally puts the bridge inside a wallet API client. The HTTP client and signer
                // service taken here are used only at the bridge and client steps further down.
                HttpClient httpClient = appComponent.createHttpClient();
                MfaProfileService mfaProfileService = appComponent.createSignerService();
                SessionStore authStateRepository = appComponent.authStateRepository();
                // Every session manager lookup in this case uses the same InternalAuthManager key,
                // but each passes a new provider with its own index (23, 24 and so on up to 29,
                // then 0).
                SessionManager sessionManager = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 23));
                RequestIdProvider analyticsIdRepository = appComponent.analyticsIdRepository();
                AuthLogger authLogger = appComponent.createLogContext();
                // Token repository for the session repository itself; a different provider
                // (AuthServiceFactory2 index 16) is passed for the passkey authenticator's
                // repository further down.
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository)this.component.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory2(appComponent, this.resolver, 18));
                AuthApi authApi = appComponent.createRequestHandler();
                SessionManager sessionManager2 = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 24));
                // The two OTP authenticators differ only in the trailing int, 1 here and 0 for the
                // next one. SessionRepository takes them in that order, so swapping them changes
                // which one fills which slot.
                OtpAuthenticator otpAuthenticator = new OtpAuthenticator(authApi, sessionManager2, appComponent.createLogContext(), 1);
                AuthApi authApi2 = appComponent.createRequestHandler();
                SessionManager sessionManager3 = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 25));
                OtpAuthenticator otpAuthenticator2 = new OtpAuthenticator(authApi2, sessionManager3, appComponent.createLogContext(), 0);
                SessionManager sessionManager4 = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 26));
                // Takes only a session manager, unlike the other helpers, which also take a
                // request handler and log context.
                ParametersWithNonce parametersWithNonce = new ParametersWithNonce(sessionManager4);
                AuthApi authApi3 = appComponent.createRequestHandler();
                SessionManager sessionManager5 = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 27));
                // The two SIWE services mirror the OTP pair but in the opposite order, 0 first and
                // then 1, and they are passed to SessionRepository in that order.
                SiweMessageService siweMessageService = new SiweMessageService(authApi3, sessionManager5, appComponent.createLogContext(), 0);
                AuthApi authApi4 = appComponent.createRequestHandler();
                SessionManager sessionManager6 = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 28));
                SiweMessageService siweMessageService2 = new SiweMessageService(authApi4, sessionManager6, appComponent.createLogContext(), 1);
                ContextProvider localStorage = appComponent.localStorage;
                PkceHelper storageProvider = appComponent.storage;
                AuthApi authApi5 = appComponent.createRequestHandler();
                SessionManager sessionManager7 = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 29));
                AuthLogger authLogger2 = appComponent.createLogContext();
                // Combines the container's localStorage and storage fields with its own request
                // handler, session manager and log context.
                AuthFlowHandler authFlowHandler = new AuthFlowHandler(localStorage, storageProvider, authApi5, sessionManager7, authLogger2);
                AuthApi authApi6 = appComponent.createRequestHandler();
                SessionManager sessionManager8 = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 0));
                PasskeyHandler walletHelper = appComponent.dispatcher;
                AuthLogger authLogger3 = appComponent.createLogContext();
                // Lazy MFA dependency for the passkey authenticator; the AuthServiceFactory2
                // provider with index 20 runs only when the authenticator first reads this value,
                // not while this case runs.
                Lazy lazy = LazyKt.lazy(new AuthServiceFactory2(appComponent, this.resolver, 20));
                // Receives six arguments, the last a token repository resolved right away under
                // the MfaTokenRepository key rather than lazily.
                PasskeyAuthenticator passkeyAuthenticator = new PasskeyAuthenticator(authApi6, sessionManager8, walletHelper, authLogger3, lazy, (MfaTokenRepository)this.component.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory2(appComponent, this.resolver, 16)));
                ServiceContainer appComponent2 = appComponent;
                // appComponent2 is the same container; createSignerService is called a second time
                // here, separate from the call at the top of this case. The thirteen arguments
                // must stay in this order.
                SessionRepository sessionRepository = new SessionRepository(authStateRepository, sessionManager, analyticsIdRepository, authLogger, mfaTokenRepository, otpAuthenticator, otpAuthenticator2, parametersWithNonce, siweMessageService, siweMessageService2, authFlowHandler, passkeyAuthenticator, appComponent2.createSignerService());
                // MFA gate resolved under the RealMfaManager key and cast to MfaGate, so a
                // registry entry of another type would throw ClassCastException.
                MfaGate mfaGate = (MfaGate)this.component.registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthServiceFactory2(appComponent, this.resolver, 17));
                // Throws a NullPointerException before the bridge is built if the registry
                // returned null for the gate.
                Intrinsics.checkNotNull(mfaGate, "$receiver");
                // Joins the signer service from the top of this case, the new session repository
                // and the gate, with a fresh log context.
                MfaSessionBridge cryptoService = new MfaSessionBridge(mfaProfileService, sessionRepository, mfaGate, appComponent.createLogContext());
                String string = appComponent2.appId;
                NetworkConfig networkConfig = appComponent2.networkConfig;
                JsonPayloadCodec jsonPayloadCodec = new JsonPayloadCodec();
                // appId and networkConfig are read directly from the container's fields; a new
                // JsonPayloadCodec is made for each client.
                WalletApiClient rpcRequestHandler = new WalletApiClient(httpClient, cryptoService, string, networkConfig, jsonPayloadCodec);
                // Case 18 wraps the client in a WalletRpcHandler; case 20 builds the same chain
                // but returns a WalletService that also takes a log context.
                return new WalletRpcHandler(rpcRequestHandler);
            }
            case 19: {
                ServiceContainer appComponent = this.component;
                // Builds and returns just the session repository, with the same steps as in cases
                // 18 and 20 but with session manager provider indices 0 to 8, skipping 6.
                SessionStore authStateRepository = appComponent.authStateRepository();
                SessionManager sessionManager = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 0));
                RequestIdProvider analyticsIdRepository = appComponent.analyticsIdRepository();
                AuthLogger authLogger = appComponent.createLogContext();
                // Providers for this case are MfaDependencyProvider indices 27 for the repository,
                // 28 for the lazy value and 26 for the passkey repository.
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository)this.component.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(appComponent, this.resolver, 27));
                AuthApi authApi = appComponent.createRequestHandler();
                SessionManager sessionManager2 = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 1));
                OtpAuthenticator otpAuthenticator = new OtpAuthenticator(authApi, sessionManager2, appComponent.createLogContext(), 1);
                AuthApi authApi2 = appComponent.createRequestHandler();
                SessionManager sessionManager3 = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 2));
                OtpAuthenticator otpAuthenticator2 = new OtpAuthenticator(authApi2, sessionManager3, appComponent.createLogContext(), 0);
                SessionManager sessionManager4 = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 3));
                ParametersWithNonce parametersWithNonce = new ParametersWithNonce(sessionManager4);
                AuthApi authApi3 = appComponent.createRequestHandler();
                SessionManager sessionManager5 = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 4));
                SiweMessageService siweMessageService = new SiweMessageService(authApi3, sessionManager5, appComponent.createLogContext(), 0);
                AuthApi authApi4 = appComponent.createRequestHandler();
                SessionManager sessionManager6 = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 5));
                SiweMessageService siweMessageService2 = new SiweMessageService(authApi4, sessionManager6, appComponent.createLogContext(), 1);
                ContextProvider localStorage = appComponent.localStorage;
                PkceHelper storageProvider = appComponent.storage;
                AuthApi authApi5 = appComponent.createRequestHandler();
                SessionManager sessionManager7 = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 7));
                AuthLogger authLogger2 = appComponent.createLogContext();
                AuthFlowHandler authFlowHandler = new AuthFlowHandler(localStorage, storageProvider, authApi5, sessionManager7, authLogger2);
                AuthApi authApi6 = appComponent.createRequestHandler();
                SessionManager sessionManager8 = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 8));
                PasskeyHandler walletHelper = appComponent.dispatcher;
                AuthLogger authLogger3 = appComponent.createLogContext();
                Lazy lazy = LazyKt.lazy(new MfaDependencyProvider(appComponent, this.resolver, 28));
                PasskeyAuthenticator passkeyAuthenticator = new PasskeyAuthenticator(authApi6, sessionManager8, walletHelper, authLogger3, lazy, (MfaTokenRepository)this.component.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(appComponent, this.resolver, 26)));
                // Returned directly, with no MFA bridge or wallet client around it.
                return new SessionRepository(authStateRepository, sessionManager, analyticsIdRepository, authLogger, mfaTokenRepository, otpAuthenticator, otpAuthenticator2, parametersWithNonce, siweMessageService, siweMessageService2, authFlowHandler, passkeyAuthenticator, appComponent.createSignerService());
            }
            case 20: {
                ServiceContainer appComponent = this.component;
                HttpClient httpClient = appComponent.createHttpClient();
                MfaProfileService mfaProfileService = appComponent.createSignerService();
                SessionStore authStateRepository = appComponent.authStateRepository();
                // Same steps as case 18, with session manager provider indices 21 to 28 and
                // MfaDependencyProvider for the token and gate lookups.
                SessionManager sessionManager = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 21));
                RequestIdProvider analyticsIdRepository = appComponent.analyticsIdRepository();
                AuthLogger authLogger = appComponent.createLogContext();
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository)this.component.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(appComponent, this.resolver, 22));
                AuthApi authApi = appComponent.createRequestHandler();
                SessionManager sessionManager2 = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 22));
                OtpAuthenticator otpAuthenticator = new OtpAuthenticator(authApi, sessionManager2, appComponent.createLogContext(), 1);
                AuthApi authApi2 = appComponent.createRequestHandler();
                SessionManager sessionManager3 = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 23));
                OtpAuthenticator otpAuthenticator2 = new OtpAuthenticator(authApi2, sessionManager3, appComponent.createLogContext(), 0);
                SessionManager sessionManager4 = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 24));
                ParametersWithNonce parametersWithNonce = new ParametersWithNonce(sessionManager4);
                AuthApi authApi3 = appComponent.createRequestHandler();
                SessionManager sessionManager5 = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 25));
                SiweMessageService siweMessageService = new SiweMessageService(authApi3, sessionManager5, appComponent.createLogContext(), 0);
                AuthApi authApi4 = appComponent.createRequestHandler();
                SessionManager sessionManager6 = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 26));
                SiweMessageService siweMessageService2 = new SiweMessageService(authApi4, sessionManager6, appComponent.createLogContext(), 1);
                ContextProvider localStorage = appComponent.localStorage;
                PkceHelper storageProvider = appComponent.storage;
                AuthApi authApi5 = appComponent.createRequestHandler();
                SessionManager sessionManager7 = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 27));
                AuthLogger authLogger2 = appComponent.createLogContext();
                AuthFlowHandler authFlowHandler = new AuthFlowHandler(localStorage, storageProvider, authApi5, sessionManager7, authLogger2);
                AuthApi authApi6 = appComponent.createRequestHandler();
                SessionManager sessionManager8 = (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 28));
                PasskeyHandler walletHelper = appComponent.dispatcher;
                AuthLogger authLogger3 = appComponent.createLogContext();
                Lazy lazy = LazyKt.lazy(new MfaDependencyProvider(appComponent, this.resolver, 24));
                PasskeyAuthenticator passkeyAuthenticator = new PasskeyAuthenticator(authApi6, sessionManager8, walletHelper, authLogger3, lazy, (MfaTokenRepository)this.component.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(appComponent, this.resolver, 20)));
                ServiceContainer appComponent2 = appComponent;
                // Thirteen arguments in the same order as in cases 18 and 19; createSignerService
                // is again called separately from the one at the top of this case.
                SessionRepository sessionRepository = new SessionRepository(authStateRepository, sessionManager, analyticsIdRepository, authLogger, mfaTokenRepository, otpAuthenticator, otpAuthenticator2, parametersWithNonce, siweMessageService, siweMessageService2, authFlowHandler, passkeyAuthenticator, appComponent2.createSignerService());
                MfaGate mfaGate = (MfaGate)this.component.registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new MfaDependencyProvider(appComponent, this.resolver, 21));
                Intrinsics.checkNotNull(mfaGate, "$receiver");
                MfaSessionBridge cryptoService = new MfaSessionBridge(mfaProfileService, sessionRepository, mfaGate, appComponent.createLogContext());
                String string = appComponent2.appId;
                NetworkConfig networkConfig = appComponent2.networkConfig;
                JsonPayloadCodec jsonPayloadCodec = new JsonPayloadCodec();
                WalletApiClient rpcRequestHandler = new WalletApiClient(httpClient, cryptoService, string, networkConfig, jsonPayloadCodec);
                // Returns a WalletService over the client, with a fresh log context as its second
                // argument.
                return new WalletService(rpcRequestHandler, appComponent.createLogContext());
            }
            case 21: {
                // Identical to case 27: same key and provider index 20.
                return (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 20));
            }
            case 22: {
                ServiceContainer appComponent = this.component;
                return (MfaTokenRepository)appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(appComponent, this.resolver, 4));
            }
            case 23: {
                return (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 11));
            }
            case 24: {
                ServiceContainer appComponent = this.component;
                // Lazy collaborators from MfaServiceFactory indices 10 and 11.
                return new MfaGate(appComponent.sessionConfig, appComponent.createLogContext(), LazyKt.lazy(new MfaServiceFactory(appComponent, this.resolver, 10)), LazyKt.lazy(new MfaServiceFactory(appComponent, this.resolver, 11)));
            }
            case 25: {
                ServiceContainer appComponent = this.component;
                // New repository whose lazy dependency is an AuthServiceFactory with index 16.
                return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyKt.lazy(new AuthServiceFactory(appComponent, this.resolver, 16)));
            }
            case 26: {
                ServiceContainer appComponent = this.component;
                // New repository whose lazy dependency is an MfaServiceFactory with index 6.
                return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyKt.lazy(new MfaServiceFactory(appComponent, this.resolver, 6)));
            }
            case 27: {
                return (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 20));
            }
            case 28: {
                // Session manager lookup with provider index 15, the last numbered case.
                return (SessionManager)this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.resolver, 15));
            }
        }
        // Reached by any index without a case, such as 29 or -1. It does not throw; it does the
        // token repository lookup with MfaDependencyProvider index 25, so a wrong index gives back
        // a repository instead of failing.
        ServiceContainer appComponent = this.component;
        return (MfaTokenRepository)appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(appComponent, this.resolver, 25));
    }
}
