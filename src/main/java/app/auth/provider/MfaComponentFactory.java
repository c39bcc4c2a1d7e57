/*
 * Builds one object of the MFA and wallet graph each time it is invoked, choosing it by an integer
 * index: a token repository, an MFA gate, a session repository, a wallet API client, an RPC
 * handler around that client, or a wallet service. Many indices only ask the container's registry
 * for an object under a fixed string key and supply a nested factory that carries the same
 * container and scope plus another index. Other indices construct token repositories and gates
 * themselves from lazily resolved dependencies. The largest branches assemble a session repository
 * from OTP, SIWE, nonce, auth-flow and passkey collaborators, and some of them go on to a bridge
 * and a client. The Ref.ObjectRef scope is shared by every factory in the chain, and indices 14 to
 * 17 require its element to already hold the auth manager, while 18 to 20 obtain it through the
 * registry instead.
 */
package app.auth.provider;

import account.model.AuthApi;
import account.model.SessionManager;
import account.model.SessionStore;

import app.account.SessionRepository;
import logging.AuthLogger;
import app.auth.OtpAuthenticator;
import app.auth.ParametersWithNonce;
import app.auth.SiweMessageService;
import auth.AuthFlowHandler;
import app.auth.session.AuthSessionDataStoreHolder;
import app.security.PasskeyHandler;
import app.auth.provider.LazyMap;
import app.crypto.MfaSessionBridge;
import app.mfa.MfaGate;
import app.mfa.MfaOptions;
import profile.MfaProfileService;
import storage.MfaTokenRepository;
import network.HttpClient;
import network.NetworkConfig;
import app.session.RequestIdProvider;
import context.ContextProvider;
import pkce.PkceHelper;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import wallet.WalletService;
import passkey.PasskeyAuthenticator;
import wallet.api.JsonPayloadCodec;
import wallet.api.WalletApiClient;
import wallet.rpc.WalletRpcHandler;

/**
 * Factory that builds one MFA or wallet object, chosen by caseIndex when create() runs. Each
 * instance holds the container and scope it was made with and passes both on to the nested
 * factories it creates, so a whole object graph is built against the same ServiceContainer and
 * AuthHolder.
 */
public final class MfaComponentFactory implements Function0 {
   /**
    * Selects the branch in create(). Indices 0 to 28 have dedicated cases. Every other value,
    * including 29, negative numbers and anything larger, falls through to the default branch,
    * which builds a token repository.
    */
   public final int caseIndex;

   /**
    * Source of every collaborator: the registry, factory methods such as createLogContext,
    * createRequestHandler and createSignerService, and plain fields like appId, networkConfig,
    * localStorage, storage, dispatcher and sessionConfig. It is passed unchanged to each nested
    * factory, so the whole graph resolves against this one container.
    */
   public final ServiceContainer container;

   /**
    * Mutable holder shared by reference with every nested factory, so a value stored in its
    * element after construction is visible to all of them. Indices 14 to 17 read element as the
    * SessionManager and throw UninitializedPropertyAccessException naming internalAuthManager when
    * it is still null. Indices 18 to 20 hand the holder to InternalAuthManagerProvider instead.
    */
   public final Ref.ObjectRef scope;

   /**
    * Stores the three arguments without checking them. A null container fails only later, when
    * create() dereferences it, and any int is accepted as caseIndex.
    */
   public MfaComponentFactory(ServiceContainer container, Ref.ObjectRef scope, int caseIndex) {
      this.caseIndex = caseIndex;
      this.container = container;
      this.scope = scope;
   }

   /**
    * Function0 entry point, so an instance can be passed to registry.getOrCreate or LazyKt.lazy.
    * Each call runs create() again; nothing is cached in this object between calls.
    */
   @Override
   public final Object invoke() {
      return create();
   }

