package app.auth.provider;

import account.model.SessionManager;
import storage.MfaTokenRepository;
import app.mfa.MfaGate;
import lazy.LazyFactory;
import function.AuthSupplier;
import runtime.AuthHolder;
import runtime.NullChecks;

/**
 * Supplier whose create() builds one of several auth or MFA dependencies, chosen by the variant
 * number given at construction. Each call to create() goes through the registry or constructs a
 * new instance. It never caches the result itself.
 */
public final class AuthServiceFactory2 implements AuthSupplier {
  // Selects which dependency create() builds.
  public final int variant;
  public final AuthHolder state;
  public final AppComponent app;

  /**
   * The variant is stored as given and never range-checked. Any value outside 0 to 28 falls
   * through to the default branch and yields a RealMfaTokenRepository resolved through
   * MfaServiceFactory variant 21.
   */
  public AuthServiceFactory2(AppComponent appComponent, AuthHolder backingField, int i) {
    this.variant = i;
    this.app = appComponent;
    this.state = backingField;
  }

  @Override
  public final Object create() {
    // Most branches hand the registry a key together with a nested supplier. The nested supplier
    // is only the way to build the value for that key, so how often it runs depends on the
    // registry. Renumbering any variant here or in a sibling class silently rewires every
    // reference to it.
    switch (this.variant) {
      case 0: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        // Key "io.privy.auth.mfa.storage.MfaTokenRepository" delegates to ServiceFactory2 variant
        // 4. The "RealMfaTokenRepository" key is resolved separately in other branches.
        return (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", new ServiceFactory2(appComponent, backingField, 4));
      }
      case 1: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        // Resolving the Real key and then checking it for null keeps a missing registration from
        // turning into a null returned to the caller. NullChecks reports it under the name
        // "$receiver".
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(appComponent, backingField, 27));
        NullChecks.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 2: {
        AppComponent appComponent = this.app;
        // The InternalAuthManager branches each use a differently numbered holder-backed supplier.
        // Those suppliers take only the shared AuthHolder, not the component.
        return (SessionManager) appComponent.registry.resolve("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.state, 6));
      }
      case 3: {
        AppComponent appComponent = this.app;
        return (SessionManager) appComponent.registry.resolve("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(this.state, 8));
      }
      case 4: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        return (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory(appComponent, backingField, 25));
      }
      case 5: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ComponentFactory(appComponent, backingField, 19));
        NullChecks.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 6: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaRepositoryFactory(appComponent, backingField, 16));
        NullChecks.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 7: {
        AppComponent appComponent = this.app;
        return (SessionManager) appComponent.registry.resolve("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.state, 5));
      }
      case 8: {
        AppComponent appComponent = this.app;
        return (SessionManager) appComponent.registry.resolve("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.state, 7));
      }
      case 9: {
        final AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ComponentFactory(appComponent, backingField, 23));
        NullChecks.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 10:
        // Builds an MfaGate directly with no registry lookup. Its last two arguments are lazy
        // wrappers, so MfaAuthFactory 28 and AuthWalletFactory 8 run only when the gate first
        // needs them.
        return new MfaGate(this.app.sessionConfig, this.app.createLogContext(), LazyFactory.lazy(new MfaAuthFactory(this.app, this.state, 28)), LazyFactory.lazy(new AuthWalletFactory(this.app, this.state, 8)));
      case 11: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ComponentFactory(appComponent, backingField, 3));
        NullChecks.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 12: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        final MfaGate mfaGate = (MfaGate) appComponent.registry.resolve("io.privy.auth.mfa.RealMfaManager", new MfaServiceFactory(appComponent, backingField, 24));
        NullChecks.checkNotNullParameter(mfaGate, "$receiver");
        return mfaGate;
      }
      case 13: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthComponentProvider(appComponent, backingField, 5));
        NullChecks.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 14: {
        AppComponent appComponent = this.app;
        return (SessionManager) appComponent.registry.resolve("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.state, 26));
      }
      case 15:
        // Builds a repository directly. Its lazy dependency points back to AuthServiceFactory
        // variant 28, so that supplier is not invoked while this constructor runs.
        return new MfaTokenRepository(this.app.authSessionStore(), this.app.createScope(), LazyFactory.lazy(new AuthServiceFactory(this.app, this.state, 28)));
      case 16: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ComponentFactory(appComponent, backingField, 2));
        NullChecks.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 17:
        return new MfaGate(this.app.sessionConfig, this.app.createLogContext(), LazyFactory.lazy(new MfaDependencyProvider(this.app, this.state, 12)), LazyFactory.lazy(new MfaDependencyProvider(this.app, this.state, 19)));
      case 18: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        // Self-reference: the registry supplier for this key is this class's own variant 19, which
        // constructs the repository directly. For example, create() with variant 18 resolves the
        // Real key and, if building is needed, runs case 19.
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory2(appComponent, backingField, 19));
        NullChecks.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 19: {
        final AppComponent appComponent = this.app;
        // Same shape as case 15, but the lazy dependency is ComponentFactory variant 21.
        return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyFactory.lazy(new ComponentFactory(appComponent, this.state, 21)));
      }
      case 20: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        // The RealMfaManager key is cast to MfaGate and must not be null, just like the Real
        // repository branches.
        final MfaGate mfaGate = (MfaGate) appComponent.registry.resolve("io.privy.auth.mfa.RealMfaManager", new ComponentFactory(appComponent, backingField, 12));
        NullChecks.checkNotNullParameter(mfaGate, "$receiver");
        return mfaGate;
      }
      case 21: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        // Variant 21 resolves through this class's own variant 15, which is the direct
        // constructor.
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory2(appComponent, backingField, 15));
        NullChecks.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 22: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory(appComponent, backingField, 20));
        NullChecks.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 23: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(appComponent, backingField, 9));
        NullChecks.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 24: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        final MfaGate mfaGate = (MfaGate) appComponent.registry.resolve("io.privy.auth.mfa.RealMfaManager", new DependencyFactory(appComponent, backingField, 17));
        NullChecks.checkNotNullParameter(mfaGate, "$receiver");
        return mfaGate;
      }
      case 25: {
        AppComponent appComponent = this.app;
        return (SessionManager) appComponent.registry.resolve("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider2(this.state, 10));
      }
      case 26: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory(appComponent, backingField, 27));
        NullChecks.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 27: {
        AppComponent appComponent = this.app;
        return (SessionManager) appComponent.registry.resolve("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(this.state, 3));
      }
      case 28:
        // Both gate dependencies are lazy, so a failure in MfaDependencyProvider 23 or
        // MfaServiceFactory 19 shows up on first use rather than here.
        return new MfaGate(this.app.sessionConfig, this.app.createLogContext(), LazyFactory.lazy(new MfaDependencyProvider(this.app, this.state, 23)), LazyFactory.lazy(new MfaServiceFactory(this.app, this.state, 19)));
      default: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory(appComponent, backingField, 21));
        NullChecks.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
    }
  }
}
