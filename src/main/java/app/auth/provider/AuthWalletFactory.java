/*
 * Resolves one auth, MFA or wallet object per call to invoke, choosing the branch by the caseId
 * fixed at construction, and returns it as a plain Object through Kotlin's Function0. A branch
 * either asks the container's LazyMap registry for an entry under a string key, passing a nested
 * numbered factory along, or constructs MfaGate, MfaTokenRepository or EmbeddedWalletManager from
 * container getters plus dependencies wrapped with LazyKt.lazy. Most nested factories receive the
 * same container and the same Ref.ObjectRef, so they share whatever that holder carries. Wrapped
 * dependencies run only when their Lazy is first read, so invoke does not build them itself.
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

// Builds one auth/wallet dependency; caseId selects which binding is created.
public final class AuthWalletFactory implements Function0 {
    /**
     * Selects the switch branch in invoke. Values 0 through 28 each have their own case, and
     * anything else, such as 29 from MfaAuthFactory's default branch or a negative number, lands
     * in default. Being final, it cannot change after construction.
     */
    public final int caseId;
    /**
     * Supplies the registry, sessionConfig and the getters that every branch reads. invoke never
     * checks it, so a null here surfaces as a NullPointerException on the first field access
     * inside the chosen case.
     */
    public final ServiceContainer container;
    /**
     * Kotlin's mutable Ref.ObjectRef holder. The same holder object is forwarded to nested
     * factories, so anything stored in its element is visible to all of them.
     */
    public final Ref.ObjectRef scope;

    /**
     * Parameters arrive as container, holder, caseId, with the case number last. Call sites such
     * as case 24 below, new AuthWalletFactory(component25, scope25, 28), follow that order.
     */
    public AuthWalletFactory(ServiceContainer authComponent, Ref.ObjectRef authHolder, int caseId) {
        this.caseId = caseId;
        this.container = authComponent;
        this.scope = authHolder;
    }

    /**
     * Each call reruns the selected branch. Cases 3, 4, 6, 10, 20, 21, 22, 25, 27 and 28 use new,
     * so two calls give two distinct objects.
     */
    @Override
    public final Object invoke() {
        // Every case ends in a return, so there is no fall-through between neighbouring numbers.
        switch (this.caseId) {
            case 0:
                ServiceContainer component = this.container;
                // Case 0 and the other RealMfaTokenRepository cases (2, 5, 7, 11, 13, 14, 16, 17,
                // 19, 23, 24) pass the same key string and differ only in which numbered factory
                // travels with it.
                LazyMap registry = component.registry;
                Ref.ObjectRef scope = this.scope;
                // The key string must match exactly. The ServiceFactory3 passed with it is the creation
                // argument for the registry call, not the key.
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory3(component, scope, 10));
                // The result goes through Intrinsics.e before it is returned. Case 8 and the
                // default branch return without this call.
                Intrinsics.checkNotNullParameter(mfaTokenRepository, "$receiver");
                // The cast above lets a null entry through, because Java casts accept null.
                // checkNotNullParameter is what throws in that case, with "$receiver" as the named
                // parameter, so this branch never returns null.
                return mfaTokenRepository;
            case 1:
                ServiceContainer component2 = this.container;
                LazyMap registry2 = component2.registry;
                Ref.ObjectRef scope2 = this.scope;
                // Case 1 and the other RealMfaManager lookups (9, 12, 15, 18, 26) cast to MfaGate.
                // If the registry holds something of another type under that key, the cast throws
                // ClassCastException before the null check runs.
                MfaGate mfaGate = (MfaGate) registry2.getOrCreate("io.privy.auth.mfa.RealMfaManager", new ServiceFactory2(component2, scope2, 6));
                Intrinsics.checkNotNullParameter(mfaGate, "$receiver");
                return mfaGate;
            case 2:
                ServiceContainer component3 = this.container;
                LazyMap registry3 = component3.registry;
                Ref.ObjectRef scope3 = this.scope;
                // Cases 2, 5, 7, 11, 13 and 19 all hand over an AuthDependencyProvider, with only
                // the number changing (7, 13, 9, 3, 16, 12). Editing one of these numbers changes
                // which provider branch backs that lookup alone.
                MfaTokenRepository mfaTokenRepository2 = (MfaTokenRepository) registry3.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthDependencyProvider(component3, scope3, 7));
                Intrinsics.checkNotNullParameter(mfaTokenRepository2, "$receiver");
                return mfaTokenRepository2;
            case 3:
                ServiceContainer component4 = this.container;
                // Case 3 bypasses the registry and constructs a fresh MfaGate. sessionConfig is
                // read straight from the container field, while the logger comes from a call made
                // on each invoke. Cases 6, 20 and 22 build the same shape with other factories.
                MfaOptions sessionConfig = component4.sessionConfig;
                AuthLogger log = component4.createLogContext();
                Ref.ObjectRef scope4 = this.scope;
                // Both MfaGate dependencies stay wrapped. ServiceFactory2 cases 21 and 22 run only when
                // MfaGate resolves them.
                Lazy lazyOf = LazyKt.lazy(new ServiceFactory2(component4, scope4, 21));
                Lazy lazyOf2 = LazyKt.lazy(new ServiceFactory2(component4, scope4, 22));
                // Arguments go in the order config, logger, then the two Lazy values. Swapping
                // lazyOf and lazyOf2 would put ServiceFactory2 case 22's result in the slot meant
                // for case 21's.
                return new MfaGate(sessionConfig, log, lazyOf, lazyOf2);
            case 4:
                ServiceContainer component5 = this.container;
                // Case 4 builds a new MfaTokenRepository from the session-store holder, the Lazy
                // that createScope already returns (passed without wrapping it again), and a third
                // dependency wrapped here.
                AuthSessionDataStoreHolder sessionStore = component5.authSessionStore();
                Lazy authScope = component5.createScope();
                Ref.ObjectRef scope5 = this.scope;
                // LazyKt.lazy uses its synchronized default mode. ServiceFactory3 case 16 is
                // therefore invoked on the first read of that Lazy, and later reads from any
                // thread reuse its result.
                return new MfaTokenRepository(sessionStore, authScope, LazyKt.lazy(new ServiceFactory3(component5, scope5, 16)));
            case 5:
                ServiceContainer component6 = this.container;
                LazyMap registry4 = component6.registry;
                Ref.ObjectRef scope6 = this.scope;
                MfaTokenRepository mfaTokenRepository3 = (MfaTokenRepository) registry4.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthDependencyProvider(component6, scope6, 13));
                Intrinsics.checkNotNullParameter(mfaTokenRepository3, "$receiver");
                return mfaTokenRepository3;
            case 6:
                ServiceContainer component7 = this.container;
                MfaOptions sessionConfig2 = component7.sessionConfig;
                AuthLogger log2 = component7.createLogContext();
                Ref.ObjectRef scope7 = this.scope;
                // Case 6 wraps AuthDependencyProvider 10 and 11, where case 3 uses ServiceFactory2
                // 21 and 22. The first wrapped value always fills MfaGate's third parameter.
                Lazy lazyOf3 = LazyKt.lazy(new AuthDependencyProvider(component7, scope7, 10));
                Lazy lazyOf4 = LazyKt.lazy(new AuthDependencyProvider(component7, scope7, 11));
                return new MfaGate(sessionConfig2, log2, lazyOf3, lazyOf4);
            case 7:
                ServiceContainer component8 = this.container;
                LazyMap registry5 = component8.registry;
                Ref.ObjectRef scope8 = this.scope;
                MfaTokenRepository mfaTokenRepository4 = (MfaTokenRepository) registry5.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthDependencyProvider(component8, scope8, 9));
                Intrinsics.checkNotNullParameter(mfaTokenRepository4, "$receiver");
                return mfaTokenRepository4;
            case 8:
                ServiceContainer component9 = this.container;
                LazyMap registry6 = component9.registry;
                Ref.ObjectRef scope9 = this.scope;
                // Case 8 uses the MfaTokenRepository key without the Real prefix, a different
                // string from the other repository cases, and returns without
                // checkNotNullParameter, so a null entry comes back as null. MfaAuthFactory case
                // 11 looks up the same key with ServiceFactory3 11.
                return (MfaTokenRepository) registry6.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new ComponentFactory(component9, scope9, 13));
            case 9:
                ServiceContainer component10 = this.container;
                LazyMap registry7 = component10.registry;
                Ref.ObjectRef scope10 = this.scope;
                MfaGate mfaGate2 = (MfaGate) registry7.getOrCreate("io.privy.auth.mfa.RealMfaManager", new ServiceFactory3(component10, scope10, 3));
                Intrinsics.checkNotNullParameter(mfaGate2, "$receiver");
                return mfaGate2;
            case 10:
                ServiceContainer component11 = this.container;
                AuthLogger log3 = component11.createLogContext();
                // Case 10 pulls the logger, the session store, the wallet connector and later the
                // app-config repository from the container at invoke time. Apart from these
                // getters and the registry lookup, every factory-backed dependency stays inside a
                // Lazy.
                SessionStore sessionStore2 = component11.authStateRepository();
                WalletConnector walletConnector = component11.webViewWalletConnector();
                // This is the same wiring as MfaAuthFactory case 13, except the scope-bound halves
                // come from ServiceFactory2 (18, 19 and 20) instead of ServiceFactory3. The ServiceFactory numbers 25,
                // 23 and 24 are identical in both.
                Lazy lazyOf5 = LazyKt.lazy(new ServiceFactory(component11, 25));
                Ref.ObjectRef scope11 = this.scope;
                // First pair: ServiceFactory case 25, which takes only the container, followed by
                // ServiceFactory2 case 18 bound to the shared holder. The pair becomes the
                // manager's fourth argument.
                LazyPair lazyPair = new LazyPair(lazyOf5, LazyKt.lazy(new ServiceFactory2(component11, scope11, 18)));
                // Standalone Lazy over ServiceFactory2 case 19, passed fifth, between the first
                // pair and the app-config repository.
                Lazy lazyOf6 = LazyKt.lazy(new ServiceFactory2(component11, scope11, 19));
                AppConfigRepository appLogger = component11.appConfigRepository();
                Lazy lazyOf7 = LazyKt.lazy(new ServiceFactory(component11, 23));
                // The second pair mirrors the first with ServiceFactory 23 and ServiceFactory2 20.
                // It is passed seventh, right before the wallet repository.
                LazyPair lazyPair2 = new LazyPair(lazyOf7, LazyKt.lazy(new ServiceFactory2(component11, scope11, 20)));
                // The EmbeddedWalletRepository key is looked up with ServiceFactory 24, which
                // takes no holder. The result is cast with no null check and passed as the eighth
                // argument.
                LazyMap registry8 = component11.registry;
                // The EmbeddedWalletRepository is resolved from the registry during this call, before the manager
                // is constructed.
                EmbeddedWalletRepository rpcRouter = (EmbeddedWalletRepository) registry8.getOrCreate("io.privy.wallet.EmbeddedWalletRepository", new ServiceFactory(component11, 24));
                component11.createLogContext();
                // Arguments are positional. The logger and the session store come first and the
                // BackoffConfig comes last, created with its defaults each time.
                return new EmbeddedWalletManager(log3, sessionStore2, walletConnector, lazyPair, lazyOf6, appLogger, lazyPair2, rpcRouter, new BackoffConfig());
            case 11:
                ServiceContainer component12 = this.container;
                LazyMap registry9 = component12.registry;
                Ref.ObjectRef scope12 = this.scope;
                MfaTokenRepository mfaTokenRepository5 = (MfaTokenRepository) registry9.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthDependencyProvider(component12, scope12, 3));
                Intrinsics.checkNotNullParameter(mfaTokenRepository5, "$receiver");
                return mfaTokenRepository5;
            case 12:
                ServiceContainer component13 = this.container;
                LazyMap registry10 = component13.registry;
                Ref.ObjectRef scope13 = this.scope;
                // Case 12 passes ServiceFactory2 15 for the RealMfaManager key. Cases 1 and 15 use
                // the same factory class with 6 and 24.
                MfaGate mfaGate3 = (MfaGate) registry10.getOrCreate("io.privy.auth.mfa.RealMfaManager", new ServiceFactory2(component13, scope13, 15));
                Intrinsics.checkNotNullParameter(mfaGate3, "$receiver");
                return mfaGate3;
            case 13:
                ServiceContainer component14 = this.container;
                LazyMap registry11 = component14.registry;
                Ref.ObjectRef scope14 = this.scope;
                MfaTokenRepository mfaTokenRepository6 = (MfaTokenRepository) registry11.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthDependencyProvider(component14, scope14, 16));
                Intrinsics.checkNotNullParameter(mfaTokenRepository6, "$receiver");
                return mfaTokenRepository6;
            case 14:
                ServiceContainer component15 = this.container;
                LazyMap registry12 = component15.registry;
                Ref.ObjectRef scope15 = this.scope;
                // Case 14 is the only RealMfaTokenRepository lookup here that hands over a
                // ServiceFactory2 (number 5). Cases 0, 16, 17 and 23 pass ServiceFactory3 10, 7,
                // 12 and 20.
                MfaTokenRepository mfaTokenRepository7 = (MfaTokenRepository) registry12.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory2(component15, scope15, 5));
                Intrinsics.checkNotNullParameter(mfaTokenRepository7, "$receiver");
                return mfaTokenRepository7;
            case 15:
                ServiceContainer component16 = this.container;
                LazyMap registry13 = component16.registry;
                Ref.ObjectRef scope16 = this.scope;
                MfaGate mfaGate4 = (MfaGate) registry13.getOrCreate("io.privy.auth.mfa.RealMfaManager", new ServiceFactory2(component16, scope16, 24));
                Intrinsics.checkNotNullParameter(mfaGate4, "$receiver");
                return mfaGate4;
            case 16:
                ServiceContainer component17 = this.container;
                LazyMap registry14 = component17.registry;
                Ref.ObjectRef scope17 = this.scope;
                MfaTokenRepository mfaTokenRepository8 = (MfaTokenRepository) registry14.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory3(component17, scope17, 7));
                Intrinsics.checkNotNullParameter(mfaTokenRepository8, "$receiver");
                return mfaTokenRepository8;
            case 17:
                ServiceContainer component18 = this.container;
                LazyMap registry15 = component18.registry;
                Ref.ObjectRef scope18 = this.scope;
                MfaTokenRepository mfaTokenRepository9 = (MfaTokenRepository) registry15.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory3(component18, scope18, 12));
                Intrinsics.checkNotNullParameter(mfaTokenRepository9, "$receiver");
                return mfaTokenRepository9;
            case 18:
                ServiceContainer component19 = this.container;
                LazyMap registry16 = component19.registry;
                Ref.ObjectRef scope19 = this.scope;
                // Cases 18 and 26 pass AuthDependencyProvider 8 and 2 for the RealMfaManager key,
                // while case 9 passes ServiceFactory3 3.
                MfaGate mfaGate5 = (MfaGate) registry16.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthDependencyProvider(component19, scope19, 8));
                Intrinsics.checkNotNullParameter(mfaGate5, "$receiver");
                return mfaGate5;
            case 19:
                ServiceContainer component20 = this.container;
                LazyMap registry17 = component20.registry;
                Ref.ObjectRef scope20 = this.scope;
                MfaTokenRepository mfaTokenRepository10 = (MfaTokenRepository) registry17.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthDependencyProvider(component20, scope20, 12));
                Intrinsics.checkNotNullParameter(mfaTokenRepository10, "$receiver");
                return mfaTokenRepository10;
            case 20:
                ServiceContainer component21 = this.container;
                MfaOptions sessionConfig3 = component21.sessionConfig;
                AuthLogger log4 = component21.createLogContext();
                Ref.ObjectRef scope21 = this.scope;
                // Case 20 builds a fresh MfaGate over ServiceFactory2 2 and 3. Neither factory
                // runs until its Lazy is read.
                Lazy lazyOf8 = LazyKt.lazy(new ServiceFactory2(component21, scope21, 2));
                Lazy lazyOf9 = LazyKt.lazy(new ServiceFactory2(component21, scope21, 3));
                return new MfaGate(sessionConfig3, log4, lazyOf8, lazyOf9);
            case 21:
                ServiceContainer component22 = this.container;
                AuthSessionDataStoreHolder sessionStore3 = component22.authSessionStore();
                Lazy authScope2 = component22.createScope();
                Ref.ObjectRef scope22 = this.scope;
                // Case 21 repeats case 4's repository shape, with ServiceFactory3 15 as the
                // wrapped third dependency.
                return new MfaTokenRepository(sessionStore3, authScope2, LazyKt.lazy(new ServiceFactory3(component22, scope22, 15)));
            case 22:
                ServiceContainer component23 = this.container;
                MfaOptions sessionConfig4 = component23.sessionConfig;
                AuthLogger log5 = component23.createLogContext();
                Ref.ObjectRef scope23 = this.scope;
                // Case 22 builds a fresh MfaGate over ServiceFactory3 25 and 26.
                Lazy lazyOf10 = LazyKt.lazy(new ServiceFactory3(component23, scope23, 25));
                Lazy lazyOf11 = LazyKt.lazy(new ServiceFactory3(component23, scope23, 26));
                return new MfaGate(sessionConfig4, log5, lazyOf10, lazyOf11);
            case 23:
                ServiceContainer component24 = this.container;
                LazyMap registry18 = component24.registry;
                Ref.ObjectRef scope24 = this.scope;
                MfaTokenRepository mfaTokenRepository11 = (MfaTokenRepository) registry18.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory3(component24, scope24, 20));
                Intrinsics.checkNotNullParameter(mfaTokenRepository11, "$receiver");
                return mfaTokenRepository11;
            case 24:
                ServiceContainer component25 = this.container;
                LazyMap registry19 = component25.registry;
                Ref.ObjectRef scope25 = this.scope;
                // Case 24 hands over a new AuthWalletFactory with case 28. If that factory is
                // invoked, it falls into case 28 below and constructs a new MfaTokenRepository
                // whose third dependency is a Lazy over MfaDependencyProvider 0.
                MfaTokenRepository mfaTokenRepository12 = (MfaTokenRepository) registry19.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthWalletFactory(component25, scope25, 28));
                Intrinsics.checkNotNullParameter(mfaTokenRepository12, "$receiver");
                return mfaTokenRepository12;
            case 25:
                ServiceContainer component26 = this.container;
                AuthSessionDataStoreHolder sessionStore4 = component26.authSessionStore();
                Lazy authScope3 = component26.createScope();
                Ref.ObjectRef scope26 = this.scope;
                // Case 25 wraps MfaRepositoryFactory 0 as the third dependency. Otherwise it
                // matches cases 4, 21, 27 and 28.
                return new MfaTokenRepository(sessionStore4, authScope3, LazyKt.lazy(new MfaRepositoryFactory(component26, scope26, 0)));
            case 26:
                ServiceContainer component27 = this.container;
                LazyMap registry20 = component27.registry;
                Ref.ObjectRef scope27 = this.scope;
                MfaGate mfaGate6 = (MfaGate) registry20.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthDependencyProvider(component27, scope27, 2));
                Intrinsics.checkNotNullParameter(mfaGate6, "$receiver");
                return mfaGate6;
            case 27:
                ServiceContainer component28 = this.container;
                AuthSessionDataStoreHolder sessionStore5 = component28.authSessionStore();
                Lazy authScope4 = component28.createScope();
                Ref.ObjectRef scope28 = this.scope;
                // Case 27 wraps ServiceFactory2 27. The matching number does not lead back here,
                // because it selects a branch in ServiceFactory2, not in this class.
                return new MfaTokenRepository(sessionStore5, authScope4, LazyKt.lazy(new ServiceFactory2(component28, scope28, 27)));
            case 28:
                ServiceContainer component29 = this.container;
                AuthSessionDataStoreHolder sessionStore6 = component29.authSessionStore();
                Lazy authScope5 = component29.createScope();
                Ref.ObjectRef scope29 = this.scope;
                // Case 28 is the branch reached through case 24's nested factory. Each invocation
                // yields a separate repository, since it uses new rather than the registry.
                return new MfaTokenRepository(sessionStore6, authScope5, LazyKt.lazy(new MfaDependencyProvider(component29, scope29, 0)));
            default:
                // The default branch serves caseId 29, which MfaAuthFactory's default branch
                // supplies, as well as any other unmatched value. It returns the registry's
                // SessionManager without calling Intrinsics.e.
                ServiceContainer component30 = this.container;
                LazyMap registry21 = component30.registry;
                Ref.ObjectRef scope30 = this.scope;
                // InternalAuthManagerProvider is built from the holder alone, with no container,
                // and the result is cast to SessionManager. MfaAuthFactory cases 10 and 28 look up
                // this same key with provider numbers 7 and 5, where this branch uses 14.
                return (SessionManager) registry21.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(scope30, 14));
        }
    }
}
