/*
 * Resolves or builds one MFA dependency per instance, picked by the variant fixed at construction.
 * invoke() either requests an instance from the container's registry under a fixed key, handing
 * over another factory as builder, or constructs an MfaTokenRepository or MfaGate on the spot.
 * Direct constructions obtain their first arguments from the container right away and wrap the
 * rest in LazyKt.lazy, which runs the wrapped factory on first read and keeps its result. The
 * shared Ref.ObjectRef goes unchanged into every nested factory, and the container into all but
 * the InternalAuthManagerProvider ones; variants also refer to one another, as case 5 defers to
 * case 6.
 */
package app.auth.provider;

import account.model.SessionManager;
import storage.MfaTokenRepository;
import app.mfa.MfaGate;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

/**
 * As a Function0 it serves both as a registry builder, as in AuthServiceFactory2 case 4, and as a
 * LazyKt.lazy initializer, as in its own case 5.
 */
public final class MfaServiceFactory implements Function0 {
  // Selects which dependency create() builds.
  public final int variant;
  /**
   * Never read here except to be forwarded, so every factory in a chain shares this one holder.
   */
  public final Ref.ObjectRef state;
  public final ServiceContainer app;

  public MfaServiceFactory(ServiceContainer appComponent, Ref.ObjectRef backingField, int i) {
    this.variant = i;
    this.app = appComponent;
    this.state = backingField;
  }

