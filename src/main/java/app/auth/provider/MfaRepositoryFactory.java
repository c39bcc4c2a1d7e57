/*
 * Mirrors AuthServiceFactory: a Kotlin no-argument supplier whose fixed index picks one dependency
 * to build or look up, passing the same container and shared reference to every nested factory it
 * creates. Branches either resolve a SessionManager under the InternalAuthManager key, resolve a
 * repository under the RealMfaTokenRepository key, or construct a fresh MfaTokenRepository whose
 * third argument is computed lazily. No branch here looks up the plain MfaTokenRepository key.
 */
package app.auth.provider;

import account.model.SessionManager;
import storage.MfaTokenRepository;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class MfaRepositoryFactory implements Function0 {
    /**
     * Branch selector; 0 to 28 have cases, and anything else, such as the 29 requested by case 24,
     * takes the default.
     */
    public final int caseIndex;
    public final ServiceContainer component;
    public final Ref.ObjectRef scope;

    /**
     * The reference is stored as given; nothing here reads or replaces what it holds.
     */
    public MfaRepositoryFactory(ServiceContainer component, Ref.ObjectRef authHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.component = component;
        this.scope = authHolder;
    }

    // Each case index builds or looks up one dependency binding.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The switch runs on every invoke, so constructing branches return a new repository with a
        // freshly created scope each time.
        switch (this.caseIndex) {
            case 0:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 9));
            case 1:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 26));
            case 2:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 13));
            case 3:
                // The deferred part is this class at index 10, which resolves InternalAuthManager
                // with provider index 20; that lookup happens only when the lazy value is first
                // read.
                return new MfaTokenRepository(this.component.authSessionStore(), this.component.createScope(), LazyKt.lazy(new MfaRepositoryFactory(this.component, this.scope, 10)));
            case 4:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 1));
            case 5:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 6));
            case 6:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 19));
            case 7:
                // Cases 2 and 7 pass the same provider index, 13, so they make identical lookups.
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 13));
            case 8:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 21));
            case 9:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 22));
            case 10:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 20));
            case 11:
                return new MfaTokenRepository(this.component.authSessionStore(), this.component.createScope(), LazyKt.lazy(new AuthComponentProvider(this.component, this.scope, 7)));
            case 12:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 16));
            case 13:
                ServiceContainer appComponent = this.component;
                // Lookups under the RealMfaTokenRepository key hand over an AuthComponentProvider,
                // except case 24, which passes this class at index 29.
                return (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthComponentProvider(appComponent, this.scope, 6));
            case 14:
                return new MfaTokenRepository(this.component.authSessionStore(), this.component.createScope(), LazyKt.lazy(new AuthComponentProvider(this.component, this.scope, 8)));
            case 15:
                return new MfaTokenRepository(this.component.authSessionStore(), this.component.createScope(), LazyKt.lazy(new AuthComponentProvider(this.component, this.scope, 3)));
            case 16:
                // The only branch that defers to AuthServiceFactory; index 10 there resolves
                // InternalAuthManager with provider index 28.
                return new MfaTokenRepository(this.component.authSessionStore(), this.component.createScope(), LazyKt.lazy(new AuthServiceFactory(this.component, this.scope, 10)));
            case 17:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 17));
            case 18:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 18));
            case 19:
                ServiceContainer appComponent2 = this.component;
                return (MfaTokenRepository) appComponent2.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthComponentProvider(appComponent2, this.scope, 9));
            case 20:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 14));
            case 21:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 12));
            case 22:
                ServiceContainer appComponent3 = this.component;
                return (MfaTokenRepository) appComponent3.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthComponentProvider(appComponent3, this.scope, 0));
            case 23:
                // Points back to this class at index 1, which resolves InternalAuthManager with
                // provider index 26; being lazy, it is not evaluated while the repository is
                // constructed.
                return new MfaTokenRepository(this.component.authSessionStore(), this.component.createScope(), LazyKt.lazy(new MfaRepositoryFactory(this.component, this.scope, 1)));
            case 24:
                ServiceContainer appComponent4 = this.component;
                // Trace: if the registry runs the factory given here, index 29 has no case, so the
                // default builds a repository backed lazily by AuthComponentProvider index 12.
                return (MfaTokenRepository) appComponent4.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaRepositoryFactory(appComponent4, this.scope, 29));
            case 25:
                ServiceContainer appComponent5 = this.component;
                return (MfaTokenRepository) appComponent5.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthComponentProvider(appComponent5, this.scope, 4));
            case 26:
                return new MfaTokenRepository(this.component.authSessionStore(), this.component.createScope(), LazyKt.lazy(new AuthComponentProvider(this.component, this.scope, 1)));
            case 27:
                return (SessionManager) this.component.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 11));
            case 28:
                ServiceContainer appComponent6 = this.component;
                return (MfaTokenRepository) appComponent6.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthComponentProvider(appComponent6, this.scope, 2));
            // Any unlisted index, negative or 29 and up, builds a new repository instead of
            // failing.
            default:
                return new MfaTokenRepository(this.component.authSessionStore(), this.component.createScope(), LazyKt.lazy(new AuthComponentProvider(this.component, this.scope, 12)));
        }
    }
}
