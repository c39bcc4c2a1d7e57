/*
 * Resolves one MFA-related dependency per instance, chosen by the integer given at construction.
 * invoke() switches on it and returns a SessionManager or MfaTokenRepository from the container's
 * registry, an MfaGate from the registry, or, in case 21 only, a newly built MfaGate. Each
 * registry lookup also gets a nested provider, built with the same container and ObjectRef, that
 * the registry can call to produce the entry. Several branches chain: an interface-key lookup
 * hands over a provider whose own branch looks up the implementation key. Every branch that reads
 * the RealMfaTokenRepository or RealMfaManager key runs a Kotlin non-null check on the result
 * before returning it.
 */
package app.auth.provider;

import account.model.SessionManager;
import app.mfa.MfaGate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import storage.MfaTokenRepository;

/** Selective provider for MFA dependencies */
public final class MfaDependencyProvider implements Function0 {
  /**
   * Supplies the registry, session config and log context, and is passed unchanged into every
   * nested provider.
   */
  public final ServiceContainer scope;
  /**
   * One mutable holder shared by reference with every provider created here, so all of them see
   * the same contents.
   */
  public final Ref.ObjectRef state;
  /**
   * Picks the branch in invoke(); it is fixed for the life of the instance.
   */
  public final int caseId;

  public MfaDependencyProvider(ServiceContainer scope, Ref.ObjectRef state, int caseId) {
    this.scope = scope;
    this.state = state;
    this.caseId = caseId;
  }

  @Override
  public final Object invoke() {
    // Values outside 0 to 28 fall to the default branch.
    switch (caseId) {
      case 0: {
        // A registry entry of another type under this key throws ClassCastException on this cast.
        // The nested InternalAuthManagerProvider receives only the shared holder, not the
        // container.
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 3));
        return (SessionManager) resolved;
      }
      case 1: {
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 8));
        return (SessionManager) resolved;
      }
      case 2: {
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 1));
        return (SessionManager) resolved;
      }
      case 3: {
        ServiceContainer scope = this.scope;
        // This is the implementation-key lookup; case 8 hands this branch to the registry under
        // the MfaTokenRepository key, so that interface lookup continues here.
        MfaTokenRepository repository = (MfaTokenRepository) scope.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(scope, state, 13));
        // non-null check on the bound receiver
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 4: {
        ServiceContainer scope = this.scope;
        MfaTokenRepository repository = (MfaTokenRepository) scope.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthComponentProvider(scope, state, 16));
        // checkNotNullParameter throws when the value is null, so a null registry result stops
        // here and never reaches the caller.
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 5: {
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 15));
        return (SessionManager) resolved;
      }
      case 6: {
        ServiceContainer scope = this.scope;
        // An interface-key lookup whose provider is a ComponentFactory; the entry it yields
        // depends on that factory's branch.
        return (MfaTokenRepository) scope.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new ComponentFactory(scope, state, 0));
      }
      case 7: {
        // The third lazy argument of the MfaGate built in AuthDependencyProvider case 2 resolves
        // here, the first time the gate reads it.
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 2));
        return (SessionManager) resolved;
      }
      case 8: {
        ServiceContainer scope = this.scope;
        // Gives the registry this class with case 3, which reads the RealMfaTokenRepository key.
        // The fourth argument of the MfaGate built in AuthDependencyProvider case 2 reaches this
        // branch.
        return (MfaTokenRepository) scope.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaDependencyProvider(scope, state, 3));
      }
      case 9: {
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 0));
        return (SessionManager) resolved;
      }
      case 10: {
        ServiceContainer scope = this.scope;
        return (MfaTokenRepository) scope.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory2(scope, state, 5));
      }
      case 11: {
        ServiceContainer scope = this.scope;
        MfaTokenRepository repository = (MfaTokenRepository) scope.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory(scope, state, 9));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 12: {
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 2));
        return (SessionManager) resolved;
      }
      case 13: {
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 27));
        return (SessionManager) resolved;
      }
      case 14: {
        ServiceContainer scope = this.scope;
        MfaTokenRepository repository = (MfaTokenRepository) scope.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory(scope, state, 23));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 15: {
        // Same nested provider argument as AuthDependencyProvider case 19 and that class's default
        // branch.
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 4));
        return (SessionManager) resolved;
      }
      case 16: {
        ServiceContainer scope = this.scope;
        return (MfaTokenRepository) scope.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthComponentProvider(scope, state, 25));
      }
      case 17: {
        ServiceContainer scope = this.scope;
        MfaTokenRepository repository = (MfaTokenRepository) scope.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(scope, state, 0));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 18: {
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 25));
        return (SessionManager) resolved;
      }
      case 19: {
        ServiceContainer scope = this.scope;
        return (MfaTokenRepository) scope.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new ComponentFactory(scope, state, 10));
      }
      case 20: {
        ServiceContainer scope = this.scope;
        MfaTokenRepository repository = (MfaTokenRepository) scope.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaAuthFactory(scope, state, 4));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 21: {
        // The only branch here that builds an MfaGate itself; each invoke creates a new log
        // context. Its two lazy values are resolved by other factories only when the gate first
        // reads them.
        MfaGate mfaGate = new MfaGate(scope.sessionConfig, scope.createLogContext(), LazyKt.lazy(new AuthServiceFactory2(scope, state, 27)), LazyKt.lazy(new MfaServiceFactory(scope, state, 1)));
        return mfaGate;
      }
      case 22: {
        ServiceContainer scope = this.scope;
        MfaTokenRepository repository = (MfaTokenRepository) scope.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthComponentProvider(scope, state, 17));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 23: {
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 0));
        return (SessionManager) resolved;
      }
      case 24: {
        ServiceContainer scope = this.scope;
        // Takes the gate from the registry under the RealMfaManager key instead of building one;
        // the result is checked non-null below.
        MfaGate mfaGate = (MfaGate) scope.registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new MfaServiceFactory(scope, state, 18));
        Intrinsics.checkNotNullParameter(mfaGate, "$receiver");
        return mfaGate;
      }
      case 25: {
        ServiceContainer scope = this.scope;
        // Same key and same AuthWalletFactory argument as AuthDependencyProvider case 20.
        MfaTokenRepository repository = (MfaTokenRepository) scope.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthWalletFactory(scope, state, 25));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 26: {
        ServiceContainer scope = this.scope;
        MfaTokenRepository repository = (MfaTokenRepository) scope.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ComponentFactory(scope, state, 1));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 27: {
        ServiceContainer scope = this.scope;
        MfaTokenRepository repository = (MfaTokenRepository) scope.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory(scope, state, 29));
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        return repository;
      }
      case 28: {
        ServiceContainer scope = this.scope;
        // Same key as case 24 but a different MfaServiceFactory branch; the registry decides
        // whether either provider is called.
        MfaGate mfaGate = (MfaGate) scope.registry.getOrCreate("io.privy.auth.mfa.RealMfaManager", new MfaServiceFactory(scope, state, 28));
        Intrinsics.checkNotNullParameter(mfaGate, "$receiver");
        return mfaGate;
      }
      default: {
        // Reached for any caseId outside 0 to 28.
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 5));
        return (SessionManager) resolved;
      }
    }
  }
}