  @Override
  public final Object invoke() {
    // Values outside 0 to 28 fall to default, a direct repository build that defers
    // MfaRepositoryFactory 4.
    switch (this.variant) {
      case 0: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        // checkNotNullParameter throws on a null lookup result, so this branch returns only a
        // non-null gate.
        final MfaGate mfaGate = (MfaGate) appComponent.registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new MfaAuthFactory(appComponent, backingField, 14));
        Intrinsics.checkNotNullParameter(mfaGate, "$receiver");
        return mfaGate;
      }
      case 1: {
        ServiceContainer appComponent = this.app;
        // MfaTokenRepository-key lookups in cases 1, 3, 8, 11 and 19 return the registry result
        // without a null check; the cast alone lets null through.
        return (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new ComponentFactory(appComponent, this.state, 5));
      }
      case 2: {
        ServiceContainer appComponent = this.app;
        return (SessionManager) appComponent.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.state, 26));
      }
      case 3: {
        ServiceContainer appComponent = this.app;
        return (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new ComponentFactory(appComponent, this.state, 4));
      }
      case 4: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaRepositoryFactory(appComponent, backingField, 23));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 5: {
        final ServiceContainer appComponent = this.app;
        // Direct construction: the session store and scope are built now, while MfaServiceFactory
        // 6 runs only when the lazy value is first read.
        return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyKt.lazy(new MfaServiceFactory(appComponent, this.state, 6)));
      }
      case 6: {
        ServiceContainer appComponent = this.app;
        // Lazy target of case 5: when that lazy value is first read, the InternalAuthManager key
        // is looked up with InternalAuthManagerProvider variant 1.
        return (SessionManager) appComponent.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.state, 1));
      }
      case 7: {
        ServiceContainer appComponent = this.app;
        return (SessionManager) appComponent.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.state, 6));
      }
      case 8: {
        ServiceContainer appComponent = this.app;
        return (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new ServiceFactory3(appComponent, this.state, 5));
      }
      case 9:
        // Like case 5, the store and scope are obtained now and MfaRepositoryFactory 2 waits for
        // the first read.
        return new MfaTokenRepository(this.app.authSessionStore(), this.app.createScope(), LazyKt.lazy(new MfaRepositoryFactory(this.app, this.state, 2)));
      case 10: {
        ServiceContainer appComponent = this.app;
        return (SessionManager) appComponent.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.state, 10));
      }
      case 11: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        // Worked chain: AuthServiceFactory2 23 is the builder here, and it looks up the
        // RealMfaTokenRepository key with AuthServiceFactory 9, so resolving one key can start a
        // lookup under the other.
        return (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory2(appComponent, backingField, 23));
      }
      case 12: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        // The builder is variant 26 of this class, which constructs the repository and defers
        // AuthServiceFactory 7.
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory(appComponent, backingField, 26));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 13: {
        ServiceContainer appComponent = this.app;
        return (SessionManager) appComponent.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.state, 23));
      }
      case 14: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        // The builder is variant 22, another direct construction, deferring ComponentFactory 7.
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory(appComponent, backingField, 22));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 15: {
        ServiceContainer appComponent = this.app;
        return (SessionManager) appComponent.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.state, 8));
      }
      case 16: {
        ServiceContainer appComponent = this.app;
        return (SessionManager) appComponent.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.state, 9));
      }
      case 17: {
        ServiceContainer appComponent = this.app;
        // InternalAuthManager-key cases 2, 6, 7, 10, 13, 15, 16 and 17 pass supplier numbers 26,
        // 1, 6, 10, 23, 8, 9 and 29 respectively, and nothing else differs.
        return (SessionManager) appComponent.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.state, 29));
      }
      case 18:
        // Session config and a createLogContext() result are taken at once; AuthServiceFactory 4
        // and 5 run only when their lazy values are first read.
        return new MfaGate(this.app.sessionConfig, this.app.createLogContext(), LazyKt.lazy(new AuthServiceFactory(this.app, this.state, 4)), LazyKt.lazy(new AuthServiceFactory(this.app, this.state, 5)));
      case 19: {
        ServiceContainer appComponent = this.app;
        return (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory(appComponent, this.state, 15));
      }
      case 20: {
        final ServiceContainer appComponent = this.app;
        return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyKt.lazy(new ComponentFactory(appComponent, this.state, 6)));
      }
      case 21: {
        final ServiceContainer appComponent = this.app;
        return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyKt.lazy(new AuthServiceFactory(appComponent, this.state, 6)));
      }
      case 22: {
        final ServiceContainer appComponent = this.app;
        return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyKt.lazy(new ComponentFactory(appComponent, this.state, 7)));
      }
      case 23: {
        final ServiceContainer appComponent = this.app;
        return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyKt.lazy(new AuthServiceFactory(appComponent, this.state, 29)));
      }
      case 24:
        // This variant is the RealMfaManager builder that AuthServiceFactory2 case 12 hands to the
        // registry.
        return new MfaGate(this.app.sessionConfig, this.app.createLogContext(), LazyKt.lazy(new ComponentFactory(this.app, this.state, 22)), LazyKt.lazy(new AuthServiceFactory(this.app, this.state, 1)));
      case 25: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        // MfaRepositoryFactory 3 is also what AuthServiceFactory2 case 4 reaches through this
        // variant.
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaRepositoryFactory(appComponent, backingField, 3));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 26: {
        final ServiceContainer appComponent = this.app;
        return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyKt.lazy(new AuthServiceFactory(appComponent, this.state, 7)));
      }
      case 27: {
        final ServiceContainer appComponent = this.app;
        return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyKt.lazy(new AuthServiceFactory(appComponent, this.state, 2)));
      }
      case 28:
        // Both lazy inputs come from AuthServiceFactory, variants 21 and 22, and neither runs
        // while the gate is built.
        return new MfaGate(this.app.sessionConfig, this.app.createLogContext(), LazyKt.lazy(new AuthServiceFactory(this.app, this.state, 21)), LazyKt.lazy(new AuthServiceFactory(this.app, this.state, 22)));
      default: {
        final ServiceContainer appComponent = this.app;
        // Same shape as the direct builds in cases 5, 9, 20 to 23, 26 and 27: store and scope now,
        // the third dependency on first read.
        return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyKt.lazy(new MfaRepositoryFactory(appComponent, this.state, 4)));
      }
    }
  }
}
