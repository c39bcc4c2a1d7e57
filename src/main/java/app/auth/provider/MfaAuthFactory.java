/*
 * Picks one MFA, session or wallet binding per invoke from the final caseId and returns it as a
 * plain Object, so callers must cast to the type their case number yields. A branch either fetches
 * a registry entry under a string key, handing over a nested numbered factory, or constructs a
 * fresh MfaGate, MfaTokenRepository or EmbeddedWalletManager. Constructed objects get their
 * dependencies partly as kotlin.Lazy values whose factories run on first read. The container and
 * one shared Ref.ObjectRef are forwarded to most nested factories, including AuthWalletFactory
 * from the default branch.
 */
package app.auth.provider;

import account.model.SessionManager;
import account.model.SessionStore;

import wallet.EmbeddedWalletRepository;
import app.rpc.EmbeddedWalletManager;

import app.mfa.MfaOptions;
import app.mfa.MfaGate;

import app.auth.session.AuthSessionDataStoreHolder;

import app.wallet.LazyPair;

import wallet.webview.WalletConnector;

import storage.MfaTokenRepository;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import logging.AuthLogger;

import appconfig.AppConfigRepository;

import kotlin.Lazy;

import kotlin.LazyKt;

import app.auth.provider.LazyMap;

import backoff.BackoffConfig;

// Builds one auth/MFA dependency; caseId selects which binding is created.
public final class MfaAuthFactory implements Function0 {
    /**
     * Chooses the branch. 0 through 28 have cases, and every other value, for example 29 or -1,
     * builds the default MfaTokenRepository.
     */
    public final int caseId;
    /**
     * Read afresh by each case for its registry, sessionConfig or getters, and forwarded to nested
     * factories other than InternalAuthManagerProvider.
     */
    public final ServiceContainer container;
    /**
     * Shared holder forwarded as the same object to nested factories, including AuthWalletFactory
     * in the default branch, so the whole chain sees one ObjectRef.
     */
    public final Ref.ObjectRef scope;

    /**
     * Same parameter order as AuthWalletFactory's constructor, with the case number last. Nothing
     * is validated, so an unknown caseId simply reaches default when invoked.
     */
    public MfaAuthFactory(ServiceContainer authComponent, Ref.ObjectRef authHolder, int caseId) {
        this.caseId = caseId;
        this.container = authComponent;
        this.scope = authHolder;
    }