   // Builds the component selected by caseIndex.
   public final Object create() {
      // Every branch starts from the same container and scope fields. Example: index 7 calls
      // getOrCreate with the RealMfaTokenRepository key and new MfaComponentFactory(container,
      // scope, 22). If that nested factory is invoked, it takes case 22 and constructs an
      // MfaTokenRepository from the auth session store, the createScope Lazy and a lazy
      // ServiceFactory3 dependency.
      switch(this.caseIndex) {
      // Indices 0 to 3, 6, 7, 9, 11, 12, 26 and 28 all use the same RealMfaTokenRepository key and
      // differ only in the nested factory and index they supply. Here that is MfaAuthFactory with
      // index 22.
      case 0: {
         ServiceContainer component = this.container;
         LazyMap registry = component.registry;
         Ref.ObjectRef holder = this.scope;
         // The cast throws ClassCastException if the registry returns an object of another type
         // under this key.
         MfaTokenRepository repository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaAuthFactory(component, holder, 22));
         // Throws if the registry returned null, so this branch never hands a null repository to
         // its caller.
         Intrinsics.checkNotNullParameter(repository, "$receiver");
         return repository;
      }
      // Same lookup as index 0, but the supplied factory is this class with index 21. That branch
      // builds the repository with a lazy AuthDependencyProvider dependency.
      case 1: {
         ServiceContainer component = this.container;
         LazyMap registry = component.registry;
         Ref.ObjectRef holder = this.scope;
         MfaTokenRepository repository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaComponentFactory(component, holder, 21));
         Intrinsics.checkNotNullParameter(repository, "$receiver");
         return repository;
      }
      // The nested factory is MfaAuthFactory, so index 29 selects a branch of that class rather
      // than the default branch of this one.
      case 2: {
         ServiceContainer component = this.container;
         LazyMap registry = component.registry;
         Ref.ObjectRef holder = this.scope;
         MfaTokenRepository repository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaAuthFactory(component, holder, 29));
         Intrinsics.checkNotNullParameter(repository, "$receiver");
         return repository;
      }
      // Same repository lookup, here with AuthWalletFactory and index 4.
      case 3: {
         ServiceContainer component = this.container;
         LazyMap registry = component.registry;
         Ref.ObjectRef holder = this.scope;
         MfaTokenRepository repository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthWalletFactory(component, holder, 4));
         Intrinsics.checkNotNullParameter(repository, "$receiver");
         return repository;
      }
      // Indices 4, 5, 8, 10, 13 and 27 use the RealMfaManager key instead and cast the result to
      // MfaGate. The cast and the null check behave as in the repository lookups.
      case 4: {
         ServiceContainer component = this.container;
         LazyMap registry = component.registry;
         Ref.ObjectRef holder = this.scope;
         MfaGate mfaGate = (MfaGate)registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new MfaAuthFactory(component, holder, 12));
         Intrinsics.checkNotNullParameter(mfaGate, "$receiver");
         return mfaGate;
      }
      // Gate lookup supplying AuthWalletFactory with index 22.
      case 5: {
         ServiceContainer component = this.container;
         LazyMap registry = component.registry;
         Ref.ObjectRef holder = this.scope;
         MfaGate mfaGate = (MfaGate)registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthWalletFactory(component, holder, 22));
         Intrinsics.checkNotNullParameter(mfaGate, "$receiver");
         return mfaGate;
      }
      // Repository lookup supplying AuthWalletFactory with index 27.
      case 6: {
         ServiceContainer component = this.container;
         LazyMap registry = component.registry;
         Ref.ObjectRef holder = this.scope;
         MfaTokenRepository repository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthWalletFactory(component, holder, 27));
         Intrinsics.checkNotNullParameter(repository, "$receiver");
         return repository;
      }
      // The nested factory is this class with index 22. A build through this path therefore yields
      // an MfaTokenRepository whose lazy dependency comes from ServiceFactory3 with index 24.
      case 7: {
         ServiceContainer component = this.container;
         LazyMap registry = component.registry;
         Ref.ObjectRef holder = this.scope;
         MfaTokenRepository repository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaComponentFactory(component, holder, 22));
         Intrinsics.checkNotNullParameter(repository, "$receiver");
         return repository;
      }
      // Gate lookup supplying MfaAuthFactory with index 0.
      case 8: {
         ServiceContainer component = this.container;
         LazyMap registry = component.registry;
         Ref.ObjectRef holder = this.scope;
         MfaGate mfaGate = (MfaGate)registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new MfaAuthFactory(component, holder, 0));
         Intrinsics.checkNotNullParameter(mfaGate, "$receiver");
         return mfaGate;
      }
      // Index 29 has no case of its own in this class. The nested MfaComponentFactory therefore
      // reaches the default branch and builds a repository whose lazy dependency comes from
      // ServiceFactory2 with index 14.
      case 9: {
         ServiceContainer component = this.container;
         LazyMap registry = component.registry;
         Ref.ObjectRef holder = this.scope;
         MfaTokenRepository repository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaComponentFactory(component, holder, 29));
         Intrinsics.checkNotNullParameter(repository, "$receiver");
         return repository;
      }
      // Through the nested factory, index 25 builds an MfaGate whose two lazies come from
      // ServiceFactory2 with indices 0 and 1.
      case 10: {
         ServiceContainer component = this.container;
         LazyMap registry = component.registry;
         Ref.ObjectRef holder = this.scope;
         MfaGate mfaGate = (MfaGate)registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new MfaComponentFactory(component, holder, 25));
         Intrinsics.checkNotNullParameter(mfaGate, "$receiver");
         return mfaGate;
      }
      // Repository lookup supplying AuthWalletFactory with index 21.
      case 11: {
         ServiceContainer component = this.container;
         LazyMap registry = component.registry;
         Ref.ObjectRef holder = this.scope;
         MfaTokenRepository repository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthWalletFactory(component, holder, 21));
         Intrinsics.checkNotNullParameter(repository, "$receiver");
         return repository;
      }
      // Repository lookup supplying MfaAuthFactory with index 23.
      case 12: {
         ServiceContainer component = this.container;
         LazyMap registry = component.registry;
         Ref.ObjectRef holder = this.scope;
         MfaTokenRepository repository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaAuthFactory(component, holder, 23));
         Intrinsics.checkNotNullParameter(repository, "$receiver");
         return repository;
      }
      // Through the nested factory, index 23 builds the gate from ServiceFactory3 indices 28 and
      // 29.
      case 13: {
         ServiceContainer component = this.container;
         LazyMap registry = component.registry;
         Ref.ObjectRef holder = this.scope;
         MfaGate mfaGate = (MfaGate)registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new MfaComponentFactory(component, holder, 23));
         Intrinsics.checkNotNullParameter(mfaGate, "$receiver");
         return mfaGate;
      }
      // Builds a WalletApiClient in three steps: a SessionRepository from thirteen collaborators,
      // then an MfaSessionBridge over that repository, the signer service and the MFA gate, then
      // the client around the bridge. Index 16 repeats this branch with different nested indices,
      // and 15 and 17 build only the repository part. Indices 18 to 20 build the same shape but
      // fetch the auth manager from the registry.
      case 14: {
         ServiceContainer component = this.container;
         // The HTTP client and the first signer service are fetched before anything else, but they
         // are used only at the end, by the bridge and the client.
         HttpClient httpClient = component.createHttpClient();
         LazyMap registry = component.registry;
         MfaProfileService signerService = component.createSignerService();
         SessionStore sessionStore = component.authStateRepository();
         Ref.ObjectRef holder = this.scope;
         // Reads the shared auth manager from the scope. Nothing in this branch stores it, so
         // whoever owns the scope must set element before index 14 is invoked.
         Object authManager = holder.element;
         if (authManager == null) {
            // Kotlin's helper throws UninitializedPropertyAccessException with the property name
            // internalAuthManager. The throw null after it never runs, but it lets Java's flow
            // analysis see that the branch cannot continue.
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         // The cast throws ClassCastException if the holder contains something other than a
         // SessionManager.
         SessionManager sessionManager = (SessionManager)authManager;
         RequestIdProvider requestIdProvider = component.analyticsIdRepository();
         AuthLogger logger = component.createLogContext();
         // This key names the storage MfaTokenRepository, which is a different string from the
         // RealMfaTokenRepository key used by the single-lookup branches. The nested factory here
         // is AuthWalletFactory with index 17.
         MfaTokenRepository tokenRepository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthWalletFactory(component, holder, 17));
         AuthApi otpApi = component.createRequestHandler();
         // The scope is read again and rechecked before each collaborator. Each one therefore
         // receives whatever element holds at that moment, not the value cast above.
         Object otpAuthManager = holder.element;
         if (otpAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager otpSessionManager = (SessionManager)otpAuthManager;
         AuthLogger otpLogger = component.createLogContext();
         // The two OtpAuthenticator instances are built the same way except for the final int, 1
         // here and 0 below. Each one gets its own createRequestHandler and createLogContext call.
         OtpAuthenticator otpAuthenticator = new OtpAuthenticator(otpApi, otpSessionManager, otpLogger, 1);
         AuthApi secondOtpApi = component.createRequestHandler();
         Object secondOtpAuthManager = holder.element;
         if (secondOtpAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager secondOtpSessionManager = (SessionManager)secondOtpAuthManager;
         AuthLogger secondOtpLogger = component.createLogContext();
         OtpAuthenticator secondOtpAuthenticator = new OtpAuthenticator(secondOtpApi, secondOtpSessionManager, secondOtpLogger, 0);
         // The nonce check does not call createRequestHandler, because ParametersWithNonce takes
         // only the session manager.
         Object nonceAuthManager = holder.element;
         if (nonceAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager nonceSessionManager = (SessionManager)nonceAuthManager;
         ParametersWithNonce parametersWithNonce = new ParametersWithNonce(nonceSessionManager);
         AuthApi siweApi = component.createRequestHandler();
         Object siweAuthManager = holder.element;
         if (siweAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager siweSessionManager = (SessionManager)siweAuthManager;
         AuthLogger siweLogger = component.createLogContext();
         // The SIWE pair mirrors the OTP pair, but the final int comes in the opposite order: 0
         // for the first service and 1 for the second.
         SiweMessageService siweMessageService = new SiweMessageService(siweApi, siweSessionManager, siweLogger, 0);
         AuthApi secondSiweApi = component.createRequestHandler();
         Object secondSiweAuthManager = holder.element;
         if (secondSiweAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager secondSiweSessionManager = (SessionManager)secondSiweAuthManager;
         AuthLogger secondSiweLogger = component.createLogContext();
         SiweMessageService secondSiweMessageService = new SiweMessageService(secondSiweApi, secondSiweSessionManager, secondSiweLogger, 1);
         // The auth-flow handler is the only collaborator that also draws on the container's
         // localStorage and storage fields.
         ContextProvider localStorage = component.localStorage;
         PkceHelper storage = component.storage;
         AuthApi flowApi = component.createRequestHandler();
         Object flowAuthManager = holder.element;
         if (flowAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager flowSessionManager = (SessionManager)flowAuthManager;
         AuthLogger flowLogger = component.createLogContext();
         AuthFlowHandler authFlowHandler = new AuthFlowHandler(localStorage, storage, flowApi, flowSessionManager, flowLogger);
         AuthApi passkeyApi = component.createRequestHandler();
         Object passkeyAuthManager = holder.element;
         if (passkeyAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager passkeySessionManager = (SessionManager)passkeyAuthManager;
         PasskeyHandler dispatcher = component.dispatcher;
         AuthLogger passkeyLogger = component.createLogContext();
         // LazyKt.lazy defers the nested AuthWalletFactory with index 18 until the passkey
         // authenticator first reads the value, and then keeps that one result. Kotlin's default
         // lazy is synchronized, so concurrent first reads still run the factory once.
         Lazy passkeyLazy = LazyKt.lazy(new AuthWalletFactory(component, holder, 18));
         // The passkey authenticator makes its own registry call with the same storage key as the
         // repository lookup above, but supplies a different nested index, 19.
         MfaTokenRepository passkeyTokenRepository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthWalletFactory(component, holder, 19));
         PasskeyAuthenticator passkeyAuthenticator = new PasskeyAuthenticator(passkeyApi, passkeySessionManager, dispatcher, passkeyLogger, passkeyLazy, passkeyTokenRepository);
         // A second createSignerService call. The session repository receives this one, while the
         // earlier signerService goes to the bridge.
         MfaProfileService repositorySignerService = component.createSignerService();
         // Arguments are positional, and the two OTP and two SIWE instances share types, so
         // swapping either pair still compiles but changes which instance fills each slot.
         SessionRepository sessionRepository = new SessionRepository(sessionStore, sessionManager, requestIdProvider, logger, tokenRepository, otpAuthenticator, secondOtpAuthenticator, parametersWithNonce, siweMessageService, secondSiweMessageService, authFlowHandler, passkeyAuthenticator, repositorySignerService);
         // The gate lookup uses AuthWalletFactory with index 20. The null check guarantees the
         // bridge never receives a null gate.
         MfaGate mfaGate = (MfaGate)registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthWalletFactory(component, holder, 20));
         Intrinsics.checkNotNullParameter(mfaGate, "$receiver");
         AuthLogger bridgeLogger = component.createLogContext();
         // The bridge combines the signer service, the session repository and the MFA gate. It is
         // the only route by which the client below reaches any of them.
         MfaSessionBridge mfaSessionBridge = new MfaSessionBridge(signerService, sessionRepository, mfaGate, bridgeLogger);
         String appId = component.appId;
         NetworkConfig networkConfig = component.networkConfig;
         // A new codec is created for each build and is passed only to this client.
         JsonPayloadCodec codec = new JsonPayloadCodec();
         // Each invoke of index 14 builds a new client, bridge and session repository. The token
         // repositories and the gate come from the registry instead of being constructed here.
         return new WalletApiClient(httpClient, mfaSessionBridge, appId, networkConfig, codec);
      }
      // Builds only the SessionRepository, with the same collaborator order and scope checks as
      // index 14. Its nested factories are MfaAuthFactory with index 7 for the token repository, 8
      // for the passkey lazy and 9 for the passkey token lookup.
      case 15: {
         ServiceContainer component = this.container;
         SessionStore sessionStore = component.authStateRepository();
         LazyMap registry = component.registry;
         Ref.ObjectRef holder = this.scope;
         // If element is still null, this first check throws before any authenticator is created;
         // only the auth state repository has been fetched by then.
         Object authManager = holder.element;
         if (authManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager sessionManager = (SessionManager)authManager;
         RequestIdProvider requestIdProvider = component.analyticsIdRepository();
         AuthLogger logger = component.createLogContext();
         MfaTokenRepository tokenRepository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaAuthFactory(component, holder, 7));
         AuthApi otpApi = component.createRequestHandler();
         Object otpAuthManager = holder.element;
         if (otpAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager otpSessionManager = (SessionManager)otpAuthManager;
         AuthLogger otpLogger = component.createLogContext();
         OtpAuthenticator otpAuthenticator = new OtpAuthenticator(otpApi, otpSessionManager, otpLogger, 1);
         AuthApi secondOtpApi = component.createRequestHandler();
         Object secondOtpAuthManager = holder.element;
         if (secondOtpAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager secondOtpSessionManager = (SessionManager)secondOtpAuthManager;
         AuthLogger secondOtpLogger = component.createLogContext();
         OtpAuthenticator secondOtpAuthenticator = new OtpAuthenticator(secondOtpApi, secondOtpSessionManager, secondOtpLogger, 0);
         Object nonceAuthManager = holder.element;
         if (nonceAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager nonceSessionManager = (SessionManager)nonceAuthManager;
         ParametersWithNonce parametersWithNonce = new ParametersWithNonce(nonceSessionManager);
         AuthApi siweApi = component.createRequestHandler();
         Object siweAuthManager = holder.element;
         if (siweAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager siweSessionManager = (SessionManager)siweAuthManager;
         AuthLogger siweLogger = component.createLogContext();
         SiweMessageService siweMessageService = new SiweMessageService(siweApi, siweSessionManager, siweLogger, 0);
         AuthApi secondSiweApi = component.createRequestHandler();
         Object secondSiweAuthManager = holder.element;
         if (secondSiweAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager secondSiweSessionManager = (SessionManager)secondSiweAuthManager;
         AuthLogger secondSiweLogger = component.createLogContext();
         SiweMessageService secondSiweMessageService = new SiweMessageService(secondSiweApi, secondSiweSessionManager, secondSiweLogger, 1);
         ContextProvider localStorage = component.localStorage;
         PkceHelper storage = component.storage;
         AuthApi flowApi = component.createRequestHandler();
         Object flowAuthManager = holder.element;
         if (flowAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager flowSessionManager = (SessionManager)flowAuthManager;
         AuthLogger flowLogger = component.createLogContext();
         AuthFlowHandler authFlowHandler = new AuthFlowHandler(localStorage, storage, flowApi, flowSessionManager, flowLogger);
         AuthApi passkeyApi = component.createRequestHandler();
         Object passkeyAuthManager = holder.element;
         if (passkeyAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager passkeySessionManager = (SessionManager)passkeyAuthManager;
         PasskeyHandler dispatcher = component.dispatcher;
         AuthLogger passkeyLogger = component.createLogContext();
         // The lazy wraps MfaAuthFactory index 8, which runs at most once, on the passkey
         // authenticator's first read.
         Lazy passkeyLazy = LazyKt.lazy(new MfaAuthFactory(component, holder, 8));
         MfaTokenRepository passkeyTokenRepository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaAuthFactory(component, holder, 9));
         PasskeyAuthenticator passkeyAuthenticator = new PasskeyAuthenticator(passkeyApi, passkeySessionManager, dispatcher, passkeyLogger, passkeyLazy, passkeyTokenRepository);
         // This branch builds no bridge, so it calls createSignerService only once, for the
         // repository.
         MfaProfileService signerService = component.createSignerService();
         // Each invoke returns a new SessionRepository with new authenticators, while the token
         // repositories come from the registry.
         return new SessionRepository(sessionStore, sessionManager, requestIdProvider, logger, tokenRepository, otpAuthenticator, secondOtpAuthenticator, parametersWithNonce, siweMessageService, secondSiweMessageService, authFlowHandler, passkeyAuthenticator, signerService);
      }
      // Same structure and result as index 14, but every nested factory is MfaAuthFactory: index 1
      // for the token repository, 2 and 3 for the passkey lazy and token lookup, and 6 for the
      // gate.
      case 16: {
         ServiceContainer component = this.container;
         HttpClient httpClient = component.createHttpClient();
         LazyMap registry = component.registry;
         MfaProfileService signerService = component.createSignerService();
         SessionStore sessionStore = component.authStateRepository();
         Ref.ObjectRef holder = this.scope;
         Object authManager = holder.element;
         // This branch has the same precondition as index 14: the scope element must already hold
         // a SessionManager.
         if (authManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager sessionManager = (SessionManager)authManager;
         RequestIdProvider requestIdProvider = component.analyticsIdRepository();
         AuthLogger logger = component.createLogContext();
         MfaTokenRepository tokenRepository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaAuthFactory(component, holder, 1));
         AuthApi otpApi = component.createRequestHandler();
         Object otpAuthManager = holder.element;
         if (otpAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager otpSessionManager = (SessionManager)otpAuthManager;
         AuthLogger otpLogger = component.createLogContext();
         OtpAuthenticator otpAuthenticator = new OtpAuthenticator(otpApi, otpSessionManager, otpLogger, 1);
         AuthApi secondOtpApi = component.createRequestHandler();
         Object secondOtpAuthManager = holder.element;
         if (secondOtpAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager secondOtpSessionManager = (SessionManager)secondOtpAuthManager;
         AuthLogger secondOtpLogger = component.createLogContext();
         OtpAuthenticator secondOtpAuthenticator = new OtpAuthenticator(secondOtpApi, secondOtpSessionManager, secondOtpLogger, 0);
         Object nonceAuthManager = holder.element;
         if (nonceAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager nonceSessionManager = (SessionManager)nonceAuthManager;
         ParametersWithNonce parametersWithNonce = new ParametersWithNonce(nonceSessionManager);
         AuthApi siweApi = component.createRequestHandler();
         Object siweAuthManager = holder.element;
         if (siweAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager siweSessionManager = (SessionManager)siweAuthManager;
         AuthLogger siweLogger = component.createLogContext();
         SiweMessageService siweMessageService = new SiweMessageService(siweApi, siweSessionManager, siweLogger, 0);
         AuthApi secondSiweApi = component.createRequestHandler();
         Object secondSiweAuthManager = holder.element;
         if (secondSiweAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager secondSiweSessionManager = (SessionManager)secondSiweAuthManager;
         AuthLogger secondSiweLogger = component.createLogContext();
         SiweMessageService secondSiweMessageService = new SiweMessageService(secondSiweApi, secondSiweSessionManager, secondSiweLogger, 1);
         ContextProvider localStorage = component.localStorage;
         PkceHelper storage = component.storage;
         AuthApi flowApi = component.createRequestHandler();
         Object flowAuthManager = holder.element;
         if (flowAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager flowSessionManager = (SessionManager)flowAuthManager;
         AuthLogger flowLogger = component.createLogContext();
         AuthFlowHandler authFlowHandler = new AuthFlowHandler(localStorage, storage, flowApi, flowSessionManager, flowLogger);
         AuthApi passkeyApi = component.createRequestHandler();
         Object passkeyAuthManager = holder.element;
         if (passkeyAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager passkeySessionManager = (SessionManager)passkeyAuthManager;
         PasskeyHandler dispatcher = component.dispatcher;
         AuthLogger passkeyLogger = component.createLogContext();
         Lazy passkeyLazy = LazyKt.lazy(new MfaAuthFactory(component, holder, 2));
         MfaTokenRepository passkeyTokenRepository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaAuthFactory(component, holder, 3));
         PasskeyAuthenticator passkeyAuthenticator = new PasskeyAuthenticator(passkeyApi, passkeySessionManager, dispatcher, passkeyLogger, passkeyLazy, passkeyTokenRepository);
         MfaProfileService repositorySignerService = component.createSignerService();
         SessionRepository sessionRepository = new SessionRepository(sessionStore, sessionManager, requestIdProvider, logger, tokenRepository, otpAuthenticator, secondOtpAuthenticator, parametersWithNonce, siweMessageService, secondSiweMessageService, authFlowHandler, passkeyAuthenticator, repositorySignerService);
         // The gate comes from MfaAuthFactory index 6 under the RealMfaManager key and is
         // null-checked before it reaches the bridge.
         MfaGate mfaGate = (MfaGate)registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new MfaAuthFactory(component, holder, 6));
         Intrinsics.checkNotNullParameter(mfaGate, "$receiver");
         AuthLogger bridgeLogger = component.createLogContext();
         MfaSessionBridge mfaSessionBridge = new MfaSessionBridge(signerService, sessionRepository, mfaGate, bridgeLogger);
         String appId = component.appId;
         NetworkConfig networkConfig = component.networkConfig;
         JsonPayloadCodec codec = new JsonPayloadCodec();
         // The result is a WalletApiClient, as in index 14, carrying a new JsonPayloadCodec and
         // the container's appId and networkConfig.
         return new WalletApiClient(httpClient, mfaSessionBridge, appId, networkConfig, codec);
      }
      // Builds only the SessionRepository, like index 15, with AuthWalletFactory index 11 for the
      // token repository and 12 and 13 for the passkey parts.
      case 17: {
         ServiceContainer component = this.container;
         SessionStore sessionStore = component.authStateRepository();
         LazyMap registry = component.registry;
         Ref.ObjectRef holder = this.scope;
         Object authManager = holder.element;
         // Throws UninitializedPropertyAccessException if the scope has not been filled, before
         // any OTP, SIWE or passkey object exists.
         if (authManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager sessionManager = (SessionManager)authManager;
         RequestIdProvider requestIdProvider = component.analyticsIdRepository();
         AuthLogger logger = component.createLogContext();
         MfaTokenRepository tokenRepository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthWalletFactory(component, holder, 11));
         AuthApi otpApi = component.createRequestHandler();
         Object otpAuthManager = holder.element;
         if (otpAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager otpSessionManager = (SessionManager)otpAuthManager;
         AuthLogger otpLogger = component.createLogContext();
         OtpAuthenticator otpAuthenticator = new OtpAuthenticator(otpApi, otpSessionManager, otpLogger, 1);
         AuthApi secondOtpApi = component.createRequestHandler();
         Object secondOtpAuthManager = holder.element;
         if (secondOtpAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager secondOtpSessionManager = (SessionManager)secondOtpAuthManager;
         AuthLogger secondOtpLogger = component.createLogContext();
         OtpAuthenticator secondOtpAuthenticator = new OtpAuthenticator(secondOtpApi, secondOtpSessionManager, secondOtpLogger, 0);
         Object nonceAuthManager = holder.element;
         if (nonceAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager nonceSessionManager = (SessionManager)nonceAuthManager;
         ParametersWithNonce parametersWithNonce = new ParametersWithNonce(nonceSessionManager);
         AuthApi siweApi = component.createRequestHandler();
         Object siweAuthManager = holder.element;
         if (siweAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager siweSessionManager = (SessionManager)siweAuthManager;
         AuthLogger siweLogger = component.createLogContext();
         SiweMessageService siweMessageService = new SiweMessageService(siweApi, siweSessionManager, siweLogger, 0);
         AuthApi secondSiweApi = component.createRequestHandler();
         Object secondSiweAuthManager = holder.element;
         if (secondSiweAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager secondSiweSessionManager = (SessionManager)secondSiweAuthManager;
         AuthLogger secondSiweLogger = component.createLogContext();
         SiweMessageService secondSiweMessageService = new SiweMessageService(secondSiweApi, secondSiweSessionManager, secondSiweLogger, 1);
         ContextProvider localStorage = component.localStorage;
         PkceHelper storage = component.storage;
         AuthApi flowApi = component.createRequestHandler();
         Object flowAuthManager = holder.element;
         if (flowAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager flowSessionManager = (SessionManager)flowAuthManager;
         AuthLogger flowLogger = component.createLogContext();
         AuthFlowHandler authFlowHandler = new AuthFlowHandler(localStorage, storage, flowApi, flowSessionManager, flowLogger);
         AuthApi passkeyApi = component.createRequestHandler();
         Object passkeyAuthManager = holder.element;
         if (passkeyAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
         }

         SessionManager passkeySessionManager = (SessionManager)passkeyAuthManager;
         PasskeyHandler dispatcher = component.dispatcher;
         AuthLogger passkeyLogger = component.createLogContext();
         // The lazy defers AuthWalletFactory index 12, and the passkey token lookup supplies index
         // 13.
         Lazy passkeyLazy = LazyKt.lazy(new AuthWalletFactory(component, holder, 12));
         MfaTokenRepository passkeyTokenRepository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthWalletFactory(component, holder, 13));
         PasskeyAuthenticator passkeyAuthenticator = new PasskeyAuthenticator(passkeyApi, passkeySessionManager, dispatcher, passkeyLogger, passkeyLazy, passkeyTokenRepository);
         MfaProfileService signerService = component.createSignerService();
         return new SessionRepository(sessionStore, sessionManager, requestIdProvider, logger, tokenRepository, otpAuthenticator, secondOtpAuthenticator, parametersWithNonce, siweMessageService, secondSiweMessageService, authFlowHandler, passkeyAuthenticator, signerService);
      }
      // Builds the same client as index 14 and wraps it in a WalletRpcHandler. Unlike indices 14
      // to 17, this branch never reads the scope element directly and has no null checks. Each
      // SessionManager comes from the registry under the InternalAuthManager key, with an
      // InternalAuthManagerProvider that holds the scope.
      case 18: {
         ServiceContainer component = this.container;
         HttpClient httpClient = component.createHttpClient();
         MfaProfileService signerService = component.createSignerService();
         SessionStore sessionStore = component.authStateRepository();
         LazyMap registry = component.registry;
         Ref.ObjectRef holder = this.scope;
         // Each collaborator repeats this lookup with its own provider index, running from 17 to
         // 24 in this branch. A provider receives only the scope, not the container.
         SessionManager sessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 17));
         RequestIdProvider requestIdProvider = component.analyticsIdRepository();
         AuthLogger logger = component.createLogContext();
         // Token repository lookup under the storage key, supplying AuthWalletFactory with index
         // 7.
         MfaTokenRepository tokenRepository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthWalletFactory(component, holder, 7));
         AuthApi otpApi = component.createRequestHandler();
         SessionManager otpSessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 18));
         AuthLogger otpLogger = component.createLogContext();
         OtpAuthenticator otpAuthenticator = new OtpAuthenticator(otpApi, otpSessionManager, otpLogger, 1);
         AuthApi secondOtpApi = component.createRequestHandler();
         SessionManager secondOtpSessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 19));
         AuthLogger secondOtpLogger = component.createLogContext();
         OtpAuthenticator secondOtpAuthenticator = new OtpAuthenticator(secondOtpApi, secondOtpSessionManager, secondOtpLogger, 0);
         SessionManager nonceSessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 20));
         ParametersWithNonce parametersWithNonce = new ParametersWithNonce(nonceSessionManager);
         AuthApi siweApi = component.createRequestHandler();
         SessionManager siweSessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 21));
         AuthLogger siweLogger = component.createLogContext();
         SiweMessageService siweMessageService = new SiweMessageService(siweApi, siweSessionManager, siweLogger, 0);
         AuthApi secondSiweApi = component.createRequestHandler();
         SessionManager secondSiweSessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 22));
         AuthLogger secondSiweLogger = component.createLogContext();
         SiweMessageService secondSiweMessageService = new SiweMessageService(secondSiweApi, secondSiweSessionManager, secondSiweLogger, 1);
         ContextProvider localStorage = component.localStorage;
         PkceHelper storage = component.storage;
         AuthApi flowApi = component.createRequestHandler();
         SessionManager flowSessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 23));
         AuthLogger flowLogger = component.createLogContext();
         AuthFlowHandler authFlowHandler = new AuthFlowHandler(localStorage, storage, flowApi, flowSessionManager, flowLogger);
         AuthApi passkeyApi = component.createRequestHandler();
         SessionManager passkeySessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 24));
         PasskeyHandler dispatcher = component.dispatcher;
         AuthLogger passkeyLogger = component.createLogContext();
         // The lazy defers AuthWalletFactory index 9, while index 5 is supplied to the passkey
         // token lookup.
         Lazy passkeyLazy = LazyKt.lazy(new AuthWalletFactory(component, holder, 9));
         MfaTokenRepository passkeyTokenRepository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthWalletFactory(component, holder, 5));
         PasskeyAuthenticator passkeyAuthenticator = new PasskeyAuthenticator(passkeyApi, passkeySessionManager, dispatcher, passkeyLogger, passkeyLazy, passkeyTokenRepository);
         MfaProfileService repositorySignerService = component.createSignerService();
         SessionRepository sessionRepository = new SessionRepository(sessionStore, sessionManager, requestIdProvider, logger, tokenRepository, otpAuthenticator, secondOtpAuthenticator, parametersWithNonce, siweMessageService, secondSiweMessageService, authFlowHandler, passkeyAuthenticator, repositorySignerService);
         // The gate comes from AuthWalletFactory index 6 and is null-checked before the bridge is
         // built.
         MfaGate mfaGate = (MfaGate)registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthWalletFactory(component, holder, 6));
         Intrinsics.checkNotNullParameter(mfaGate, "$receiver");
         AuthLogger bridgeLogger = component.createLogContext();
         MfaSessionBridge mfaSessionBridge = new MfaSessionBridge(signerService, sessionRepository, mfaGate, bridgeLogger);
         String appId = component.appId;
         NetworkConfig networkConfig = component.networkConfig;
         JsonPayloadCodec codec = new JsonPayloadCodec();
         // The client is built exactly as in index 14, but it is not returned directly.
         WalletApiClient walletApiClient = new WalletApiClient(httpClient, mfaSessionBridge, appId, networkConfig, codec);
         // Only the RPC handler is returned, so callers reach the client through it.
         return new WalletRpcHandler(walletApiClient);
      }
      // Builds only a SessionRepository, like 15 and 17, but with registry-resolved auth managers.
      // The provider indices are 27, 28 and 29, then 0 through 4.
      case 19: {
         ServiceContainer component = this.container;
         SessionStore sessionStore = component.authStateRepository();
         LazyMap registry = component.registry;
         Ref.ObjectRef holder = this.scope;
         SessionManager sessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 27));
         RequestIdProvider requestIdProvider = component.analyticsIdRepository();
         AuthLogger logger = component.createLogContext();
         // Token repository lookup supplying AuthWalletFactory with index 24.
         MfaTokenRepository tokenRepository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthWalletFactory(component, holder, 24));
         AuthApi otpApi = component.createRequestHandler();
         SessionManager otpSessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 28));
         AuthLogger otpLogger = component.createLogContext();
         OtpAuthenticator otpAuthenticator = new OtpAuthenticator(otpApi, otpSessionManager, otpLogger, 1);
         AuthApi secondOtpApi = component.createRequestHandler();
         SessionManager secondOtpSessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 29));
         AuthLogger secondOtpLogger = component.createLogContext();
         OtpAuthenticator secondOtpAuthenticator = new OtpAuthenticator(secondOtpApi, secondOtpSessionManager, secondOtpLogger, 0);
         SessionManager nonceSessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 0));
         ParametersWithNonce parametersWithNonce = new ParametersWithNonce(nonceSessionManager);
         AuthApi siweApi = component.createRequestHandler();
         SessionManager siweSessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 1));
         AuthLogger siweLogger = component.createLogContext();
         SiweMessageService siweMessageService = new SiweMessageService(siweApi, siweSessionManager, siweLogger, 0);
         AuthApi secondSiweApi = component.createRequestHandler();
         SessionManager secondSiweSessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 2));
         AuthLogger secondSiweLogger = component.createLogContext();
         SiweMessageService secondSiweMessageService = new SiweMessageService(secondSiweApi, secondSiweSessionManager, secondSiweLogger, 1);
         ContextProvider localStorage = component.localStorage;
         PkceHelper storage = component.storage;
         AuthApi flowApi = component.createRequestHandler();
         SessionManager flowSessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 3));
         AuthLogger flowLogger = component.createLogContext();
         AuthFlowHandler authFlowHandler = new AuthFlowHandler(localStorage, storage, flowApi, flowSessionManager, flowLogger);
         AuthApi passkeyApi = component.createRequestHandler();
         SessionManager passkeySessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 4));
         PasskeyHandler dispatcher = component.dispatcher;
         AuthLogger passkeyLogger = component.createLogContext();
         // The lazy defers AuthWalletFactory index 26, and the passkey token lookup supplies index
         // 23.
         Lazy passkeyLazy = LazyKt.lazy(new AuthWalletFactory(component, holder, 26));
         MfaTokenRepository passkeyTokenRepository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthWalletFactory(component, holder, 23));
         PasskeyAuthenticator passkeyAuthenticator = new PasskeyAuthenticator(passkeyApi, passkeySessionManager, dispatcher, passkeyLogger, passkeyLazy, passkeyTokenRepository);
         MfaProfileService signerService = component.createSignerService();
         return new SessionRepository(sessionStore, sessionManager, requestIdProvider, logger, tokenRepository, otpAuthenticator, secondOtpAuthenticator, parametersWithNonce, siweMessageService, secondSiweMessageService, authFlowHandler, passkeyAuthenticator, signerService);
      }
      // Same graph as index 18, with provider indices 9 to 16 and MfaAuthFactory for the other
      // nested factories. It ends in a WalletService around the client rather than an RPC handler.
      case 20: {
         ServiceContainer component = this.container;
         HttpClient httpClient = component.createHttpClient();
         MfaProfileService signerService = component.createSignerService();
         SessionStore sessionStore = component.authStateRepository();
         LazyMap registry = component.registry;
         Ref.ObjectRef holder = this.scope;
         SessionManager sessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 9));
         RequestIdProvider requestIdProvider = component.analyticsIdRepository();
         AuthLogger logger = component.createLogContext();
         // Token repository lookup supplying MfaAuthFactory with index 19.
         MfaTokenRepository tokenRepository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaAuthFactory(component, holder, 19));
         AuthApi otpApi = component.createRequestHandler();
         SessionManager otpSessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 10));
         AuthLogger otpLogger = component.createLogContext();
         OtpAuthenticator otpAuthenticator = new OtpAuthenticator(otpApi, otpSessionManager, otpLogger, 1);
         AuthApi secondOtpApi = component.createRequestHandler();
         SessionManager secondOtpSessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 11));
         AuthLogger secondOtpLogger = component.createLogContext();
         OtpAuthenticator secondOtpAuthenticator = new OtpAuthenticator(secondOtpApi, secondOtpSessionManager, secondOtpLogger, 0);
         SessionManager nonceSessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 12));
         ParametersWithNonce parametersWithNonce = new ParametersWithNonce(nonceSessionManager);
         AuthApi siweApi = component.createRequestHandler();
         SessionManager siweSessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 13));
         AuthLogger siweLogger = component.createLogContext();
         SiweMessageService siweMessageService = new SiweMessageService(siweApi, siweSessionManager, siweLogger, 0);
         AuthApi secondSiweApi = component.createRequestHandler();
         SessionManager secondSiweSessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 14));
         AuthLogger secondSiweLogger = component.createLogContext();
         SiweMessageService secondSiweMessageService = new SiweMessageService(secondSiweApi, secondSiweSessionManager, secondSiweLogger, 1);
         ContextProvider localStorage = component.localStorage;
         PkceHelper storage = component.storage;
         AuthApi flowApi = component.createRequestHandler();
         SessionManager flowSessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 15));
         AuthLogger flowLogger = component.createLogContext();
         AuthFlowHandler authFlowHandler = new AuthFlowHandler(localStorage, storage, flowApi, flowSessionManager, flowLogger);
         AuthApi passkeyApi = component.createRequestHandler();
         SessionManager passkeySessionManager = (SessionManager)registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(holder, 16));
         PasskeyHandler dispatcher = component.dispatcher;
         AuthLogger passkeyLogger = component.createLogContext();
         // The lazy defers MfaAuthFactory index 21, while index 17 is supplied to the passkey
         // token lookup.
         Lazy passkeyLazy = LazyKt.lazy(new MfaAuthFactory(component, holder, 21));
         MfaTokenRepository passkeyTokenRepository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaAuthFactory(component, holder, 17));
         PasskeyAuthenticator passkeyAuthenticator = new PasskeyAuthenticator(passkeyApi, passkeySessionManager, dispatcher, passkeyLogger, passkeyLazy, passkeyTokenRepository);
         MfaProfileService repositorySignerService = component.createSignerService();
         SessionRepository sessionRepository = new SessionRepository(sessionStore, sessionManager, requestIdProvider, logger, tokenRepository, otpAuthenticator, secondOtpAuthenticator, parametersWithNonce, siweMessageService, secondSiweMessageService, authFlowHandler, passkeyAuthenticator, repositorySignerService);
         // The gate comes from MfaAuthFactory index 18 and is null-checked before the bridge.
         MfaGate mfaGate = (MfaGate)registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new MfaAuthFactory(component, holder, 18));
         Intrinsics.checkNotNullParameter(mfaGate, "$receiver");
         AuthLogger bridgeLogger = component.createLogContext();
         MfaSessionBridge mfaSessionBridge = new MfaSessionBridge(signerService, sessionRepository, mfaGate, bridgeLogger);
         String appId = component.appId;
         NetworkConfig networkConfig = component.networkConfig;
         JsonPayloadCodec codec = new JsonPayloadCodec();
         WalletApiClient walletApiClient = new WalletApiClient(httpClient, mfaSessionBridge, appId, networkConfig, codec);
         // The service gets one more log context of its own, separate from those of the client's
         // collaborators.
         AuthLogger serviceLogger = component.createLogContext();
         return new WalletService(walletApiClient, serviceLogger);
      }
      // Constructs the repository directly instead of consulting the registry. Index 1 of this
      // class supplies this branch to the registry.
      case 21: {
         ServiceContainer component = this.container;
         AuthSessionDataStoreHolder sessionStore = component.authSessionStore();
         // The Lazy from createScope is passed to the repository without being read here.
         Lazy lazyScope = component.createScope();
         Ref.ObjectRef holder = this.scope;
         // AuthDependencyProvider index 0 runs at most once, on the first read of this lazy, not
         // during this build.
         Lazy dependencyLazy = LazyKt.lazy(new AuthDependencyProvider(component, holder, 0));
         return new MfaTokenRepository(sessionStore, lazyScope, dependencyLazy);
      }
      // Same construction as index 21, with the dependency from ServiceFactory3 index 24. Index 7
      // of this class supplies this branch to the registry.
      case 22: {
         ServiceContainer component = this.container;
         AuthSessionDataStoreHolder sessionStore = component.authSessionStore();
         Lazy lazyScope = component.createScope();
         Ref.ObjectRef holder = this.scope;
         Lazy dependencyLazy = LazyKt.lazy(new ServiceFactory3(component, holder, 24));
         return new MfaTokenRepository(sessionStore, lazyScope, dependencyLazy);
      }
      // Builds a gate from the container's sessionConfig, a log context and two lazies backed by
      // ServiceFactory3 indices 28 and 29. Index 13 of this class supplies this branch to the
      // registry.
      case 23: {
         ServiceContainer component = this.container;
         MfaOptions options = component.sessionConfig;
         AuthLogger logger = component.createLogContext();
         Ref.ObjectRef holder = this.scope;
         // Neither lazy is read here. Each nested factory runs only when the gate first reads its
         // value.
         Lazy firstLazy = LazyKt.lazy(new ServiceFactory3(component, holder, 28));
         Lazy secondLazy = LazyKt.lazy(new ServiceFactory3(component, holder, 29));
         return new MfaGate(options, logger, firstLazy, secondLazy);
      }
      // Repository built like index 21, with its lazy dependency from ServiceFactory2 index 16.
      case 24: {
         ServiceContainer component = this.container;
         AuthSessionDataStoreHolder sessionStore = component.authSessionStore();
         Lazy lazyScope = component.createScope();
         Ref.ObjectRef holder = this.scope;
         Lazy dependencyLazy = LazyKt.lazy(new ServiceFactory2(component, holder, 16));
         return new MfaTokenRepository(sessionStore, lazyScope, dependencyLazy);
      }
      // Gate built like index 23, but its two lazies come from ServiceFactory2 indices 0 and 1.
      // Index 10 of this class supplies this branch to the registry.
      case 25: {
         ServiceContainer component = this.container;
         MfaOptions options = component.sessionConfig;
         AuthLogger logger = component.createLogContext();
         Ref.ObjectRef holder = this.scope;
         Lazy firstLazy = LazyKt.lazy(new ServiceFactory2(component, holder, 0));
         Lazy secondLazy = LazyKt.lazy(new ServiceFactory2(component, holder, 1));
         return new MfaGate(options, logger, firstLazy, secondLazy);
      }
      // Repository lookup, like index 0, supplying ServiceFactory3 with index 27.
      case 26: {
         ServiceContainer component = this.container;
         LazyMap registry = component.registry;
         Ref.ObjectRef holder = this.scope;
         MfaTokenRepository repository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory3(component, holder, 27));
         Intrinsics.checkNotNullParameter(repository, "$receiver");
         return repository;
      }
      // Gate lookup supplying ServiceFactory3 with index 0.
      case 27: {
         ServiceContainer component = this.container;
         LazyMap registry = component.registry;
         Ref.ObjectRef holder = this.scope;
         MfaGate mfaGate = (MfaGate)registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new ServiceFactory3(component, holder, 0));
         Intrinsics.checkNotNullParameter(mfaGate, "$receiver");
         return mfaGate;
      }
      // Repository lookup supplying ServiceFactory3 with index 14.
      case 28: {
         ServiceContainer component = this.container;
         LazyMap registry = component.registry;
         Ref.ObjectRef holder = this.scope;
         MfaTokenRepository repository = (MfaTokenRepository)registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory3(component, holder, 14));
         Intrinsics.checkNotNullParameter(repository, "$receiver");
         return repository;
      }
      // Handles 29 and every index outside 0 to 28, including negatives, by building a repository
      // like index 21 with its dependency from ServiceFactory2 index 14. Index 9 reaches this
      // branch by passing 29.
      default: {
         ServiceContainer component = this.container;
         AuthSessionDataStoreHolder sessionStore = component.authSessionStore();
         Lazy lazyScope = component.createScope();
         Ref.ObjectRef holder = this.scope;
         Lazy dependencyLazy = LazyKt.lazy(new ServiceFactory2(component, holder, 14));
         return new MfaTokenRepository(sessionStore, lazyScope, dependencyLazy);
      }
      }
   }
}
