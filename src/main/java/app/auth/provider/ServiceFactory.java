package app.auth.provider;

import android.content.Context;

import A1.BackoffConfig;

import B2.AuthApi;
import B2.ResourceSupplier;
import B2.SessionManager;
import B2.SessionStore;

import B3.ContextElement;

import C2.ClientConfigLambda;
import C2.JwtMfaHandler;

import C4.KeyParameter;

import D2.MfaGate;
import D2.MfaOptions;
import D2.MfaRequestFactory;

import I2.MfaTokenRepository;

import L3.AuthSupplier;

import M2.AuthDataFactory;
import M2.AuthSessionDataStoreHolder;
import M2.AuthSessionStore;
import M2.PreferencesPathProvider;

import M3.AuthHolder;
import M3.KeyedLambda;
import M3.NullChecks;

import N1.Cache;
import N1.EngineConfigBuilder;
import N1.EngineFactories;

import R1.ClientBuilder;
import R1.ClientConfigBuilder;
import R1.ClientParams;

import T1.DefaultKeys;
import T1.PluginKeys;
import T1.ServiceKeys;

import U.DataStores;

import U1.MfaProfileService;

import U2.LogSink;

import V1.LoggingKeys;

import V2.AuthLogger;

import W2.ClientWrapper;
import W2.HttpClient;
import W2.NetworkConfig;

import W3.ClientKeys;
import W3.DeferredValue;

import Y1.ResourcesPlugin;

import a.ByteUtils;

import c3.PreferencesStore;

import app.privy.security.PrivyWalletHelper;

import webview.StoreConfigLambda;
import webview.WebViewManager;

import app.rpc.RpcRouter;

import app.wallet.WebViewWalletCreator;

import k4.LazyFactory;

import k5.ContextKey;

import app.crypto.UserSignerKeyDataStoreHolder;

import wallet.api.JsonPayloadCodec;

import s0.SessionConfigBuilder;

import app.session.RequestIdProvider;
import app.session.SessionFactory;

import analytics.ClientAnalyticsIdDataStoreHolder;
import analytics.ClientAnalyticsIdRepository;

import wallet.webview.SolanaWalletImpl;
import wallet.webview.WalletConnector;

import x2.AppLogger;

import x3.Lazy;

import app.account.AuthSession;

import z0.CipherState;

/**
 * Builds or looks up one service per case index for the given container. Indexes from 25 upward,
 * and negatives, fall to default and build the Solana wallet.
 */
public final class ServiceFactory implements AuthSupplier {
    public final int caseIndex;
    public final ServiceContainer component;

    public ServiceFactory(ServiceContainer serviceContainer, int i) {
        this.caseIndex = i;
        this.component = serviceContainer;
    }

