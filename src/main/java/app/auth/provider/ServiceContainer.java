/*
 * Holds the settings for one auth client and hands out its components. Accessors such as
 * authManager or authSessionStore look up a named entry in the container's own LazyMap, passing a
 * ServiceFactory whose selector says how to build it. createHttpClient, createRequestHandler,
 * createLogContext and createSignerService instead assemble new objects on each call from registry
 * entries and fresh parts. ComponentFactory and the other selector factories call back into these
 * methods, so the registry is the shared state that ties the object graph together.
 */
package app.auth.provider;

import android.content.Context;

import account.model.AuthApi;
import account.model.SessionManager;
import account.model.SessionStore;

import app.auth.session.AuthSessionDataStoreHolder;

import app.crypto.HpkeCipher;
import app.crypto.UserSignerKeyDataStoreHolder;

import app.mfa.MfaOptions;

import app.security.PasskeyHandler;

import app.wallet.WalletHelper;

import app.session.RequestIdProvider;

import appconfig.AppConfigRepository;

import auth.AuthFlowHandler;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import androidx.datastore.preferences.core.Preferences;

import app.auth.provider.LazyMap;

import encryption.DataEncryptor;

import kotlin.jvm.internal.Intrinsics;

import logging.AuthLogger;

import logging.LogLevel;

import network.HttpClient;

import app.security.NetworkStateManager;

import network.KtorProvider;

import network.NetworkConfig;

import context.ContextProvider;

import profile.MfaProfileService;

import pkce.PkceHelper;

import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineDispatcher;

import wallet.webview.WalletConnector;

import app.auth2.ClientConfigLambda;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import webview.WebViewManager;

public final class ServiceContainer {
   public final Context context;
   public final String appId;
   public final String clientId;
   public final LogLevel logLevel;
   public final String apiBaseUrl;
   public final WebViewManager config;
   public final PasskeyHandler dispatcher;
   public final NetworkConfig networkConfig;
   public final NetworkStateManager httpEngine;
   public final CoroutineDispatcher ioDispatcher;
   public final PkceHelper storage;
   public final ContextProvider localStorage;
   public final MfaOptions sessionConfig;
   public final boolean debugEnabled;
   /**
    * A new LazyMap per container, and every keyed lookup below goes through it.
    */
   public final LazyMap registry;

   public ServiceContainer(Context context, String appId, String clientId, LogLevel privyLogLevel, String apiBaseUrl, WebViewManager config, PasskeyHandler dispatcher, NetworkConfig networkConfig, NetworkStateManager httpEngine, CoroutineDispatcher ioDispatcher, PkceHelper storage, ContextProvider localStorage, MfaOptions sessionConfig, boolean debugEnabled) {
      // Only the log level is null-checked here; the other reference arguments are stored as
      // given.
      Intrinsics.checkNotNullParameter(privyLogLevel, "privyLogLevel");
      this.context = context;
      this.appId = appId;
      this.clientId = clientId;
      this.logLevel = privyLogLevel;
      this.apiBaseUrl = apiBaseUrl;
      this.config = config;
      this.dispatcher = dispatcher;
      this.networkConfig = networkConfig;
      this.httpEngine = httpEngine;
      this.ioDispatcher = ioDispatcher;
      this.storage = storage;
      this.localStorage = localStorage;
      this.sessionConfig = sessionConfig;
      this.debugEnabled = debugEnabled;
      this.registry = new LazyMap();
   }

   public final AppConfigRepository appConfigRepository() {
      ServiceFactory factory = new ServiceFactory(this, 18);
      return (AppConfigRepository)this.registry.getOrCreate("io.privy.appconfig.AppConfigRepository", factory);
   }

   public final AuthApi createRequestHandler() {
      // Each call builds a new AuthApi over a new HttpClient and a new logger; nothing here is
      // cached.
      return new AuthApi(this.createHttpClient(), this.createLogContext());
   }

   public final AuthSessionDataStoreHolder authSessionStore() {
      ServiceFactory factory = new ServiceFactory(this, 21);
      return (AuthSessionDataStoreHolder)this.registry.getOrCreate("io.privy.auth.persistence.AuthSessionDataStoreHolder", factory);
   }

