/*
 * Supplies authentication dependencies on demand as a Kotlin no-argument function, with its
 * behaviour picked by a fixed integer index. Some indices construct a fresh MfaTokenRepository
 * from the container's session store, a newly created scope and a lazily resolved nested supplier.
 * The others ask the container's registry for a keyed instance and hand it a companion factory
 * that carries the same shared reference. The container and the reference pass unchanged into
 * every nested factory, so indices chain between this class and MfaRepositoryFactory, and each
 * link is followed only when something invokes it.
 */
package app.auth.provider;

import account.model.SessionManager;
import storage.MfaTokenRepository;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class AuthServiceFactory implements Function0 {
    /**
     * Selects the branch in invoke and is fixed at construction, so one instance keeps producing
     * the same kind of dependency; values outside 0 to 28 fall to the default branch.
     */
    public final int caseIndex;
    /**
     * Source of the session store, of new scopes and of the keyed registry; it is passed on as is
     * to nested factories.
     */
    public final ServiceContainer component;
    /**
     * Shared reference that this class never reads; it only forwards it, so every nested factory
     * and provider gets the same holder.
     */
    public final Ref.ObjectRef scope;

    /**
     * Stores the arguments without checks; a null component fails only later, with a
     * NullPointerException when invoke first dereferences it.
     */
    public AuthServiceFactory(ServiceContainer component, Ref.ObjectRef authHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.component = component;
        this.scope = authHolder;
    }

    // Each case index builds or looks up one dependency binding.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // One branch runs per call, and invoke may be called repeatedly; constructing branches
        // yield a new repository each time, while registry branches leave any reuse to
        // getOrCreate.
        switch (this.caseIndex) {
            case 0:
                // The third argument is wrapped by LazyKt.create, so the nested supplier
                // (case 3 here) runs only when the repository first asks for it, not while this
                // one is being built. The other arguments are evaluated eagerly, in order, on
                // every call.
                return new MfaTokenRepository(this.component.authSessionStore(), this.component.createScope(), LazyKt.lazy(new AuthServiceFactory(this.component, this.scope, 3)));
            // Trace: the factory handed over is MfaRepositoryFactory index 24, which asks the
            // registry for the RealMfaTokenRepository key with index 29; 29 has no case there, so
            // its default builds a repository backed lazily by AuthComponentProvider index 12.
            case 1:
                ServiceContainer appComponent = this.component;
                // The cast checks the registry's result at runtime: another type under this key
                // raises ClassCastException, while null passes through.
                return (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaRepositoryFactory(appComponent, this.scope, 24));
            case 2:
                // Every InternalAuthManager lookup uses this same key and differs only in the
                // index given to the provider, 23 here.
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 23));
            case 3:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 2));
            case 4:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 8));
            case 5:
                ServiceContainer appComponent2 = this.component;
                return (MfaTokenRepository) appComponent2.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaRepositoryFactory(appComponent2, this.scope, 22));
            case 6:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 11));
            case 7:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 9));
            case 8:
                // Same shape as case 0, but the deferred supplier is MfaRepositoryFactory index 9,
                // which resolves the InternalAuthManager key, so the repository's lazy dependency
                // is a SessionManager.
                return new MfaTokenRepository(this.component.authSessionStore(), this.component.createScope(), LazyKt.lazy(new MfaRepositoryFactory(this.component, this.scope, 9)));
            case 9:
                return new MfaTokenRepository(this.component.authSessionStore(), this.component.createScope(), LazyKt.lazy(new MfaRepositoryFactory(this.component, this.scope, 17)));
            case 10:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 28));
            case 11:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 27));
            case 12:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 16));
            case 13:
                return new MfaTokenRepository(this.component.authSessionStore(), this.component.createScope(), LazyKt.lazy(new MfaRepositoryFactory(this.component, this.scope, 7)));
            case 14:
                return new MfaTokenRepository(this.component.authSessionStore(), this.component.createScope(), LazyKt.lazy(new MfaRepositoryFactory(this.component, this.scope, 6)));
            case 15:
                ServiceContainer appComponent3 = this.component;
                // Unlike cases 1, 5, 22 and 26, this lookup uses the RealMfaTokenRepository key;
                // its factory, MfaRepositoryFactory index 14, builds a new repository deferred to
                // AuthComponentProvider index 8.
                return (MfaTokenRepository) appComponent3.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaRepositoryFactory(appComponent3, this.scope, 14));
            case 16:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 14));
            case 17:
                return new MfaTokenRepository(this.component.authSessionStore(), this.component.createScope(), LazyKt.lazy(new MfaRepositoryFactory(this.component, this.scope, 27)));
            case 18:
                return new MfaTokenRepository(this.component.authSessionStore(), this.component.createScope(), LazyKt.lazy(new MfaRepositoryFactory(this.component, this.scope, 8)));
            case 19:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 7));
            case 20:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 22));
            case 21:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 18));
            case 22:
                ServiceContainer appComponent4 = this.component;
                return (MfaTokenRepository) appComponent4.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaRepositoryFactory(appComponent4, this.scope, 19));
            case 23:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 15));
            case 24:
                return new MfaTokenRepository(this.component.authSessionStore(), this.component.createScope(), LazyKt.lazy(new MfaRepositoryFactory(this.component, this.scope, 21)));
            case 25:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 12));
            case 26:
                ServiceContainer appComponent5 = this.component;
                return (MfaTokenRepository) appComponent5.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaRepositoryFactory(appComponent5, this.scope, 25));
            case 27:
                // The only branch whose deferred supplier is a ComponentFactory, here with index
                // 18.
                return new MfaTokenRepository(this.component.authSessionStore(), this.component.createScope(), LazyKt.lazy(new ComponentFactory(this.component, this.scope, 18)));
            case 28:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 25));
            // Catches every unlisted index, negatives included, and resolves InternalAuthManager
            // with provider index 3, so an unexpected index still yields a SessionManager instead
            // of an error.
            default:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 3));
        }
    }
}
