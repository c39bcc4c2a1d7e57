package app.auth.provider;

import account.model.SessionManager;
import storage.MfaTokenRepository;
import app.mfa.MfaGate;
import lazy.LazyFactory;
import function.AuthSupplier;
import runtime.AuthHolder;
import runtime.NullChecks;

/**
 * Sibling of AuthServiceFactory2 with the same contract: an int variant selects which dependency
 * create() resolves or builds. Variants point across classes, for example case 11 into
 * AuthServiceFactory2 23 and case 12 into this class's 26.
 */
public final class MfaServiceFactory implements AuthSupplier {
  // Selects which dependency create() builds.
  public final int variant;
  public final AuthHolder state;
  public final AppComponent app;

  /**
   * No range check is done. Variants above 28 or below 0 land in default and build a repository
   * lazily tied to MfaRepositoryFactory variant 4.
   */
  public MfaServiceFactory(AppComponent appComponent, AuthHolder backingField, int i) {
    this.variant = i;
    this.app = appComponent;
    this.state = backingField;
  }

  @Override
  public final Object create() {
    switch (this.variant) {
      case 0: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        // The RealMfaManager result must be present. A null from the registry is reported as
        // "$receiver" instead of reaching the caller.
        final MfaGate mfaGate = (MfaGate) appComponent.registry.resolve("io.privy.auth.mfa.RealMfaManager", new MfaAuthFactory(appComponent, backingField, 14));
        NullChecks.checkNotNullParameter(mfaGate, "$receiver");
        return mfaGate;
      }
      case 1: {
        AppComponent appComponent = this.app;
        // The plain MfaTokenRepository key is returned without a null check, unlike the Real key
        // branches below.
        return (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", new ComponentFactory(appComponent, this.state, 5));
      }
      case 2: {
        AppComponent appComponent = this.app;
        // Passes variant 26 to InternalAuthManagerProvider4. The number there has no effect, since
        // every case returns the same manager.
        return (SessionManager) appComponent.registry.resolve("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider4(this.state, 26));
      }
      case 3: {
        AppComponent appComponent = this.app;
        return (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", new ComponentFactory(appComponent, this.state, 4));
      }
      case 4: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaRepositoryFactory(appComponent, backingField, 23));
        NullChecks.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 5: {
        final AppComponent appComponent = this.app;
        // Direct construction: the session store and scope are built now, while DependencyFactory
        // 6 runs only when the lazy value is first read.
        return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyFactory.lazy(new DependencyFactory(appComponent, this.state, 6)));
      }
      case 6: {
        AppComponent appComponent = this.app;
        // InternalAuthManagerResolver2 also ignores its variant, so variant 1 gives the same
        // manager as any other.
        return (SessionManager) appComponent.registry.resolve("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerResolver2(this.state, 1));
      }
      case 7: {
        AppComponent appComponent = this.app;
        return (SessionManager) appComponent.registry.resolve("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider3(this.state, 6));
      }
      case 8: {
        AppComponent appComponent = this.app;
        return (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", new ServiceFactory3(appComponent, this.state, 5));
      }
      case 9:
        return new MfaTokenRepository(this.app.authSessionStore(), this.app.createScope(), LazyFactory.lazy(new MfaRepositoryFactory(this.app, this.state, 2)));
      case 10: {
        AppComponent appComponent = this.app;
        return (SessionManager) appComponent.registry.resolve("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerResolver(this.state, 10));
      }
      case 11: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        return (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory2(appComponent, backingField, 23));
      }
      case 12: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        // Chain inside this class: 12 resolves through 26, which constructs a repository lazily
        // tied to AuthServiceFactory 7. Likewise, 14 resolves through 22.
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory(appComponent, backingField, 26));
        NullChecks.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 13: {
        AppComponent appComponent = this.app;
        return (SessionManager) appComponent.registry.resolve("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerResolver(this.state, 23));
      }
      case 14: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory(appComponent, backingField, 22));
        NullChecks.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 15: {
        AppComponent appComponent = this.app;
        return (SessionManager) appComponent.registry.resolve("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider2(this.state, 8));
      }
      case 16: {
        AppComponent appComponent = this.app;
        return (SessionManager) appComponent.registry.resolve("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider2(this.state, 9));
      }
      case 17: {
        AppComponent appComponent = this.app;
        return (SessionManager) appComponent.registry.resolve("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider2(this.state, 29));
      }
      case 18:
        // The two lazy inputs use adjacent AuthServiceFactory variants 4 and 5. Swapping them
        // changes which dependency fills which gate slot.
        return new MfaGate(this.app.sessionConfig, this.app.createLogContext(), LazyFactory.lazy(new AuthServiceFactory(this.app, this.state, 4)), LazyFactory.lazy(new AuthServiceFactory(this.app, this.state, 5)));
      case 19: {
        AppComponent appComponent = this.app;
        return (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory(appComponent, this.state, 15));
      }
      case 20: {
        final AppComponent appComponent = this.app;
        return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyFactory.lazy(new ComponentFactory(appComponent, this.state, 6)));
      }
      case 21: {
        final AppComponent appComponent = this.app;
        return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyFactory.lazy(new AuthServiceFactory(appComponent, this.state, 6)));
      }
      case 22: {
        final AppComponent appComponent = this.app;
        return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyFactory.lazy(new ComponentFactory(appComponent, this.state, 7)));
      }
      case 23: {
        final AppComponent appComponent = this.app;
        return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyFactory.lazy(new AuthServiceFactory(appComponent, this.state, 29)));
      }
      case 24:
        // Mixes suppliers: the first lazy input comes from ComponentFactory 22, the second from
        // AuthServiceFactory 1.
        return new MfaGate(this.app.sessionConfig, this.app.createLogContext(), LazyFactory.lazy(new ComponentFactory(this.app, this.state, 22)), LazyFactory.lazy(new AuthServiceFactory(this.app, this.state, 1)));
      case 25: {
        AppComponent appComponent = this.app;
        final AuthHolder backingField = this.state;
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.resolve("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaRepositoryFactory(appComponent, backingField, 3));
        NullChecks.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 26: {
        final AppComponent appComponent = this.app;
        return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyFactory.lazy(new AuthServiceFactory(appComponent, this.state, 7)));
      }
      case 27: {
        final AppComponent appComponent = this.app;
        return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyFactory.lazy(new AuthServiceFactory(appComponent, this.state, 2)));
      }
      case 28:
        // Same shape as 18 and 24. Only the lazy supplier numbers differ, 21 and 22.
        return new MfaGate(this.app.sessionConfig, this.app.createLogContext(), LazyFactory.lazy(new AuthServiceFactory(this.app, this.state, 21)), LazyFactory.lazy(new AuthServiceFactory(this.app, this.state, 22)));
      default: {
        final AppComponent appComponent = this.app;
        return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyFactory.lazy(new MfaRepositoryFactory(appComponent, this.state, 4)));
      }
    }
  }
}