   public final RequestIdProvider analyticsIdRepository() {
      ServiceFactory factory = new ServiceFactory(this, 5);
      return (RequestIdProvider)this.registry.getOrCreate("io.privy.analytics.ClientAnalyticsIdRepository", factory);
   }

   public final SessionManager authManager() {
      ServiceFactory factory = new ServiceFactory(this, 7);
      return (SessionManager)this.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", factory);
   }

   public final SessionStore authStateRepository() {
      ServiceFactory factory = new ServiceFactory(this, 8);
      SessionStore repository = (SessionStore)this.registry.getOrCreate("io.privy.auth.`internal`.RealInternalAuthStateRepository", factory);
      // Throws if the registry returned null, before the repository reaches the caller.
      Intrinsics.checkNotNullParameter(repository, "real");
      return repository;
   }

   public final HttpClient createHttpClient() {
      ServiceFactory factory = new ServiceFactory(this, 4);
      // The KtorProvider and the analytics id repository come from the registry. The HttpClient
      // that joins them with the engine and IO dispatcher is new on each call.
      KtorProvider ktorProvider = (KtorProvider)this.registry.getOrCreate("io.privy.network.KtorProvider", factory);
      RequestIdProvider analyticsIdRepository = this.analyticsIdRepository();
      return new HttpClient(this.httpEngine, ktorProvider, analyticsIdRepository, this.ioDispatcher);
   }

   public final Lazy createScope() {
      // Returns an unevaluated Lazy, so ServiceFactory selector 20 runs only when its value is
      // first read. Each call yields a separate Lazy.
      return LazyKt.lazy(new ServiceFactory(this, 20));
   }

   public final AuthLogger createLogContext() {
      return new AuthLogger(this.logLevel, this.appId);
   }

   public final MfaProfileService createSignerService() {
      WalletHelper walletHelper = new WalletHelper(this.createHttpClient(), 12, this.networkConfig);
      // A supplier, not an instance: every invocation builds a new HpkeCipher.
      Function0<HpkeCipher> storageHelper = () -> new HpkeCipher();
      ServiceFactory holderFactory = new ServiceFactory(this, 2);
      LazyMap registry = this.registry;
      // The signer key data store holder and the encryptor are registry entries, created by
      // ServiceFactory selectors 2 and 3.
      UserSignerKeyDataStoreHolder dataStoreHolder = (UserSignerKeyDataStoreHolder)registry.getOrCreate("io.privy.wallet.nativesigner.UserSignerKeyDataStoreHolder", holderFactory);
      DataEncryptor encryptor = (DataEncryptor)registry.getOrCreate("io.privy.encryption.TinkDataEncryptor", new ServiceFactory(this, 3));
      Intrinsics.checkNotNullParameter(encryptor, "$receiver");
      AuthLogger logger = this.createLogContext();
      Intrinsics.checkNotNullParameter(dataStoreHolder, "dataStoreHolder");
      // The handler is filled in field by field after construction. Both null checks above run
      // first, so a null encryptor or data store holder fails before any field is set.
      AuthFlowHandler handler = new AuthFlowHandler();
      handler.oAuthHandler = encryptor;
      handler.logger = logger;
      handler.pkceHelper = dataStoreHolder.dataStore;
      handler.storage = new Preferences.Key("user_signer_key_v1");
      // A new Json instance derived from Json.Default and configured by ClientConfigLambda
      // selector 0.
      handler.internalAuthManager = JsonKt.Json(Json.Default, new ClientConfigLambda(0));
      // A second, separate logger for the service itself; the handler keeps the one created above.
      AuthLogger serviceLogger = this.createLogContext();
      return new MfaProfileService(walletHelper, storageHelper, handler, serviceLogger);
   }

   public final WalletConnector webViewWalletConnector() {
      ServiceFactory factory = new ServiceFactory(this, 15);
      return (WalletConnector)this.registry.getOrCreate("io.privy.wallet.webview.WebViewWalletConnector", factory);
   }
}
