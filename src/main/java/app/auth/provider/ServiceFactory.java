/*
 * Builds the auth, storage, network and wallet services of a ServiceContainer, one kind per
 * caseIndex, each time invoke runs. Many branches do not construct anything themselves. They ask
 * serviceContainer.registry.getOrCreate for a string key, passing another ServiceFactory as the
 * builder, so one lookup can chain into others: 13 goes to 0 and then 11, 1 goes to 9, 8 goes to
 * 10 and then 19, and 5 goes to 12 and then 22. Branch 7 assembles the SessionManager and fills
 * the holder that its index-0 ArgumentFactory carries. Indexes outside 0 to 24 build the Solana
 * wallet implementation.
 */
package app.auth.provider;

import app.transaction.TransactionCodec;
import kotlinx.coroutines.CoroutineDispatcher;
import android.content.Context;

import backoff.BackoffConfig;

import account.model.AuthApi;
import account.model.ResourceSupplier;
import account.model.SessionManager;
import account.model.SessionStore;

import app.auth2.ClientConfigLambda;
import app.auth2.JwtMfaHandler;

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import app.mfa.MfaGate;
import app.mfa.MfaOptions;
import app.mfa.MfaService;

import storage.MfaTokenRepository;

import kotlin.jvm.functions.Function0;

import okio.Path;
import app.auth.session.AuthSessionDataStoreHolder;
import app.auth.session.AuthSessionStore;
import app.auth.session.PreferencesPathProvider;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import encryption.DataEncryptor;

import logging.AuthLogger;

import network.KtorProvider;
import network.HttpClient;
import network.NetworkConfig;

import androidx.datastore.core.DataStore;

import app.privy.security.PrivyWalletHelper;

import kotlinx.serialization.json.Json;
import webview.WebViewManager;

import wallet.EmbeddedWalletRepository;

import app.wallet.WebViewWalletCreator;

import kotlin.LazyKt;

import app.crypto.UserSignerKeyDataStoreHolder;

import wallet.api.JsonPayloadCodec;

import s0.SessionConfigBuilder;

import app.session.RequestIdProvider;
import app.session.SessionFactory;

import analytics.ClientAnalyticsIdDataStoreHolder;
import analytics.ClientAnalyticsIdRepository;

import wallet.webview.SolanaWalletImpl;
import wallet.webview.WalletConnector;

import appconfig.AppConfigRepository;

import kotlin.Lazy;

import app.account.AuthSession;

import app.auth.provider.LazyMap;

public final class ServiceFactory implements Function0 {
    /**
     * Selects the invoke branch; values above 24 and negative values fall to the default.
     */
    public final int caseIndex;
    public final ServiceContainer component;