    @Override // L3.AuthSupplier
    public final Object get() {
        int i = this.caseIndex;
        ServiceContainer serviceContainer = this.component;
        // Several cases create new ServiceFactory instances with other indexes as their builders.
        // Renumbering a case breaks every reference to it elsewhere in this switch, in
        // ArgumentFactory, and in callers.
        switch (i) {
            case 0:
                // The string key and the index-11 builder go to the registry together. Changing
                // either the key or the index changes which entry later lookups share.
                MfaTokenRepository tokenRepository = (MfaTokenRepository) serviceContainer.registry.resolve("io.privy.auth.mfa.storage.RealMfaTokenRepository",  new ServiceFactory(serviceContainer, 11));
                // Fails if the registry yields null, so callers never receive a null repository.
                NullChecks.checkNotNullParameter(tokenRepository, "$receiver");
                return tokenRepository;
            case 1:
                MfaGate mfaGate = (MfaGate) serviceContainer.registry.resolve("io.privy.auth.mfa.RealMfaManager",  new ServiceFactory(serviceContainer, 9));
                NullChecks.checkNotNullParameter(mfaGate, "$receiver");
                return mfaGate;
            case 2:
                Context context = serviceContainer.context;
                // Path provider variant 1 selects this store's location. Cases 21 and 22 use
                // variants 0 and 2, so the three stores stay separate.
                PreferencesPathProvider pathProvider = new PreferencesPathProvider(context, 1);

                StoreConfigLambda mapper = new StoreConfigLambda(7);
                KeyParameter keyParam = new KeyParameter(9, mapper);
                AuthDataFactory authDataFactory = new AuthDataFactory(5, pathProvider);
                // Each call builds a new store from the key parameter and factory. The holder
                // returned below wraps exactly that store.
                PreferencesStore relay = DataStores.create(keyParam, authDataFactory);
                return new UserSignerKeyDataStoreHolder(relay);
            case 3:
                context = serviceContainer.context;
                AuthLogger log = serviceContainer.createLogContext();
                return new LogSink(context, log);
            case 4:
                NetworkConfig networkConfig = serviceContainer.networkConfig;
                AuthLogger log2 = serviceContainer.createLogContext();
                String appId = serviceContainer.appId;
                String clientId2 = serviceContainer.clientId;
                String baseUrl = serviceContainer.apiBaseUrl;
                KeyedLambda cfg = new KeyedLambda(9, log2);
                // The custom logging plugin captures log2 through cfg, so client logs go to this
                // container's log context.
                MfaProfileService plugin13 = ByteUtils.createPlugin("CustomLoggerPlugin", new ResourceSupplier(27), cfg);
                NullChecks.checkNotNullParameter(EngineFactories.DEFAULT, "engineFactory");
                EngineConfigBuilder engineConfigBuilder = new EngineConfigBuilder();
                // The engine config is enabled before the plugins are registered onto it.
                engineConfigBuilder.enabled = true;
                PluginKeys dynamicConfig = PluginKeys.RESOURCE;
                ClientConfigLambda pl1config = new ClientConfigLambda(25);
                engineConfigBuilder.register(dynamicConfig, pl1config);
                ClientConfigLambda pl2config = new ClientConfigLambda(7);
                engineConfigBuilder.register(ResourcesPlugin.INSTANCE, pl2config);
                ClientConfigLambda pl3config = new ClientConfigLambda(7);
                engineConfigBuilder.register(plugin13, pl3config);
                ClientParams clientParams2 = new ClientParams(networkConfig, appId, clientId2, baseUrl, 1);
                ContextKey contextKey = DefaultKeys.CONTEXT;
                KeyedLambda pl4config = new KeyedLambda(4, clientParams2);
                // Network config, app id, client id and base URL reach the client only through
                // this registration under ServiceKeys.PARAMS.
                engineConfigBuilder.register(ServiceKeys.PARAMS, pl4config);
                ClientConfigLambda pl5config = new ClientConfigLambda(26);
                engineConfigBuilder.register(LoggingKeys.LOGGER, pl5config);
                ClientConfigLambda block = engineConfigBuilder.block;
                NullChecks.checkNotNullParameter(block, "block");
                Object defaults = ClientBuilder.DEFAULTS;
                ClientConfigBuilder configBuilder = new ClientConfigBuilder();
                ClientConfigLambda retryBuilderLambda = new ClientConfigLambda(13);
                // The handler and the retry count of 10 are set before block runs, so block can
                // still override either value.
                configBuilder.handler = retryBuilderLambda;
                configBuilder.retries = 10;
                block.invoke(configBuilder);
                ClientBuilder builder = new ClientBuilder(configBuilder);
                Cache cfg2 = new Cache(builder, engineConfigBuilder);
                // The client must carry an element under ClientKeys.KEY. If it does not,
                // checkNotNull fails here instead of onComplete throwing on null.
                ContextElement future = cfg2.client.get(ClientKeys.KEY);
                NullChecks.checkNotNull(future);
                KeyedLambda lambda = new KeyedLambda(2, builder);
                ((DeferredValue) future).onComplete(lambda);
                ClientWrapper wrapper = new ClientWrapper(cfg2);
                return wrapper;
            case 5:
                ClientAnalyticsIdRepository analyticsIdStore = (ClientAnalyticsIdRepository) serviceContainer.registry.resolve(
                        "io.privy.analytics.persistence.RealClientAnalyticsIdDataStore",
                        new ServiceFactory(serviceContainer, 12)
                );
                NullChecks.checkNotNullParameter(analyticsIdStore, "$receiver");

                // Resolves the analytics id store through the registry via case 12, then wraps it
                // in a new RequestIdProvider on each call.
                return new RequestIdProvider(analyticsIdStore);
            case 6:
                HttpClient client = serviceContainer.createHttpClient();
                AuthLogger log3 = serviceContainer.createLogContext();
                RequestIdProvider idrepo = serviceContainer.createRequestIdProvider();
                // Fails early if the container returns no request id provider, before the session
                // config is built.
                NullChecks.checkNotNullParameter(idrepo, "clientAnalyticsIdRepository");
                SessionConfigBuilder cfg3 = new SessionConfigBuilder();
                cfg3.httpClient = client;
                cfg3.logger = log3;
                cfg3.clientIdRepository = idrepo;
                return new SessionFactory(cfg3);
            case 7:
            {
                // The holder is created empty and handed to the argument factory before the
                // manager exists. It is filled at the end of this case.
                AuthHolder holder = new AuthHolder();
                AuthApi api = serviceContainer.createRequestHandler();
                CipherState reg = serviceContainer.registry;
                // Resolving through case 8 connects the manager to the shared auth state
                // repository entry, not a private copy.
                SessionStore store = (SessionStore) reg.resolve("io.privy.auth.`internal`.RealInternalAuthStateRepository",  new ServiceFactory(serviceContainer, 8));
                NullChecks.checkNotNullParameter(store, "real");
                AuthLogger log5 = serviceContainer.createLogContext();
                JwtMfaHandler jwt = new JwtMfaHandler();
                // The refresh service comes from case 14 via the registry, so all lookups under
                // this key share one instance.
                AuthSession sess = (AuthSession) reg.resolve("io.privy.auth.RealAuthRefreshService",  new ServiceFactory(serviceContainer, 14));
                NullChecks.checkNotNullParameter(sess, "real");
                PrivyWalletHelper io = serviceContainer.ioDispatcher;
                boolean netstate = serviceContainer.networkRestored;
                AppLogger app = serviceContainer.appConfigRepository();
                AuthLogger log6 = serviceContainer.createLogContext();
                SessionStore astore = serviceContainer.authStateRepository();
                WebViewManager config = serviceContainer.config;
                WalletConnector waco = serviceContainer.webViewWalletConnector();
                serviceContainer.createLogContext();
                BackoffConfig backweb = new BackoffConfig(20);
                // The webview-facing request factory is built here with its own backoff config of
                // 20. The manager receives a separate one.
                MfaRequestFactory mfa = new MfaRequestFactory(app, log6, astore, config, waco, backweb);
                serviceContainer.createLogContext();
                BackoffConfig backsess = new BackoffConfig(20);
                // afactory captures the still-empty holder. Anything it runs that reads the holder
                // during the SessionManager constructor finds null and fails in
                // InternalAuthManagerProvider.
                ArgumentFactory afactory = new ArgumentFactory(serviceContainer, holder, 0);
                SessionManager manager = new SessionManager(api, store, log5, jwt, sess,
                        io, netstate, mfa, backsess, afactory);
                // Must follow construction. Until this line, suppliers reading the holder throw
                // the uninitialized error.
                holder.value = manager;
                return manager;
            }
            case 8:
                // Case 8 resolves the data store under its own key through case 10, which in turn
                // resolves the concrete store through case 19. Each step is a separate registry
                // entry.
                AuthSessionStore sessionDataStore = (AuthSessionStore) serviceContainer.registry.resolve("io.privy.auth.persistence.AuthSessionDataStore",  new ServiceFactory(serviceContainer, 10));
                return new SessionStore(sessionDataStore);
            case 9:
                MfaOptions mfaOptions2 = serviceContainer.mfaOptions;
                AuthLogger log9 = serviceContainer.createLogContext();
                // Both dependencies are wrapped as lazy, so the auth manager (case 17) and the
                // token repository (case 13) are not built while MfaGate is being built.
                Lazy it = LazyFactory.lazy(new ServiceFactory(serviceContainer, 17));
                Lazy it2 = LazyFactory.lazy(new ServiceFactory(serviceContainer, 13));
                return new MfaGate(mfaOptions2, log9, it, it2);
            case 10:
                AuthSessionStore realSessionStore = (AuthSessionStore) serviceContainer.registry.resolve("io.privy.auth.persistence.RealAuthSessionDataStore",  new ServiceFactory(serviceContainer, 19));
                NullChecks.checkNotNullParameter(realSessionStore, "$receiver");
                return realSessionStore;
            case 11:
                AuthSessionDataStoreHolder adholder = serviceContainer.createAuthSessionDataStoreHolder();
                Lazy func1 = serviceContainer.createScope();
                // The auth manager is lazy here too. Building the repository therefore does not
                // force case 17.
                Lazy func2 = LazyFactory.lazy(new ServiceFactory(serviceContainer, 17));
                return new MfaTokenRepository(adholder, func1, func2);
            case 12:
                ClientAnalyticsIdDataStoreHolder idDataStoreHolder = (ClientAnalyticsIdDataStoreHolder) serviceContainer.registry.resolve(
                        "io.privy.analytics.persistence.ClientAnalyticsIdDataStoreHolder",
                        new ServiceFactory(serviceContainer, 22));
                return new ClientAnalyticsIdRepository(idDataStoreHolder);
            case 13:
                // Resolves under the interface key with case 0 as builder. Case 0 resolves the
                // concrete key with case 11, so both keys lead to the same construction path.
                return (MfaTokenRepository) serviceContainer.registry.resolve("io.privy.auth.mfa.storage.MfaTokenRepository",  new ServiceFactory(serviceContainer, 0));
            case 14:
                AuthApi reqHandler = serviceContainer.createRequestHandler();
                AuthLogger log11 = serviceContainer.createLogContext();
                return new AuthSession(reqHandler, log11);
            case 15:
                WebViewManager config2 = serviceContainer.config;
                AuthLogger log12 = serviceContainer.createLogContext();
                SessionStore astore2 = serviceContainer.authStateRepository();
                return new WalletConnector(config2, log12, astore2);
            case 16:
                return new JsonPayloadCodec();
            case 17:
                // Delegates to the container. No new manager is built here.
                return serviceContainer.authManager();
            case 18:
                HttpClient httpClient18 = serviceContainer.createHttpClient();
                String appId18 = serviceContainer.appId;
                AuthLogger log18 = serviceContainer.createLogContext();
                return new AppLogger(log18, httpClient18, appId18);
            case 19:
                AuthSessionDataStoreHolder adholder2 = serviceContainer.createAuthSessionDataStoreHolder();
                // Key parameter variant 8 is used without a mapper, unlike the DataStores.create
                // calls.
                KeyParameter kperm = new KeyParameter(8);
                return new AuthSessionStore(adholder2, kperm);
            case 20:
                return serviceContainer.config;
            case 21:
                Context ctx = serviceContainer.context;
                ClientConfigLambda relayroot = new ClientConfigLambda(5);
                KeyParameter keyParam2 = new KeyParameter(9, relayroot);
                // Variant 0 is used here, distinct from cases 2 and 22, so this store has its own
                // location.
                PreferencesPathProvider pathProvider2 = new PreferencesPathProvider(ctx, 0);
                AuthDataFactory authDataFactory2 = new AuthDataFactory(0, pathProvider2);
                PreferencesStore relay2 = DataStores.create(keyParam2, authDataFactory2);
                AuthSessionDataStoreHolder adholder3 = new AuthSessionDataStoreHolder(relay2);
                return adholder3;
            case 22:
                Context ctx2 = serviceContainer.context;
                StoreConfigLambda relayroot2 = new StoreConfigLambda(14);
                KeyParameter keyParam3 = new KeyParameter(9, relayroot2);
                PreferencesPathProvider pathProvider3 = new PreferencesPathProvider(ctx2, 2);
                AuthDataFactory authDataFactory3 = new AuthDataFactory(8, pathProvider3);
                PreferencesStore relay3 = DataStores.create(keyParam3, authDataFactory3);
                ClientAnalyticsIdDataStoreHolder idholder = new ClientAnalyticsIdDataStoreHolder(relay3);
                return idholder;
            case 23:
                WebViewManager webViewConfig = serviceContainer.config;
                AuthLogger log23 = serviceContainer.createLogContext();
                WalletConnector connector23 = serviceContainer.webViewWalletConnector();
                return new WebViewWalletCreator(webViewConfig, log23, connector23);
            case 24:
                HttpClient httpClient24 = serviceContainer.createHttpClient();
                AuthLogger log24 = serviceContainer.createLogContext();
                String appId24 = serviceContainer.appId;
                return new RpcRouter(log24, httpClient24, appId24);
            default:
                WalletConnector connector = serviceContainer.webViewWalletConnector();
                WebViewManager webViewManager = serviceContainer.config;
                AuthLogger walletLog = serviceContainer.createLogContext();
                AuthLogger storeLog = serviceContainer.createLogContext();
                // The store gets its own log context, separate from the wallet's log.
                PreferencesStore preferencesStore = new PreferencesStore(26, storeLog);
                Object helperInstance = PrivyWalletHelper.instance;
                HttpClient walletClient = serviceContainer.createHttpClient();
                AuthLogger helperLog = serviceContainer.createLogContext();
                // The helper gets a fresh HTTP client and log context on each call, not shared
                // with the connector.
                PrivyWalletHelper walletHelper = new PrivyWalletHelper(walletClient, 18, helperLog);
                return new SolanaWalletImpl(connector, webViewManager, walletLog, preferencesStore, walletHelper);
        }
    }
}
