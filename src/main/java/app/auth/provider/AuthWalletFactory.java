package app.auth.provider;

import account.model.SessionManager;
import account.model.SessionStore;

import app.rpc.RpcRouter;
import app.rpc.EmbeddedWalletManager;

import app.mfa.MfaOptions;
import app.mfa.MfaGate;

import app.auth.session.AuthSessionDataStoreHolder;

import app.wallet.LazyPair;

import wallet.webview.WalletConnector;

import tokens.MfaTokenRepository;

import runtime.AuthHolder;
import runtime.NullChecks;

import functions.AuthSupplier;

import logging.AuthLogger;

import config.AppLogger;

import lazy.Lazy;

import lazyinit.LazyFactory;

import di.CipherState;

import backoff.BackoffConfig;

// Builds one auth/wallet dependency; caseId selects which binding is created.
public final class AuthWalletFactory implements AuthSupplier {
    public final int caseId;
    public final AppComponent container;
    public final AuthHolder scope;

    /**
     * Parameters arrive as (component, holder, caseId), and caseId is always last at the call
     * sites shown.
     */
    public AuthWalletFactory(AppComponent authComponent, AuthHolder authHolder, int caseId) {
        this.caseId = caseId;
        this.container = authComponent;
        this.scope = authHolder;
    }

