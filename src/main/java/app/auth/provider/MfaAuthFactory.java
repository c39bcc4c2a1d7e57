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

// Builds one auth/MFA dependency; caseId selects which binding is created.
public final class MfaAuthFactory implements AuthSupplier {
    public final int caseId;
    public final AppComponent container;
    public final AuthHolder scope;

    /**
     * The argument order (component, holder, caseId) differs from the field assignment order.
     * Every call site in these files passes the case number last.
     */
    public MfaAuthFactory(AppComponent authComponent, AuthHolder authHolder, int caseId) {
        this.caseId = caseId;
        this.container = authComponent;
        this.scope = authHolder;
    }

    @Override
    public final Object create() {
        switch (this.caseId) {
            case 0:
                AppComponent component = this.container;
                MfaOptions sessionConfig = component.sessionConfig;
                AuthLogger log = component.createLogContext();
                AuthHolder scope = this.scope;
                // The two Factory2 instances are wrapped with LazyFactory.r instead of being
                // called here. MfaGate receives them still wrapped, and their own cases run only
                // when they are resolved.
                Lazy lazyOf = LazyFactory.r(new Factory2(component, scope, 28));
                Lazy lazyOf2 = LazyFactory.r(new Factory2(component, scope, 29));
                return new MfaGate(sessionConfig, log, lazyOf, lazyOf2);
            case 1:
                AppComponent component2 = this.container;
                CipherState registry = component2.registry;
                AuthHolder scope2 = this.scope;
                // The registry lookup uses an exact key string, and the factory is handed over
                // with it. Many cases pass the same key with different factories, so changing one
                // key string moves that case onto a different entry.
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) registry.r("io.privy.auth.mfa.storage.RealMfaTokenRepository", new Factory3(component2, scope2, 1));
                // This case, like every registry case that returns an MfaTokenRepository or
                // MfaGate, passes the result to NullChecks.e before returning it. Cases 10, 11 and
                // 28 return their registry result without that call.
                NullChecks.e(mfaTokenRepository, "$receiver");
                return mfaTokenRepository;
            case 2:
                AppComponent component3 = this.container;
                CipherState registry2 = component3.registry;
                AuthHolder scope3 = this.scope;
                MfaGate mfaGate = (MfaGate) registry2.r("io.privy.auth.mfa.RealMfaManager", new Factory2(component3, scope3, 17));
                NullChecks.e(mfaGate, "$receiver");
                return mfaGate;
            case 3:
                AppComponent component4 = this.container;
                CipherState registry3 = component4.registry;
                AuthHolder scope4 = this.scope;
                MfaTokenRepository mfaTokenRepository2 = (MfaTokenRepository) registry3.r("io.privy.auth.mfa.storage.RealMfaTokenRepository", new Factory2(component4, scope4, 11));
                NullChecks.e(mfaTokenRepository2, "$receiver");
                return mfaTokenRepository2;
            case 4:
                AppComponent component5 = this.container;
                AuthSessionDataStoreHolder sessionStore = component5.authSessionStore();
                Lazy authScope = component5.createScope();
                AuthHolder scope5 = this.scope;
                // The third constructor argument stays wrapped. Its AuthServiceFactory case 20 is
                // not run while this repository is being built.
                return new MfaTokenRepository(sessionStore, authScope, LazyFactory.r(new AuthServiceFactory(component5, scope5, 20)));
            case 5:
                AppComponent component6 = this.container;
                CipherState registry4 = component6.registry;
                AuthHolder scope6 = this.scope;
                MfaTokenRepository mfaTokenRepository3 = (MfaTokenRepository) registry4.r("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ComponentFactory(component6, scope6, 9));
                NullChecks.e(mfaTokenRepository3, "$receiver");
                return mfaTokenRepository3;
            case 6:
                AppComponent component7 = this.container;
                MfaOptions sessionConfig2 = component7.sessionConfig;
                AuthLogger log2 = component7.createLogContext();
                AuthHolder scope7 = this.scope;
                Lazy lazyOf3 = LazyFactory.r(new Factory3(component7, scope7, 4));
                Lazy lazyOf4 = LazyFactory.r(new Factory3(component7, scope7, 6));
                return new MfaGate(sessionConfig2, log2, lazyOf3, lazyOf4);
            case 7:
                AppComponent component8 = this.container;
                CipherState registry5 = component8.registry;
                AuthHolder scope8 = this.scope;
                MfaTokenRepository mfaTokenRepository4 = (MfaTokenRepository) registry5.r("io.privy.auth.mfa.storage.RealMfaTokenRepository", new Factory3(component8, scope8, 13));
                NullChecks.e(mfaTokenRepository4, "$receiver");
                return mfaTokenRepository4;
            case 8:
                AppComponent component9 = this.container;
                CipherState registry6 = component9.registry;
                AuthHolder scope9 = this.scope;
                MfaGate mfaGate2 = (MfaGate) registry6.r("io.privy.auth.mfa.RealMfaManager", new AuthDependencyProvider(component9, scope9, 4));
                NullChecks.e(mfaGate2, "$receiver");
                return mfaGate2;
            case 9:
                AppComponent component10 = this.container;
                CipherState registry7 = component10.registry;
                AuthHolder scope10 = this.scope;
                MfaTokenRepository mfaTokenRepository5 = (MfaTokenRepository) registry7.r("io.privy.auth.mfa.storage.RealMfaTokenRepository", new Factory3(component10, scope10, 23));
                NullChecks.e(mfaTokenRepository5, "$receiver");
                return mfaTokenRepository5;
            case 10:
                AppComponent component11 = this.container;
                CipherState registry8 = component11.registry;
                AuthHolder scope11 = this.scope;
                // This nested provider takes only the scope and a number, not the container,
                // unlike the other nested factories in this class.
                return (SessionManager) registry8.r("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider2(scope11, 7));
            case 11:
                AppComponent component12 = this.container;
                CipherState registry9 = component12.registry;
                AuthHolder scope12 = this.scope;
                // The key here is "io.privy.auth.mfa.storage.MfaTokenRepository", not the
                // "RealMfaTokenRepository" string used by the other repository cases. Keep the two
                // strings distinct when editing either one.
                return (MfaTokenRepository) registry9.r("io.privy.auth.mfa.storage.MfaTokenRepository", new Factory3(component12, scope12, 11));
            case 12:
                AppComponent component13 = this.container;
                MfaOptions sessionConfig3 = component13.sessionConfig;
                AuthLogger log3 = component13.createLogContext();
                AuthHolder scope13 = this.scope;
                Lazy lazyOf5 = LazyFactory.r(new Factory2(component13, scope13, 7));
                Lazy lazyOf6 = LazyFactory.r(new Factory2(component13, scope13, 8));
                return new MfaGate(sessionConfig3, log3, lazyOf5, lazyOf6);
            case 13:
                AppComponent component14 = this.container;
                AuthLogger log4 = component14.createLogContext();
                SessionStore sessionStore2 = component14.authStateRepository();
                WalletConnector walletConnector = component14.webViewWalletConnector();
                // The wallet manager receives two LazyPairs. Each pairs a Factory that takes no
                // scope with a scope-bound Factory3 (17, then 19), and the order inside each pair
                // follows the constructor's parameter order.
                Lazy lazyOf7 = LazyFactory.r(new Factory(component14, 25));
                AuthHolder scope14 = this.scope;
                LazyPair lazyPair = new LazyPair(lazyOf7, LazyFactory.r(new Factory3(component14, scope14, 17)));
                Lazy lazyOf8 = LazyFactory.r(new Factory3(component14, scope14, 18));
                AppLogger appLogger = component14.appConfigRepository();
                Lazy lazyOf9 = LazyFactory.r(new Factory(component14, 23));
                LazyPair lazyPair2 = new LazyPair(lazyOf9, LazyFactory.r(new Factory3(component14, scope14, 19)));
                CipherState registry10 = component14.registry;
                // The RpcRouter is fetched from the registry now, while the wrapped dependencies
                // around it are not. The factory passed here takes no scope.
                RpcRouter rpcRouter = (RpcRouter) registry10.r("io.privy.wallet.EmbeddedWalletRepository", new Factory(component14, 24));
                // This second createLogContext call discards its result. The logger handed to the
                // constructor is log4 from the first call. Deleting this line changes how many
                // times createLogContext runs for this case.
                component14.createLogContext();
                // Nine constructor arguments are passed by position. The BackoffConfig is built
                // with 20 on every call and is not shared between calls.
                return new EmbeddedWalletManager(log4, sessionStore2, walletConnector, lazyPair, lazyOf8, appLogger, lazyPair2, rpcRouter, new BackoffConfig(20));
            case 14:
                AppComponent component15 = this.container;
                MfaOptions sessionConfig4 = component15.sessionConfig;
                AuthLogger log5 = component15.createLogContext();
                AuthHolder scope15 = this.scope;
                Lazy lazyOf10 = LazyFactory.r(new ComponentFactory(component15, scope15, 16));
                Lazy lazyOf11 = LazyFactory.r(new ComponentFactory(component15, scope15, 17));
                return new MfaGate(sessionConfig4, log5, lazyOf10, lazyOf11);
            case 15:
                AppComponent component16 = this.container;
                MfaOptions sessionConfig5 = component16.sessionConfig;
                AuthLogger log6 = component16.createLogContext();
                AuthHolder scope16 = this.scope;
                Lazy lazyOf12 = LazyFactory.r(new Factory3(component16, scope16, 8));
                Lazy lazyOf13 = LazyFactory.r(new Factory3(component16, scope16, 9));
                return new MfaGate(sessionConfig5, log6, lazyOf12, lazyOf13);
            case 16:
                AppComponent component17 = this.container;
                AuthSessionDataStoreHolder sessionStore3 = component17.authSessionStore();
                Lazy authScope2 = component17.createScope();
                AuthHolder scope17 = this.scope;
                // This is the same repository shape as case 4, but the third dependency comes from
                // Factory3 case 2 instead.
                return new MfaTokenRepository(sessionStore3, authScope2, LazyFactory.r(new Factory3(component17, scope17, 2)));
            case 17:
                AppComponent component18 = this.container;
                CipherState registry11 = component18.registry;
                AuthHolder scope18 = this.scope;
                MfaTokenRepository mfaTokenRepository6 = (MfaTokenRepository) registry11.r("io.privy.auth.mfa.storage.RealMfaTokenRepository", new Factory2(component18, scope18, 26));
                NullChecks.e(mfaTokenRepository6, "$receiver");
                return mfaTokenRepository6;
            case 18:
                AppComponent component19 = this.container;
                MfaOptions sessionConfig6 = component19.sessionConfig;
                AuthLogger log7 = component19.createLogContext();
                AuthHolder scope19 = this.scope;
                Lazy lazyOf14 = LazyFactory.r(new Factory3(component19, scope19, 21));
                Lazy lazyOf15 = LazyFactory.r(new Factory3(component19, scope19, 22));
                return new MfaGate(sessionConfig6, log7, lazyOf14, lazyOf15);
            case 19:
                AppComponent component20 = this.container;
                CipherState registry12 = component20.registry;
                AuthHolder scope20 = this.scope;
                MfaTokenRepository mfaTokenRepository7 = (MfaTokenRepository) registry12.r("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthDependencyProvider(component20, scope20, 1));
                NullChecks.e(mfaTokenRepository7, "$receiver");
                return mfaTokenRepository7;
            case 20:
                AppComponent component21 = this.container;
                CipherState registry13 = component21.registry;
                AuthHolder scope21 = this.scope;
                MfaTokenRepository mfaTokenRepository8 = (MfaTokenRepository) registry13.r("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(component21, scope21, 8));
                NullChecks.e(mfaTokenRepository8, "$receiver");
                return mfaTokenRepository8;
            case 21:
                AppComponent component22 = this.container;
                CipherState registry14 = component22.registry;
                AuthHolder scope22 = this.scope;
                MfaGate mfaGate3 = (MfaGate) registry14.r("io.privy.auth.mfa.RealMfaManager", new AuthDependencyProvider(component22, scope22, 5));
                NullChecks.e(mfaGate3, "$receiver");
                return mfaGate3;
            case 22:
                AppComponent component23 = this.container;
                AuthSessionDataStoreHolder sessionStore4 = component23.authSessionStore();
                Lazy authScope3 = component23.createScope();
                AuthHolder scope23 = this.scope;
                return new MfaTokenRepository(sessionStore4, authScope3, LazyFactory.r(new Factory2(component23, scope23, 23)));
            case 23:
                AppComponent component24 = this.container;
                AuthSessionDataStoreHolder sessionStore5 = component24.authSessionStore();
                Lazy authScope4 = component24.createScope();
                AuthHolder scope24 = this.scope;
                return new MfaTokenRepository(sessionStore5, authScope4, LazyFactory.r(new AuthDependencyProvider(component24, scope24, 15)));
            case 24:
                AppComponent component25 = this.container;
                CipherState registry15 = component25.registry;
                AuthHolder scope25 = this.scope;
                MfaTokenRepository mfaTokenRepository9 = (MfaTokenRepository) registry15.r("io.privy.auth.mfa.storage.RealMfaTokenRepository", new Factory2(component25, scope25, 12));
                NullChecks.e(mfaTokenRepository9, "$receiver");
                return mfaTokenRepository9;
            case 25:
                AppComponent component26 = this.container;
                CipherState registry16 = component26.registry;
                AuthHolder scope26 = this.scope;
                MfaGate mfaGate4 = (MfaGate) registry16.r("io.privy.auth.mfa.RealMfaManager", new Factory2(component26, scope26, 13));
                NullChecks.e(mfaGate4, "$receiver");
                return mfaGate4;
            case 26:
                AppComponent component27 = this.container;
                CipherState registry17 = component27.registry;
                AuthHolder scope27 = this.scope;
                MfaTokenRepository mfaTokenRepository10 = (MfaTokenRepository) registry17.r("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthDependencyProvider(component27, scope27, 14));
                NullChecks.e(mfaTokenRepository10, "$receiver");
                return mfaTokenRepository10;
            case 27:
                AppComponent component28 = this.container;
                MfaOptions sessionConfig7 = component28.sessionConfig;
                AuthLogger log8 = component28.createLogContext();
                AuthHolder scope28 = this.scope;
                Lazy lazyOf16 = LazyFactory.r(new Factory2(component28, scope28, 9));
                Lazy lazyOf17 = LazyFactory.r(new Factory2(component28, scope28, 10));
                return new MfaGate(sessionConfig7, log8, lazyOf16, lazyOf17);
            case 28:
                AppComponent component29 = this.container;
                CipherState registry18 = component29.registry;
                AuthHolder scope29 = this.scope;
                // InternalAuthManagerLookup is a separate class from the
                // InternalAuthManagerProvider2 used in case 10, even though both use the same
                // registry key.
                return (SessionManager) registry18.r("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(scope29, 5));
            default:
                AppComponent component30 = this.container;
                // For example, caseId 29 lands here. It builds a repository whose wrapped
                // dependency is AuthWalletFactory case 29, and that in turn hits
                // AuthWalletFactory's default branch and returns the InternalAuthManager
                // SessionManager from the registry.
                AuthSessionDataStoreHolder sessionStore6 = component30.authSessionStore();
                Lazy authScope5 = component30.createScope();
                AuthHolder scope30 = this.scope;
                return new MfaTokenRepository(sessionStore6, authScope5, LazyFactory.r(new AuthWalletFactory(component30, scope30, 29)));
        }
    }
}