    /**
     * Each call reruns the branch. Cases 0, 4, 6, 12, 13, 14, 15, 16, 18, 22, 23, 27 and default
     * construct new objects on every call.
     */
    @Override
    public final Object invoke() {
        // No case falls through, because each ends in its own return.
        switch (this.caseId) {
            case 0:
                ServiceContainer component = this.container;
                // Case 0 reads sessionConfig from the field directly but calls createLogContext,
                // so every invoke asks the container for a logger.
                MfaOptions sessionConfig = component.sessionConfig;
                AuthLogger log = component.createLogContext();
                Ref.ObjectRef scope = this.scope;
                // The two ServiceFactory2 instances are wrapped with LazyKt.lazy instead of being
                // called here. MfaGate receives them still wrapped, and their own cases run only
                // when they are resolved.
                Lazy lazyOf = LazyKt.lazy(new ServiceFactory2(component, scope, 28));
                Lazy lazyOf2 = LazyKt.lazy(new ServiceFactory2(component, scope, 29));
                return new MfaGate(sessionConfig, log, lazyOf, lazyOf2);
            case 1:
                ServiceContainer component2 = this.container;
                LazyMap registry = component2.registry;
                Ref.ObjectRef scope2 = this.scope;
                // The RealMfaTokenRepository key is also used by cases 3, 5, 7, 9, 17, 19, 20, 24
                // and 26, each passing a different factory class or number.
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory3(component2, scope2, 1));
                // This case, like every registry case that returns an MfaTokenRepository or
                // MfaGate, passes the result to Intrinsics.e before returning it. Cases 10, 11 and
                // 28 return their registry result without that call.
                Intrinsics.checkNotNullParameter(mfaTokenRepository, "$receiver");
                return mfaTokenRepository;
            case 2:
                ServiceContainer component3 = this.container;
                LazyMap registry2 = component3.registry;
                Ref.ObjectRef scope3 = this.scope;
                // Case 2 and cases 8, 21 and 25 look up the RealMfaManager key. A non-MfaGate
                // entry there throws ClassCastException at this cast.
                MfaGate mfaGate = (MfaGate) registry2.getOrCreate("io.privy.auth.mfa.RealMfaManager", new ServiceFactory2(component3, scope3, 17));
                Intrinsics.checkNotNullParameter(mfaGate, "$receiver");
                return mfaGate;
            case 3:
                ServiceContainer component4 = this.container;
                LazyMap registry3 = component4.registry;
                Ref.ObjectRef scope4 = this.scope;
                // Case 3 hands over ServiceFactory2 11, while cases 24 and 17 use ServiceFactory2
                // 12 and 26 for the same key.
                MfaTokenRepository mfaTokenRepository2 = (MfaTokenRepository) registry3.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory2(component4, scope4, 11));
                Intrinsics.checkNotNullParameter(mfaTokenRepository2, "$receiver");
                return mfaTokenRepository2;
            case 4:
                ServiceContainer component5 = this.container;
                AuthSessionDataStoreHolder sessionStore = component5.authSessionStore();
                Lazy authScope = component5.createScope();
                Ref.ObjectRef scope5 = this.scope;
                // Case 4 constructs a new repository. AuthServiceFactory 20 is invoked only on the
                // first read of the wrapped third dependency, and createScope's Lazy is passed on
                // unwrapped.
                return new MfaTokenRepository(sessionStore, authScope, LazyKt.lazy(new AuthServiceFactory(component5, scope5, 20)));
            case 5:
                ServiceContainer component6 = this.container;
                LazyMap registry4 = component6.registry;
                Ref.ObjectRef scope6 = this.scope;
                // Case 5 is the only lookup in this class that passes a ComponentFactory to the
                // registry. Case 14 uses ComponentFactory only inside Lazy wrappers.
                MfaTokenRepository mfaTokenRepository3 = (MfaTokenRepository) registry4.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ComponentFactory(component6, scope6, 9));
                Intrinsics.checkNotNullParameter(mfaTokenRepository3, "$receiver");
                return mfaTokenRepository3;
            case 6:
                ServiceContainer component7 = this.container;
                MfaOptions sessionConfig2 = component7.sessionConfig;
                AuthLogger log2 = component7.createLogContext();
                Ref.ObjectRef scope7 = this.scope;
                Lazy lazyOf3 = LazyKt.lazy(new ServiceFactory3(component7, scope7, 4));
                Lazy lazyOf4 = LazyKt.lazy(new ServiceFactory3(component7, scope7, 6));
                // Positional order puts ServiceFactory3 4's Lazy in MfaGate's third slot and
                // ServiceFactory3 6's in the fourth.
                return new MfaGate(sessionConfig2, log2, lazyOf3, lazyOf4);
            case 7:
                ServiceContainer component8 = this.container;
                LazyMap registry5 = component8.registry;
                Ref.ObjectRef scope8 = this.scope;
                MfaTokenRepository mfaTokenRepository4 = (MfaTokenRepository) registry5.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory3(component8, scope8, 13));
                Intrinsics.checkNotNullParameter(mfaTokenRepository4, "$receiver");
                return mfaTokenRepository4;
            case 8:
                ServiceContainer component9 = this.container;
                LazyMap registry6 = component9.registry;
                Ref.ObjectRef scope9 = this.scope;
                // Case 8 passes AuthDependencyProvider 4, and case 21 uses provider 5 for the same
                // key.
                MfaGate mfaGate2 = (MfaGate) registry6.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthDependencyProvider(component9, scope9, 4));
                Intrinsics.checkNotNullParameter(mfaGate2, "$receiver");
                return mfaGate2;
            case 9:
                ServiceContainer component10 = this.container;
                LazyMap registry7 = component10.registry;
                Ref.ObjectRef scope10 = this.scope;
                MfaTokenRepository mfaTokenRepository5 = (MfaTokenRepository) registry7.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory3(component10, scope10, 23));
                Intrinsics.checkNotNullParameter(mfaTokenRepository5, "$receiver");
                return mfaTokenRepository5;
            case 10:
                ServiceContainer component11 = this.container;
                LazyMap registry8 = component11.registry;
                Ref.ObjectRef scope11 = this.scope;
                // Case 10 looks up the InternalAuthManager key with a provider built from the
                // holder alone and casts the result to SessionManager. Case 28 repeats the lookup
                // with provider 5 instead of 7.
                return (SessionManager) registry8.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(scope11, 7));
            case 11:
                ServiceContainer component12 = this.container;
                LazyMap registry9 = component12.registry;
                Ref.ObjectRef scope12 = this.scope;
                // Case 11 uses the MfaTokenRepository key without the Real prefix, a separate
                // string from case 1's. AuthWalletFactory case 8 looks it up too, with
                // ComponentFactory 13.
                return (MfaTokenRepository) registry9.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new ServiceFactory3(component12, scope12, 11));
            case 12:
                ServiceContainer component13 = this.container;
                MfaOptions sessionConfig3 = component13.sessionConfig;
                AuthLogger log3 = component13.createLogContext();
                Ref.ObjectRef scope13 = this.scope;
                // Case 12 wraps ServiceFactory2 7 and 8. Case 27 wraps 9 and 10 into an otherwise
                // identical MfaGate.
                Lazy lazyOf5 = LazyKt.lazy(new ServiceFactory2(component13, scope13, 7));
                Lazy lazyOf6 = LazyKt.lazy(new ServiceFactory2(component13, scope13, 8));
                return new MfaGate(sessionConfig3, log3, lazyOf5, lazyOf6);
            case 13:
                ServiceContainer component14 = this.container;
                AuthLogger log4 = component14.createLogContext();
                SessionStore sessionStore2 = component14.authStateRepository();
                // The container getters run when case 13 is invoked. Apart from the
                // wallet-repository lookup, every numbered factory in this case stays wrapped.
                WalletConnector walletConnector = component14.webViewWalletConnector();
                // The wallet manager receives two LazyPairs. Each pairs a ServiceFactory that takes no
                // scope with a scope-bound ServiceFactory3 (17, then 19), and the order inside each pair
                // follows the constructor's parameter order.
                Lazy lazyOf7 = LazyKt.lazy(new ServiceFactory(component14, 25));
                Ref.ObjectRef scope14 = this.scope;
                LazyPair lazyPair = new LazyPair(lazyOf7, LazyKt.lazy(new ServiceFactory3(component14, scope14, 17)));
                // Standalone Lazy over ServiceFactory3 18, passed fifth to the manager.
                Lazy lazyOf8 = LazyKt.lazy(new ServiceFactory3(component14, scope14, 18));
                AppConfigRepository appLogger = component14.appConfigRepository();
                Lazy lazyOf9 = LazyKt.lazy(new ServiceFactory(component14, 23));
                // Second pair: ServiceFactory 23 with ServiceFactory3 19, passed seventh.
                LazyPair lazyPair2 = new LazyPair(lazyOf9, LazyKt.lazy(new ServiceFactory3(component14, scope14, 19)));
                LazyMap registry10 = component14.registry;
                // The EmbeddedWalletRepository is fetched from the registry now, while the wrapped dependencies
                // around it are not. The factory passed here takes no scope.
                EmbeddedWalletRepository rpcRouter = (EmbeddedWalletRepository) registry10.getOrCreate("io.privy.wallet.EmbeddedWalletRepository", new ServiceFactory(component14, 24));
                component14.createLogContext();
                // The logger and session store fill the first two slots and the wallet connector
                // the third. The registry result fills the eighth.
                return new EmbeddedWalletManager(log4, sessionStore2, walletConnector, lazyPair, lazyOf8, appLogger, lazyPair2, rpcRouter, new BackoffConfig());
            case 14:
                ServiceContainer component15 = this.container;
                MfaOptions sessionConfig4 = component15.sessionConfig;
                AuthLogger log5 = component15.createLogContext();
                Ref.ObjectRef scope15 = this.scope;
                // Case 14 wraps ComponentFactory 16 and 17. It is the only MfaGate branch here
                // that uses that factory class.
                Lazy lazyOf10 = LazyKt.lazy(new ComponentFactory(component15, scope15, 16));
                Lazy lazyOf11 = LazyKt.lazy(new ComponentFactory(component15, scope15, 17));
                return new MfaGate(sessionConfig4, log5, lazyOf10, lazyOf11);
            case 15:
                ServiceContainer component16 = this.container;
                MfaOptions sessionConfig5 = component16.sessionConfig;
                AuthLogger log6 = component16.createLogContext();
                Ref.ObjectRef scope16 = this.scope;
                // Case 15 wraps ServiceFactory3 8 and 9, and case 18 wraps 21 and 22 of the same
                // class.
                Lazy lazyOf12 = LazyKt.lazy(new ServiceFactory3(component16, scope16, 8));
                Lazy lazyOf13 = LazyKt.lazy(new ServiceFactory3(component16, scope16, 9));
                return new MfaGate(sessionConfig5, log6, lazyOf12, lazyOf13);
            case 16:
                ServiceContainer component17 = this.container;
                AuthSessionDataStoreHolder sessionStore3 = component17.authSessionStore();
                Lazy authScope2 = component17.createScope();
                Ref.ObjectRef scope17 = this.scope;
                // This is the same repository shape as case 4, but the third dependency comes from
                // ServiceFactory3 case 2 instead.
                return new MfaTokenRepository(sessionStore3, authScope2, LazyKt.lazy(new ServiceFactory3(component17, scope17, 2)));
            case 17:
                ServiceContainer component18 = this.container;
                LazyMap registry11 = component18.registry;
                Ref.ObjectRef scope18 = this.scope;
                MfaTokenRepository mfaTokenRepository6 = (MfaTokenRepository) registry11.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory2(component18, scope18, 26));
                Intrinsics.checkNotNullParameter(mfaTokenRepository6, "$receiver");
                return mfaTokenRepository6;
            case 18:
                ServiceContainer component19 = this.container;
                MfaOptions sessionConfig6 = component19.sessionConfig;
                AuthLogger log7 = component19.createLogContext();
                Ref.ObjectRef scope19 = this.scope;
                Lazy lazyOf14 = LazyKt.lazy(new ServiceFactory3(component19, scope19, 21));
                Lazy lazyOf15 = LazyKt.lazy(new ServiceFactory3(component19, scope19, 22));
                return new MfaGate(sessionConfig6, log7, lazyOf14, lazyOf15);
            case 19:
                ServiceContainer component20 = this.container;
                LazyMap registry12 = component20.registry;
                Ref.ObjectRef scope20 = this.scope;
                // Cases 19 and 26 pass AuthDependencyProvider 1 and 14 for the repository key.
                MfaTokenRepository mfaTokenRepository7 = (MfaTokenRepository) registry12.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthDependencyProvider(component20, scope20, 1));
                Intrinsics.checkNotNullParameter(mfaTokenRepository7, "$receiver");
                return mfaTokenRepository7;
            case 20:
                ServiceContainer component21 = this.container;
                LazyMap registry13 = component21.registry;
                Ref.ObjectRef scope21 = this.scope;
                // Case 20 passes AuthServiceFactory 8. Case 4 uses the same class with 20, but as
                // a Lazy dependency rather than a registry factory.
                MfaTokenRepository mfaTokenRepository8 = (MfaTokenRepository) registry13.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(component21, scope21, 8));
                Intrinsics.checkNotNullParameter(mfaTokenRepository8, "$receiver");
                return mfaTokenRepository8;
            case 21:
                ServiceContainer component22 = this.container;
                LazyMap registry14 = component22.registry;
                Ref.ObjectRef scope22 = this.scope;
                // Case 21 passes AuthDependencyProvider 5 for the MfaGate key, and case 25 passes
                // ServiceFactory2 13.
                MfaGate mfaGate3 = (MfaGate) registry14.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthDependencyProvider(component22, scope22, 5));
                Intrinsics.checkNotNullParameter(mfaGate3, "$receiver");
                return mfaGate3;
            case 22:
                ServiceContainer component23 = this.container;
                AuthSessionDataStoreHolder sessionStore4 = component23.authSessionStore();
                Lazy authScope3 = component23.createScope();
                Ref.ObjectRef scope23 = this.scope;
                // Case 22 wraps ServiceFactory2 23 as the repository's third dependency, and case
                // 23 uses AuthDependencyProvider 15 instead.
                return new MfaTokenRepository(sessionStore4, authScope3, LazyKt.lazy(new ServiceFactory2(component23, scope23, 23)));
            case 23:
                ServiceContainer component24 = this.container;
                AuthSessionDataStoreHolder sessionStore5 = component24.authSessionStore();
                Lazy authScope4 = component24.createScope();
                Ref.ObjectRef scope24 = this.scope;
                return new MfaTokenRepository(sessionStore5, authScope4, LazyKt.lazy(new AuthDependencyProvider(component24, scope24, 15)));
            case 24:
                ServiceContainer component25 = this.container;
                LazyMap registry15 = component25.registry;
                Ref.ObjectRef scope25 = this.scope;
                MfaTokenRepository mfaTokenRepository9 = (MfaTokenRepository) registry15.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory2(component25, scope25, 12));
                Intrinsics.checkNotNullParameter(mfaTokenRepository9, "$receiver");
                return mfaTokenRepository9;
            case 25:
                ServiceContainer component26 = this.container;
                LazyMap registry16 = component26.registry;
                Ref.ObjectRef scope26 = this.scope;
                MfaGate mfaGate4 = (MfaGate) registry16.getOrCreate("io.privy.auth.mfa.RealMfaManager", new ServiceFactory2(component26, scope26, 13));
                Intrinsics.checkNotNullParameter(mfaGate4, "$receiver");
                return mfaGate4;
            case 26:
                ServiceContainer component27 = this.container;
                LazyMap registry17 = component27.registry;
                Ref.ObjectRef scope27 = this.scope;
                MfaTokenRepository mfaTokenRepository10 = (MfaTokenRepository) registry17.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthDependencyProvider(component27, scope27, 14));
                Intrinsics.checkNotNullParameter(mfaTokenRepository10, "$receiver");
                return mfaTokenRepository10;
            case 27:
                ServiceContainer component28 = this.container;
                MfaOptions sessionConfig7 = component28.sessionConfig;
                AuthLogger log8 = component28.createLogContext();
                Ref.ObjectRef scope28 = this.scope;
                // Case 27 builds a fresh MfaGate over ServiceFactory2 9 and 10.
                Lazy lazyOf16 = LazyKt.lazy(new ServiceFactory2(component28, scope28, 9));
                Lazy lazyOf17 = LazyKt.lazy(new ServiceFactory2(component28, scope28, 10));
                return new MfaGate(sessionConfig7, log8, lazyOf16, lazyOf17);
            case 28:
                ServiceContainer component29 = this.container;
                LazyMap registry18 = component29.registry;
                Ref.ObjectRef scope29 = this.scope;
                // Case 28 repeats case 10's lookup with provider number 5, so the same key arrives
                // with a different provider depending on which case a caller uses.
                return (SessionManager) registry18.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(scope29, 5));
            default:
                ServiceContainer component30 = this.container;
                AuthSessionDataStoreHolder sessionStore6 = component30.authSessionStore();
                Lazy authScope5 = component30.createScope();
                Ref.ObjectRef scope30 = this.scope;
                // Any caseId outside 0 to 28 ends here. The wrapped third dependency is a new
                // AuthWalletFactory with caseId 29, and that class has no case 29. On first read,
                // its default branch runs, and the repository receives the SessionManager looked
                // up under the InternalAuthManager key with InternalAuthManagerProvider 14.
                return new MfaTokenRepository(sessionStore6, authScope5, LazyKt.lazy(new AuthWalletFactory(component30, scope30, 29)));
        }
    }
}
