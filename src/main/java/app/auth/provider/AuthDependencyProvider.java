/*
 * Resolves one authentication dependency per instance, chosen by the integer fixed at
 * construction. invoke() switches on that integer and either asks the container's registry for an
 * entry under a string key or builds a new MfaTokenRepository or MfaGate from the container's
 * parts. Built objects get their own dependencies as Kotlin lazy values that wrap further
 * providers, so those lookups wait until first use. Every nested provider gets the same container
 * and the same ObjectRef, so one mutable holder is shared along the whole chain. Being a Function0
 * lets an instance go both to LazyKt.lazy and to the registry.
 */
package app.auth.provider;

import account.model.SessionManager;
import app.mfa.MfaGate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import storage.MfaTokenRepository;

/** Selective provider for authentication module dependencies */
public final class AuthDependencyProvider implements Function0 {
  /**
   * Supplies the registry, session store, session config and log context, and is handed unchanged
   * to every provider created here.
   */
  public final ServiceContainer scope;
  /**
   * Shared mutable holder passed by reference to each nested provider, including
   * InternalAuthManagerProvider, which receives it without the container.
   */
  public final Ref.ObjectRef state;
  /**
   * Selects the branch in invoke(); values outside 0 to 28 take the default branch.
   */
  public final int caseId;

  public AuthDependencyProvider(ServiceContainer scope, Ref.ObjectRef state, int caseId) {
    this.scope = scope;
    this.state = state;
    this.caseId = caseId;
  }

