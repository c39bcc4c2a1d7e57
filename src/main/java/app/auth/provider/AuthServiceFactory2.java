/*
 * Supplies one MFA-related dependency per instance, chosen by the variant fixed at construction.
 * invoke() either asks the container's registry for an instance under a fixed key, handing it
 * another small factory as builder, or constructs an MfaTokenRepository or MfaGate directly. The
 * Ref.ObjectRef holder is passed unchanged into every nested factory, and the container into all
 * but the InternalAuthManagerProvider ones, so one chain of suppliers shares a single holder.
 * Variants also point at one another: variant 18 hands the registry this class with variant 19,
 * which builds the repository itself. Work wrapped in LazyKt.lazy runs only when that value is
 * first read.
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
 * Implementing kotlin's Function0 lets an instance serve both as the builder passed to
 * registry.getOrCreate, as in cases 18, 21 and 24, and as an initializer for LazyKt.lazy.
 */
public final class AuthServiceFactory2 implements Function0 {
  // Selects which dependency create() builds.
  public final int variant;
  /**
   * Only forwarded, never read here: every nested factory receives this same holder reference, so
   * they all observe one shared state.
   */
  public final Ref.ObjectRef state;
  /**
   * Source of the registry, the session config, the log context, and the store and scope used by
   * direct constructions.
   */
  public final ServiceContainer app;

  /**
   * Argument order is container, holder, variant; nothing is null-checked here, so a null
   * container fails only when invoke() reaches it.
   */
  public AuthServiceFactory2(ServiceContainer appComponent, Ref.ObjectRef backingField, int i) {
    this.variant = i;
    this.app = appComponent;
    this.state = backingField;
  }