    @Override
    public final Object create() {
        switch (this.caseId) {
            case 0:
                AppComponent component = this.container;
                CipherState registry = component.registry;
                AuthHolder scope = this.scope;
                // The key string must match exactly. The Factory3 passed with it is the creation
                // argument for the registry call, not the key.
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) registry.r("io.privy.auth.mfa.storage.RealMfaTokenRepository", new Factory3(component, scope, 10));
                // The result goes through NullChecks.e before it is returned. Case 8 and the
                // default branch return without this call.
                NullChecks.e(mfaTokenRepository, "$receiver");
                return mfaTokenRepository;
            case 1:
                AppComponent component2 = this.container;
                CipherState registry2 = component2.registry;
                AuthHolder scope2 = this.scope;
                MfaGate mfaGate = (MfaGate) registry2.r("io.privy.auth.mfa.RealMfaManager", new Factory2(component2, scope2, 6));
                NullChecks.e(mfaGate, "$receiver");
                return mfaGate;
            case 2:
                AppComponent component3 = this.container;
                CipherState registry3 = component3.registry;
                AuthHolder scope3 = this.scope;
                MfaTokenRepository mfaTokenRepository2 = (MfaTokenRepository) registry3.r("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthDependencyProvider(component3, scope3, 7));
                NullChecks.e(mfaTokenRepository2, "$receiver");
                return mfaTokenRepository2;
            case 3:
                AppComponent component4 = this.container;
                MfaOptions sessionConfig = component4.sessionConfig;
                AuthLogger log = component4.createLogContext();
                AuthHolder scope4 = this.scope;
                // Both MfaGate dependencies stay wrapped. Factory2 cases 21 and 22 run only when
                // MfaGate resolves them.
                Lazy lazyOf = LazyFactory.r(new Factory2(component4, scope4, 21));
                Lazy lazyOf2 = LazyFactory.r(new Factory2(component4, scope4, 22));
                return new MfaGate(sessionConfig, log, lazyOf, lazyOf2);
            case 4:
                AppComponent component5 = this.container;
                AuthSessionDataStoreHolder sessionStore = component5.authSessionStore();
                Lazy authScope = component5.createScope();
                AuthHolder scope5 = this.scope;
                return new MfaTokenRepository(sessionStore, authScope, LazyFactory.r(new Factory3(component5, scope5, 16)));
            case 5:
                AppComponent component6 = this.container;
                CipherState registry4 = component6.registry;
                AuthHolder scope6 = this.scope;
                MfaTokenRepository mfaTokenRepository3 = (MfaTokenRepository) registry4.r("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthDependencyProvider(component6, scope6, 13));
                NullChecks.e(mfaTokenRepository3, "$receiver");
                return mfaTokenRepository3;
            case 6:
                AppComponent component7 = this.container;
                MfaOptions sessionConfig2 = component7.sessionConfig;
                AuthLogger log2 = component7.createLogContext();
                AuthHolder scope7 = this.scope;
                Lazy lazyOf3 = LazyFactory.r(new AuthDependencyProvider(component7, scope7, 10));
                Lazy lazyOf4 = LazyFactory.r(new AuthDependencyProvider(component7, scope7, 11));
                return new MfaGate(sessionConfig2, log2, lazyOf3, lazyOf4);
            case 7:
                AppComponent component8 = this.container;
                CipherState registry5 = component8.registry;
                AuthHolder scope8 = this.scope;
                MfaTokenRepository mfaTokenRepository4 = (MfaTokenRepository) registry5.r("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthDependencyProvider(component8, scope8, 9));
                NullChecks.e(mfaTokenRepository4, "$receiver");
                return mfaTokenRepository4;
            case 8:
                AppComponent component9 = this.container;
                CipherState registry6 = component9.registry;
                AuthHolder scope9 = this.scope;
                // This key lacks the "Real" prefix that the other repository cases use, so do not
                // merge it with them.
                return (MfaTokenRepository) registry6.r("io.privy.auth.mfa.storage.MfaTokenRepository", new ComponentFactory(component9, scope9, 13));
            case 9:
                AppComponent component10 = this.container;
                CipherState registry7 = component10.registry;
                AuthHolder scope10 = this.scope;
                MfaGate mfaGate2 = (MfaGate) registry7.r("io.privy.auth.mfa.RealMfaManager", new Factory3(component10, scope10, 3));
                NullChecks.e(mfaGate2, "$receiver");
                return mfaGate2;
            case 10:
                AppComponent component11 = this.container;
                AuthLogger log3 = component11.createLogContext();
                SessionStore sessionStore2 = component11.authStateRepository();
                WalletConnector walletConnector = component11.webViewWalletConnector();
                // This is the same wiring as MfaAuthFactory case 13, except the scope-bound halves
                // come from Factory2 (18, 19 and 20) instead of Factory3. The Factory numbers 25,
                // 23 and 24 are identical in both.
                Lazy lazyOf5 = LazyFactory.r(new Factory(component11, 25));
                AuthHolder scope11 = this.scope;
                LazyPair lazyPair = new LazyPair(lazyOf5, LazyFactory.r(new Factory2(component11, scope11, 18)));
                Lazy lazyOf6 = LazyFactory.r(new Factory2(component11, scope11, 19));
                AppLogger appLogger = component11.appConfigRepository();
                Lazy lazyOf7 = LazyFactory.r(new Factory(component11, 23));
                LazyPair lazyPair2 = new LazyPair(lazyOf7, LazyFactory.r(new Factory2(component11, scope11, 20)));
                CipherState registry8 = component11.registry;
                // The RpcRouter is resolved from the registry during this call, before the manager
                // is constructed.
                RpcRouter rpcRouter = (RpcRouter) registry8.r("io.privy.wallet.EmbeddedWalletRepository", new Factory(component11, 24));
                // The result of this second createLogContext call is discarded, and log3 is what
                // the manager receives. Removing the line changes how many times createLogContext
                // is invoked here.
                component11.createLogContext();
                // Arguments are positional. The logger and the session store come first and the
                // BackoffConfig comes last, created with 20 each time.
                return new EmbeddedWalletManager(log3, sessionStore2, walletConnector, lazyPair, lazyOf6, appLogger, lazyPair2, rpcRouter, new BackoffConfig(20));
            case 11:
                AppComponent component12 = this.container;
                CipherState registry9 = component12.registry;
                AuthHolder scope12 = this.scope;
                MfaTokenRepository mfaTokenRepository5 = (MfaTokenRepository) registry9.r("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthDependencyProvider(component12, scope12, 3));
                NullChecks.e(mfaTokenRepository5, "$receiver");
                return mfaTokenRepository5;
            case 12:
                AppComponent component13 = this.container;
                CipherState registry10 = component13.registry;
                AuthHolder scope13 = this.scope;
                MfaGate mfaGate3 = (MfaGate) registry10.r("io.privy.auth.mfa.RealMfaManager", new Factory2(component13, scope13, 15));
                NullChecks.e(mfaGate3, "$receiver");
                return mfaGate3;
            case 13:
                AppComponent component14 = this.container;
                CipherState registry11 = component14.registry;
                AuthHolder scope14 = this.scope;
                MfaTokenRepository mfaTokenRepository6 = (MfaTokenRepository) registry11.r("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthDependencyProvider(component14, scope14, 16));
                NullChecks.e(mfaTokenRepository6, "$receiver");
                return mfaTokenRepository6;
            case 14:
                AppComponent component15 = this.container;
                CipherState registry12 = component15.registry;
                AuthHolder scope15 = this.scope;
                MfaTokenRepository mfaTokenRepository7 = (MfaTokenRepository) registry12.r("io.privy.auth.mfa.storage.RealMfaTokenRepository", new Factory2(component15, scope15, 5));
                NullChecks.e(mfaTokenRepository7, "$receiver");
                return mfaTokenRepository7;
            case 15:
                AppComponent component16 = this.container;
                CipherState registry13 = component16.registry;
                AuthHolder scope16 = this.scope;
                MfaGate mfaGate4 = (MfaGate) registry13.r("io.privy.auth.mfa.RealMfaManager", new Factory2(component16, scope16, 24));
                NullChecks.e(mfaGate4, "$receiver");
                return mfaGate4;
            case 16:
                AppComponent component17 = this.container;
                CipherState registry14 = component17.registry;
                AuthHolder scope17 = this.scope;
                MfaTokenRepository mfaTokenRepository8 = (MfaTokenRepository) registry14.r("io.privy.auth.mfa.storage.RealMfaTokenRepository", new Factory3(component17, scope17, 7));
                NullChecks.e(mfaTokenRepository8, "$receiver");
                return mfaTokenRepository8;
            case 17:
                AppComponent component18 = this.container;
                CipherState registry15 = component18.registry;
                AuthHolder scope18 = this.scope;
                MfaTokenRepository mfaTokenRepository9 = (MfaTokenRepository) registry15.r("io.privy.auth.mfa.storage.RealMfaTokenRepository", new Factory3(component18, scope18, 12));
                NullChecks.e(mfaTokenRepository9, "$receiver");
                return mfaTokenRepository9;
            case 18:
                AppComponent component19 = this.container;
                CipherState registry16 = component19.registry;
                AuthHolder scope19 = this.scope;
                MfaGate mfaGate5 = (MfaGate) registry16.r("io.privy.auth.mfa.RealMfaManager", new AuthDependencyProvider(component19, scope19, 8));
                NullChecks.e(mfaGate5, "$receiver");
                return mfaGate5;
            case 19:
                AppComponent component20 = this.container;
                CipherState registry17 = component20.registry;
                AuthHolder scope20 = this.scope;
                MfaTokenRepository mfaTokenRepository10 = (MfaTokenRepository) registry17.r("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthDependencyProvider(component20, scope20, 12));
                NullChecks.e(mfaTokenRepository10, "$receiver");
                return mfaTokenRepository10;
            case 20:
                AppComponent component21 = this.container;
                MfaOptions sessionConfig3 = component21.sessionConfig;
                AuthLogger log4 = component21.createLogContext();
                AuthHolder scope21 = this.scope;
                Lazy lazyOf8 = LazyFactory.r(new Factory2(component21, scope21, 2));
                Lazy lazyOf9 = LazyFactory.r(new Factory2(component21, scope21, 3));
                return new MfaGate(sessionConfig3, log4, lazyOf8, lazyOf9);
            case 21:
                AppComponent component22 = this.container;
                AuthSessionDataStoreHolder sessionStore3 = component22.authSessionStore();
                Lazy authScope2 = component22.createScope();
                AuthHolder scope22 = this.scope;
                return new MfaTokenRepository(sessionStore3, authScope2, LazyFactory.r(new Factory3(component22, scope22, 15)));
            case 22:
                AppComponent component23 = this.container;
                MfaOptions sessionConfig4 = component23.sessionConfig;
                AuthLogger log5 = component23.createLogContext();
                AuthHolder scope23 = this.scope;
                Lazy lazyOf10 = LazyFactory.r(new Factory3(component23, scope23, 25));
                Lazy lazyOf11 = LazyFactory.r(new Factory3(component23, scope23, 26));
                return new MfaGate(sessionConfig4, log5, lazyOf10, lazyOf11);
            case 23:
                AppComponent component24 = this.container;
                CipherState registry18 = component24.registry;
                AuthHolder scope24 = this.scope;
                MfaTokenRepository mfaTokenRepository11 = (MfaTokenRepository) registry18.r("io.privy.auth.mfa.storage.RealMfaTokenRepository", new Factory3(component24, scope24, 20));
                NullChecks.e(mfaTokenRepository11, "$receiver");
                return mfaTokenRepository11;
            case 24:
                AppComponent component25 = this.container;
                CipherState registry19 = component25.registry;
                AuthHolder scope25 = this.scope;
                // The factory given to the registry is this class's own case 28. That case builds
                // a new MfaTokenRepository whose wrapped dependency is MfaDependencyProvider case
                // 0, so case 24 never calls itself.
                MfaTokenRepository mfaTokenRepository12 = (MfaTokenRepository) registry19.r("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthWalletFactory(component25, scope25, 28));
                NullChecks.e(mfaTokenRepository12, "$receiver");
                return mfaTokenRepository12;
            case 25:
                AppComponent component26 = this.container;
                AuthSessionDataStoreHolder sessionStore4 = component26.authSessionStore();
                Lazy authScope3 = component26.createScope();
                AuthHolder scope26 = this.scope;
                // MfaRepositoryFactory case 0 is passed wrapped and does not run while this
                // repository is being built.
                return new MfaTokenRepository(sessionStore4, authScope3, LazyFactory.r(new MfaRepositoryFactory(component26, scope26, 0)));
            case 26:
                AppComponent component27 = this.container;
                CipherState registry20 = component27.registry;
                AuthHolder scope27 = this.scope;
                MfaGate mfaGate6 = (MfaGate) registry20.r("io.privy.auth.mfa.RealMfaManager", new AuthDependencyProvider(component27, scope27, 2));
                NullChecks.e(mfaGate6, "$receiver");
                return mfaGate6;
            case 27:
                AppComponent component28 = this.container;
                AuthSessionDataStoreHolder sessionStore5 = component28.authSessionStore();
                Lazy authScope4 = component28.createScope();
                AuthHolder scope28 = this.scope;
                return new MfaTokenRepository(sessionStore5, authScope4, LazyFactory.r(new Factory2(component28, scope28, 27)));
            case 28:
                AppComponent component29 = this.container;
                AuthSessionDataStoreHolder sessionStore6 = component29.authSessionStore();
                Lazy authScope5 = component29.createScope();
                AuthHolder scope29 = this.scope;
                // Case 28 creates a fresh repository on every call and does not consult the
                // registry. Case 24 is where the registry lookup happens.
                return new MfaTokenRepository(sessionStore6, authScope5, LazyFactory.r(new MfaDependencyProvider(component29, scope29, 0)));
            default:
                // The default branch serves caseId 29, which MfaAuthFactory's default branch
                // supplies, as well as any other unmatched value. It returns the registry's
                // SessionManager without calling NullChecks.e.
                AppComponent component30 = this.container;
                CipherState registry21 = component30.registry;
                AuthHolder scope30 = this.scope;
                return (SessionManager) registry21.r("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider2(scope30, 14));
        }
    }
}