  @Override
  public final Object invoke() {
    // Each call runs only the branch for caseId and returns either a registry result or a freshly
    // built object.
    switch (caseId) {
      case 0: {
        // The registry gets the key and a provider it may call; a registry entry of another type
        // under this key throws ClassCastException on this cast.
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 13));
        return (SessionManager) resolved;
      }
      case 1: {
        // Every invoke in this branch builds a new repository and calls createScope again. The
        // third argument is lazy: 29 matches no case, so the nested provider takes its default
        // branch and resolves the InternalAuthManager entry only when the repository first reads
        // the value.
        MfaTokenRepository mfaTokenRepository = new MfaTokenRepository(scope.authSessionStore(), scope.createScope(), LazyKt.lazy(new AuthDependencyProvider(scope, state, 29)));
        return mfaTokenRepository;
      }
      case 2: {
        // MfaGate takes the session config, a new log context and two lazy values:
        // MfaDependencyProvider case 7 resolves the InternalAuthManager entry, and case 8 resolves
        // the MfaTokenRepository entry.
        MfaGate mfaGate = new MfaGate(scope.sessionConfig, scope.createLogContext(), LazyKt.lazy(new MfaDependencyProvider(scope, state, 7)), LazyKt.lazy(new MfaDependencyProvider(scope, state, 8)));
        return mfaGate;
      }
      case 3: {
        // Same build as case 1; its lazy provider, case 19, also resolves the InternalAuthManager
        // entry.
        MfaTokenRepository mfaTokenRepository = new MfaTokenRepository(scope.authSessionStore(), scope.createScope(), LazyKt.lazy(new AuthDependencyProvider(scope, state, 19)));
        return mfaTokenRepository;
      }
      case 4: {
        MfaGate mfaGate = new MfaGate(scope.sessionConfig, scope.createLogContext(), LazyKt.lazy(new AuthServiceFactory2(scope, state, 3)), LazyKt.lazy(new AuthServiceFactory2(scope, state, 4)));
        return mfaGate;
      }
      case 5: {
        MfaGate mfaGate = new MfaGate(scope.sessionConfig, scope.createLogContext(), LazyKt.lazy(new MfaServiceFactory(scope, state, 2)), LazyKt.lazy(new MfaServiceFactory(scope, state, 3)));
        return mfaGate;
      }
      case 6: {
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 6));
        return (SessionManager) resolved;
      }
      case 7: {
        MfaTokenRepository mfaTokenRepository = new MfaTokenRepository(scope.authSessionStore(), scope.createScope(), LazyKt.lazy(new MfaDependencyProvider(scope, state, 2)));
        return mfaTokenRepository;
      }
      case 8: {
        // Both lazy values come from this class: case 26 resolves the InternalAuthManager entry
        // and case 27 the MfaTokenRepository entry.
        MfaGate mfaGate = new MfaGate(scope.sessionConfig, scope.createLogContext(), LazyKt.lazy(new AuthDependencyProvider(scope, state, 26)), LazyKt.lazy(new AuthDependencyProvider(scope, state, 27)));
        return mfaGate;
      }
      case 9: {
        MfaTokenRepository mfaTokenRepository = new MfaTokenRepository(scope.authSessionStore(), scope.createScope(), LazyKt.lazy(new MfaDependencyProvider(scope, state, 18)));
        return mfaTokenRepository;
      }
      case 10: {
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 22));
        return (SessionManager) resolved;
      }
      case 11: {
        // The local holds the same container as the field, so the nested provider shares the
        // container this lookup uses.
        ServiceContainer scope = this.scope;
        // Looks up the interface key and hands the registry this class with case 20, so if the
        // registry calls it, the lookup continues under the RealMfaTokenRepository key.
        return (MfaTokenRepository) scope.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthDependencyProvider(scope, state, 20));
      }
      case 12: {
        MfaTokenRepository mfaTokenRepository = new MfaTokenRepository(scope.authSessionStore(), scope.createScope(), LazyKt.lazy(new AuthDependencyProvider(scope, state, 24)));
        return mfaTokenRepository;
      }
      case 13: {
        MfaTokenRepository mfaTokenRepository = new MfaTokenRepository(scope.authSessionStore(), scope.createScope(), LazyKt.lazy(new AuthServiceFactory2(scope, state, 7)));
        return mfaTokenRepository;
      }
      case 14: {
        MfaTokenRepository mfaTokenRepository = new MfaTokenRepository(scope.authSessionStore(), scope.createScope(), LazyKt.lazy(new MfaDependencyProvider(scope, state, 1)));
        return mfaTokenRepository;
      }
      case 15: {
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 10));
        return (SessionManager) resolved;
      }
      case 16: {
        MfaTokenRepository mfaTokenRepository = new MfaTokenRepository(scope.authSessionStore(), scope.createScope(), LazyKt.lazy(new MfaServiceFactory(scope, state, 16)));
        return mfaTokenRepository;
      }
      case 17: {
        MfaGate mfaGate = new MfaGate(scope.sessionConfig, scope.createLogContext(), LazyKt.lazy(new ComponentFactory(scope, state, 14)), LazyKt.lazy(new ComponentFactory(scope, state, 15)));
        return mfaGate;
      }
      case 18: {
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 29));
        return (SessionManager) resolved;
      }
      case 19: {
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 4));
        return (SessionManager) resolved;
      }
      case 20: {
        ServiceContainer scope = this.scope;
        // Looks up the implementation key and casts the result; a registry entry of another type
        // fails on this cast.
        MfaTokenRepository repository = (MfaTokenRepository) scope.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthWalletFactory(scope, state, 25));
        // non-null check on the bound receiver
        Intrinsics.checkNotNullParameter(repository, "$receiver");
        // The value is returned as the same object that was passed to Intrinsics.e.
        return repository;
      }
      case 21: {
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 14));
        return (SessionManager) resolved;
      }
      case 22: {
        ServiceContainer scope = this.scope;
        return (MfaTokenRepository) scope.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaAuthFactory(scope, state, 5));
      }
      case 23: {
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 17));
        return (SessionManager) resolved;
      }
      case 24: {
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 25));
        return (SessionManager) resolved;
      }
      case 25: {
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 28));
        return (SessionManager) resolved;
      }
      case 26: {
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 24));
        return (SessionManager) resolved;
      }
      case 27: {
        ServiceContainer scope = this.scope;
        return (MfaTokenRepository) scope.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaAuthFactory(scope, state, 20));
      }
      case 28: {
        // Identical to case 6, including the nested provider's argument.
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 6));
        return (SessionManager) resolved;
      }
      default: {
        // Reached for any caseId outside 0 to 28, such as 29 from case 1; it matches case 19.
        Object resolved = scope.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(state, 4));
        return (SessionManager) resolved;
      }
    }
  }
}