    public ServiceFactory(ServiceContainer serviceContainer, int i) {
        this.caseIndex = i;
        this.component = serviceContainer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseIndex;
        ServiceContainer serviceContainer = this.component;
        switch (i) {
            case 0:
                // Index 11 is the builder handed to the registry for this key. The check only
                // rejects a null result, naming it $receiver.
                MfaTokenRepository tokenRepository = (MfaTokenRepository) serviceContainer.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository",  new ServiceFactory(serviceContainer, 11));
                Intrinsics.checkNotNullParameter(tokenRepository, "$receiver");
                return tokenRepository;
            case 1:
                // Index 9 is the builder for this key; it wires the gate to lazies of indexes 17
                // and 13.
                MfaGate mfaGate = (MfaGate) serviceContainer.registry.getOrCreate("io.privy.auth.mfa.RealMfaManager",  new ServiceFactory(serviceContainer, 9));
                Intrinsics.checkNotNullParameter(mfaGate, "$receiver");
                return mfaGate;
            case 2:
                Context context = serviceContainer.context;
                // Index 1 picks this store's path. Branches 21 and 22 build the same kind of
                // DataStore and differ only in passing 0 and 2.
                PreferencesPathProvider pathProvider = new PreferencesPathProvider(context, 1);

                ClientConfigLambda mapper = new ClientConfigLambda(5);
                // When the file is corrupted, the DataStore replaces its content with what
                // ClientConfigLambda(5) produces instead of failing the read.
                ReplaceFileCorruptionHandler keyParam = new ReplaceFileCorruptionHandler(mapper);
                // The path sits inside a Function0, so pathProvider runs when the DataStore asks
                // for its file, not while this branch runs.
                Function0 authDataFactory = () -> Path.Companion.get((String) pathProvider.invoke());
                DataStore relay = PreferenceDataStoreFactory.INSTANCE.createWithPath(keyParam, authDataFactory);
                return new UserSignerKeyDataStoreHolder(relay);
            case 3:
                context = serviceContainer.context;
                AuthLogger log = serviceContainer.createLogContext();
                return new DataEncryptor(context, log);
            case 4:
                NetworkConfig networkConfig = serviceContainer.networkConfig;
                AuthLogger log2 = serviceContainer.createLogContext();
                String appId = serviceContainer.appId;
                String clientId2 = serviceContainer.clientId;
                String baseUrl = serviceContainer.apiBaseUrl;
                // The shared ktor client: timeouts, resources, JSON, the custom logging plugin
                // (logging to log2) and the default request carrying the app and client ids.
                KtorProvider wrapper = KtorProvider.create(networkConfig, log2, appId, clientId2, baseUrl);
                return wrapper;
            case 5:
                ClientAnalyticsIdRepository analyticsIdStore = (ClientAnalyticsIdRepository) serviceContainer.registry.getOrCreate(
                        "io.privy.analytics.persistence.RealClientAnalyticsIdDataStore",
                        new ServiceFactory(serviceContainer, 12)
                );
                Intrinsics.checkNotNullParameter(analyticsIdStore, "$receiver");

                // Wraps the analytics id repository that is resolved through index 12 and then
                // index 22.
                return new RequestIdProvider(analyticsIdStore);
            case 6:
                HttpClient client = serviceContainer.createHttpClient();
                AuthLogger log3 = serviceContainer.createLogContext();
                RequestIdProvider idrepo = serviceContainer.analyticsIdRepository();
                // The null check names the dependency, so a missing repository fails here rather
                // than inside SessionFactory.
                Intrinsics.checkNotNullParameter(idrepo, "clientAnalyticsIdRepository");
                // The builder is filled by field assignment before SessionFactory is constructed
                // from it.
                SessionConfigBuilder cfg3 = new SessionConfigBuilder();
                cfg3.httpClient = client;
                cfg3.logger = log3;
                cfg3.clientIdRepository = idrepo;
                return new SessionFactory(cfg3);
            case 7:
            {
                // Starts empty; it goes to the index-0 ArgumentFactory and is filled only once the
                // SessionManager exists.
                Ref.ObjectRef holder = new Ref.ObjectRef();
                AuthApi api = serviceContainer.createRequestHandler();
                LazyMap reg = serviceContainer.registry;
                // Index 8 is the builder for this key; it wraps the session data store reached
                // through index 10.
                SessionStore store = (SessionStore) reg.getOrCreate("io.privy.auth.`internal`.RealInternalAuthStateRepository",  new ServiceFactory(serviceContainer, 8));
                Intrinsics.checkNotNullParameter(store, "real");
                AuthLogger log5 = serviceContainer.createLogContext();
                JwtMfaHandler jwt = new JwtMfaHandler();
                // Index 14 is the builder for this key, using a fresh request handler and log
                // context.
                AuthSession sess = (AuthSession) reg.getOrCreate("io.privy.auth.RealAuthRefreshService",  new ServiceFactory(serviceContainer, 14));
                Intrinsics.checkNotNullParameter(sess, "real");
                CoroutineDispatcher io = serviceContainer.ioDispatcher;
                boolean netstate = serviceContainer.debugEnabled;
                AppConfigRepository app = serviceContainer.appConfigRepository();
                AuthLogger log6 = serviceContainer.createLogContext();
                SessionStore astore = serviceContainer.authStateRepository();
                WebViewManager config = serviceContainer.config;
                WalletConnector waco = serviceContainer.webViewWalletConnector();
                serviceContainer.createLogContext();
                BackoffConfig backweb = new BackoffConfig();
                // The webview-facing request factory is built here with its own backoff config of its
                // defaults. The manager receives a separate one.
                MfaService mfa = new MfaService(app, log6, astore, config, waco, backweb);
                serviceContainer.createLogContext();
                // A second BackoffConfig, separate from backweb, that goes straight to the
                // SessionManager.
                BackoffConfig backsess = new BackoffConfig();
                // Shares holder, so this factory and the providers it creates can reach the
                // manager once the assignment below has run.
                ArgumentFactory afactory = new ArgumentFactory(serviceContainer, holder, 0);
                SessionManager manager = new SessionManager(api, store, log5, jwt, sess,
                        io, netstate, mfa, backsess, afactory);
                // Assigned after the constructor returns. Anything that reads the holder during
                // construction finds null, and an InternalAuthManagerProvider over this holder
                // would throw.
                holder.element = manager;
                return manager;
            }
            case 8:
                AuthSessionStore sessionDataStore = (AuthSessionStore) serviceContainer.registry.getOrCreate("io.privy.auth.persistence.AuthSessionDataStore",  new ServiceFactory(serviceContainer, 10));
                // Each call wraps the registry's session data store in a new SessionStore.
                return new SessionStore(sessionDataStore);
            case 9:
                MfaOptions mfaOptions2 = serviceContainer.sessionConfig;
                AuthLogger log9 = serviceContainer.createLogContext();
                // Both lookups are deferred: 17 fetches the auth manager and 13 the MFA token
                // repository, each on first use.
                Lazy it = LazyKt.lazy(new ServiceFactory(serviceContainer, 17));
                Lazy it2 = LazyKt.lazy(new ServiceFactory(serviceContainer, 13));
                return new MfaGate(mfaOptions2, log9, it, it2);
            case 10:
                // Index 10 forwards to another key whose builder is index 19.
                AuthSessionStore realSessionStore = (AuthSessionStore) serviceContainer.registry.getOrCreate("io.privy.auth.persistence.RealAuthSessionDataStore",  new ServiceFactory(serviceContainer, 19));
                Intrinsics.checkNotNullParameter(realSessionStore, "$receiver");
                return realSessionStore;
            case 11:
                AuthSessionDataStoreHolder adholder = serviceContainer.authSessionStore();
                Lazy func1 = serviceContainer.createScope();
                // Defers the auth manager lookup the same way index 9 does.
                Lazy func2 = LazyKt.lazy(new ServiceFactory(serviceContainer, 17));
                return new MfaTokenRepository(adholder, func1, func2);
            case 12:
                ClientAnalyticsIdDataStoreHolder idDataStoreHolder = (ClientAnalyticsIdDataStoreHolder) serviceContainer.registry.getOrCreate(
                        "io.privy.analytics.persistence.ClientAnalyticsIdDataStoreHolder",
                        new ServiceFactory(serviceContainer, 22));
                return new ClientAnalyticsIdRepository(idDataStoreHolder);
            case 13:
                // This key differs from the one index 0 resolves. Its builder is index 0, which
                // looks up a second key through index 11 and returns that object.
                return (MfaTokenRepository) serviceContainer.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository",  new ServiceFactory(serviceContainer, 0));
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
                // Pass-through branch: it returns the container's auth manager, and index 9 and
                // index 11 reach it lazily.
                return serviceContainer.authManager();
            case 18:
                HttpClient httpClient18 = serviceContainer.createHttpClient();
                String appId18 = serviceContainer.appId;
                AuthLogger log18 = serviceContainer.createLogContext();
                // Each call builds a new repository with a fresh HTTP client and log context.
                return new AppConfigRepository(log18, httpClient18, appId18);
            case 19:
                AuthSessionDataStoreHolder adholder2 = serviceContainer.authSessionStore();
                // The session store decodes its saved state with the default Json.
                Json kperm = Json.Default;
                return new AuthSessionStore(adholder2, kperm);
            case 20:
                // Returns the container's existing webview config unchanged.
                return serviceContainer.config;
            case 21:
                Context ctx = serviceContainer.context;
                ClientConfigLambda relayroot = new ClientConfigLambda(5);
                ReplaceFileCorruptionHandler keyParam2 = new ReplaceFileCorruptionHandler(relayroot);
                // Index 0 selects this holder's path, distinct from the argument of 1 in branch 2
                // and 2 in branch 22.
                PreferencesPathProvider pathProvider2 = new PreferencesPathProvider(ctx, 0);
                Function0 authDataFactory2 = () -> Path.Companion.get((String) pathProvider2.invoke());
                DataStore relay2 = PreferenceDataStoreFactory.INSTANCE.createWithPath(keyParam2, authDataFactory2);
                AuthSessionDataStoreHolder adholder3 = new AuthSessionDataStoreHolder(relay2);
                return adholder3;
            case 22:
                Context ctx2 = serviceContainer.context;
                ClientConfigLambda relayroot2 = new ClientConfigLambda(5);
                ReplaceFileCorruptionHandler keyParam3 = new ReplaceFileCorruptionHandler(relayroot2);
                // Index 2 selects the analytics id store's path; the corruption handling and the
                // deferred path match branches 2 and 21.
                PreferencesPathProvider pathProvider3 = new PreferencesPathProvider(ctx2, 2);
                Function0 authDataFactory3 = () -> Path.Companion.get((String) pathProvider3.invoke());
                DataStore relay3 = PreferenceDataStoreFactory.INSTANCE.createWithPath(keyParam3, authDataFactory3);
                ClientAnalyticsIdDataStoreHolder idholder = new ClientAnalyticsIdDataStoreHolder(relay3);
                return idholder;
            case 23:
                WebViewManager webViewConfig = serviceContainer.config;
                AuthLogger log23 = serviceContainer.createLogContext();
                WalletConnector connector23 = serviceContainer.webViewWalletConnector();
                // Each call builds a new creator, passing it the container's config and wallet
                // connector.
                return new WebViewWalletCreator(webViewConfig, log23, connector23);
            case 24:
                HttpClient httpClient24 = serviceContainer.createHttpClient();
                AuthLogger log24 = serviceContainer.createLogContext();
                String appId24 = serviceContainer.appId;
                // Each call builds a new repository with its own HTTP client, log context and the
                // container's app id.
                return new EmbeddedWalletRepository(log24, httpClient24, appId24);
            default:
                // Each default call builds a new codec and wallet helper. The helper gets its own
                // HTTP client and log context, separate from the two loggers given to the wallet.
                WalletConnector connector = serviceContainer.webViewWalletConnector();
                WebViewManager webViewManager = serviceContainer.config;
                AuthLogger walletLog = serviceContainer.createLogContext();
                AuthLogger storeLog = serviceContainer.createLogContext();
                TransactionCodec preferencesStore = new TransactionCodec();
                HttpClient walletClient = serviceContainer.createHttpClient();
                AuthLogger helperLog = serviceContainer.createLogContext();
                PrivyWalletHelper walletHelper = new PrivyWalletHelper(walletClient, helperLog);
                return new SolanaWalletImpl(connector, webViewManager, walletLog, preferencesStore, walletHelper);
        }
    }
}