  @Override
  public final Object invoke() {
    // Variants 0 to 28 have their own branches; any other value, negatives included, takes
    // default, which asks for the RealMfaTokenRepository key with MfaServiceFactory variant 21 as
    // builder.
    switch (this.variant) {
      case 0: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        // The cast passes a null registry result through unchanged, whereas the
        // RealMfaTokenRepository branches reject null before returning.
        return (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new ServiceFactory2(appComponent, backingField, 4));
      }
      case 1: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        // Resolving the Real key and then checking it for null keeps a missing registration from
        // turning into a null returned to the caller. Intrinsics reports it under the name
        // "$receiver".
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(appComponent, backingField, 27));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 2: {
        ServiceContainer appComponent = this.app;
        // The InternalAuthManager branches each use a differently numbered holder-backed supplier.
        // Those suppliers take only the shared Ref.ObjectRef, not the component.
        return (SessionManager) appComponent.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.state, 6));
      }
      case 3: {
        ServiceContainer appComponent = this.app;
        return (SessionManager) appComponent.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.state, 8));
      }
      case 4: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        // MfaServiceFactory 25 in turn looks up the RealMfaTokenRepository key with
        // MfaRepositoryFactory 3, so resolving this key can lead to a lookup under the other one.
        return (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory(appComponent, backingField, 25));
      }
      case 5: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        // The builder is only constructed here and is never called by this method; whether and
        // when it runs is left to the registry.
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ComponentFactory(appComponent, backingField, 19));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 6: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaRepositoryFactory(appComponent, backingField, 16));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 7: {
        ServiceContainer appComponent = this.app;
        // Variants 2, 3, 7, 8, 14, 25 and 27 all use the InternalAuthManager key and differ only
        // in the supplier number: 6, 8, 5, 7, 26, 10 and 3 respectively.
        return (SessionManager) appComponent.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.state, 5));
      }
      case 8: {
        ServiceContainer appComponent = this.app;
        return (SessionManager) appComponent.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.state, 7));
      }
      case 9: {
        final ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ComponentFactory(appComponent, backingField, 23));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 10:
        // Session config and a createLogContext() result are taken now, while MfaAuthFactory 28
        // and AuthWalletFactory 8 run only when those lazy values are first read.
        return new MfaGate(this.app.sessionConfig, this.app.createLogContext(), LazyKt.lazy(new MfaAuthFactory(this.app, this.state, 28)), LazyKt.lazy(new AuthWalletFactory(this.app, this.state, 8)));
      case 11: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ComponentFactory(appComponent, backingField, 3));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 12: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        // The RealMfaManager key is read as an MfaGate; its builder, MfaServiceFactory 24,
        // constructs the gate directly with ComponentFactory 22 and AuthServiceFactory 1 as lazy
        // inputs.
        final MfaGate mfaGate = (MfaGate) appComponent.registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new MfaServiceFactory(appComponent, backingField, 24));
        Intrinsics.checkNotNullParameter(mfaGate, "$receiver");
        return mfaGate;
      }
      case 13: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthComponentProvider(appComponent, backingField, 5));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 14: {
        ServiceContainer appComponent = this.app;
        return (SessionManager) appComponent.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.state, 26));
      }
      case 15:
        // authSessionStore() and createScope() run on every entry to this branch; only
        // AuthServiceFactory 28 is deferred.
        return new MfaTokenRepository(this.app.authSessionStore(), this.app.createScope(), LazyKt.lazy(new AuthServiceFactory(this.app, this.state, 28)));
      case 16: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ComponentFactory(appComponent, backingField, 2));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 17:
        return new MfaGate(this.app.sessionConfig, this.app.createLogContext(), LazyKt.lazy(new MfaDependencyProvider(this.app, this.state, 12)), LazyKt.lazy(new MfaDependencyProvider(this.app, this.state, 19)));
      case 18: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        // Worked chain: the builder is variant 19 of this class, which constructs an
        // MfaTokenRepository directly and defers ComponentFactory 21, so this path adds no second
        // registry lookup until that lazy value is read.
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory2(appComponent, backingField, 19));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 19: {
        final ServiceContainer appComponent = this.app;
        // This is case 18's builder: a new repository each time this branch runs, with its third
        // dependency left lazy.
        return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.createScope(), LazyKt.lazy(new ComponentFactory(appComponent, this.state, 21)));
      }
      case 20: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        final MfaGate mfaGate = (MfaGate) appComponent.registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new ComponentFactory(appComponent, backingField, 12));
        Intrinsics.checkNotNullParameter(mfaGate, "$receiver");
        return mfaGate;
      }
      case 21: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        // The builder is variant 15 of this class, the direct construction that defers
        // AuthServiceFactory 28.
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory2(appComponent, backingField, 15));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 22: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        // MfaServiceFactory 20 builds the repository directly and defers ComponentFactory 6.
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory(appComponent, backingField, 20));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 23: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(appComponent, backingField, 9));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 24: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        // Variant 17 of this class builds the gate directly from two MfaDependencyProvider lazies,
        // variants 12 and 19.
        final MfaGate mfaGate = (MfaGate) appComponent.registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthServiceFactory2(appComponent, backingField, 17));
        Intrinsics.checkNotNullParameter(mfaGate, "$receiver");
        return mfaGate;
      }
      case 25: {
        ServiceContainer appComponent = this.app;
        return (SessionManager) appComponent.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.state, 10));
      }
      case 26: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        // MfaServiceFactory 27 builds the repository directly and defers AuthServiceFactory 2.
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory(appComponent, backingField, 27));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 27: {
        ServiceContainer appComponent = this.app;
        return (SessionManager) appComponent.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.state, 3));
      }
      case 28:
        // The second lazy input, MfaServiceFactory 19, resolves the MfaTokenRepository key with
        // AuthServiceFactory 15 only when first read.
        return new MfaGate(this.app.sessionConfig, this.app.createLogContext(), LazyKt.lazy(new MfaDependencyProvider(this.app, this.state, 23)), LazyKt.lazy(new MfaServiceFactory(this.app, this.state, 19)));
      default: {
        ServiceContainer appComponent = this.app;
        final Ref.ObjectRef backingField = this.state;
        // MfaServiceFactory 21 constructs the repository directly, deferring AuthServiceFactory 6;
        // the null check below still applies to whatever the registry returns.
        final MfaTokenRepository repository = (MfaTokenRepository) appComponent.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory(appComponent, backingField, 21));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
    }
  }
}
