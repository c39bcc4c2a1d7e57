/*
 * Resolves components for a ServiceContainer by a numeric selector. It acts as a Kotlin Function0,
 * so it can be handed to the container's registry as a creation callback or wrapped by LazyKt.lazy
 * as a deferred dependency. Some selectors fetch a shared instance from the registry under a fixed
 * key and pass another selector factory as its creator. Others build a new MfaTokenRepository or
 * MfaGate on each call, with some dependencies deferred behind lazy factories. Every nested
 * factory gets the same container and scope, so a chain of selectors resolves against one
 * registry.
 */
package app.auth.provider;

import account.model.SessionManager;

import app.mfa.MfaGate;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

import storage.MfaTokenRepository;

import kotlin.LazyKt;

// Builds one of the container's components; the selector picks which one.
public final class ComponentFactory implements Function0 {
   /**
    * Fixed at construction. Values 0 to 22 have explicit cases in invoke, and any other value
    * falls to the default branch.
    */
   public final int selector;
   public final ServiceContainer container;
   /**
    * Passed unchanged to every nested factory, so the whole chain of factories shares this one
    * holder object.
    */
   public final Ref.ObjectRef scope;

   public ComponentFactory(ServiceContainer container, Ref.ObjectRef scope, int selector) {
      this.selector = selector;
      this.container = container;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      switch(this.selector) {
         case 0: {
            ServiceContainer container = this.container;
            // The registry gets ComponentFactory selector 20 as the creator for this key. Case 20
            // builds a fresh MfaTokenRepository whose deferred dependency is MfaRepositoryFactory
            // selector 18.
            MfaTokenRepository repository = (MfaTokenRepository)container.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ComponentFactory(container, this.scope, 20));
            // Throws if the registry returned null, so this branch never hands back a null
            // repository.
            Intrinsics.checkNotNullParameter(repository, "$receiver");
            return repository;
         }
         case 1: {
            ServiceContainer container = this.container;
            // Builds a new instance on every call instead of going through the registry. The third
            // dependency is wrapped by LazyKt and not built here.
            return new MfaTokenRepository(container.authSessionStore(), container.createScope(), LazyKt.lazy(new AuthServiceFactory(container, this.scope, 11)));
         }
         case 2: {
            ServiceContainer container = this.container;
            return new MfaTokenRepository(container.authSessionStore(), container.createScope(), LazyKt.lazy(new AuthServiceFactory(container, this.scope, 19)));
         }
         case 3: {
            ServiceContainer container = this.container;
            // The deferred dependency is ComponentFactory selector 11. When the lazy value is
            // first read, case 11 returns the SessionManager kept under the internal auth manager
            // key.
            return new MfaTokenRepository(container.authSessionStore(), container.createScope(), LazyKt.lazy(new ComponentFactory(container, this.scope, 11)));
         }
         case 4: {
            ServiceContainer container = this.container;
            // Same key as cases 0, 5, 10 and 13. Only the creator differs, here AuthServiceFactory
            // selector 14.
            MfaTokenRepository repository = (MfaTokenRepository)container.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(container, this.scope, 14));
            Intrinsics.checkNotNullParameter(repository, "$receiver");
            return repository;
         }
         case 5: {
            ServiceContainer container = this.container;
            MfaTokenRepository repository = (MfaTokenRepository)container.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaRepositoryFactory(container, this.scope, 11));
            Intrinsics.checkNotNullParameter(repository, "$receiver");
            return repository;
         }
         case 6:
            // Session manager lookups give InternalAuthManagerProvider only the scope, not the
            // container. Cases 6, 7, 8, 11, 14, 16, 18, 21 and 22 differ only in that provider's
            // selector.
            return (SessionManager)this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 20));
         case 7:
            return (SessionManager)this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 5));
         case 8:
            return (SessionManager)this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 29));
         case 9: {
            ServiceContainer container = this.container;
            return new MfaTokenRepository(container.authSessionStore(), container.createScope(), LazyKt.lazy(new MfaRepositoryFactory(container, this.scope, 20)));
         }
         case 10: {
            ServiceContainer container = this.container;
            MfaTokenRepository repository = (MfaTokenRepository)container.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaRepositoryFactory(container, this.scope, 15));
            Intrinsics.checkNotNullParameter(repository, "$receiver");
            return repository;
         }
         case 11:
            return (SessionManager)this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 0));
         case 12: {
            ServiceContainer container = this.container;
            Ref.ObjectRef scope = this.scope;
            // Builds a new MfaGate per call. Its two AuthServiceFactory dependencies (selectors 25
            // and 26) are deferred with LazyKt.lazy, while the options and a new AuthLogger are
            // passed directly.
            return new MfaGate(container.sessionConfig, container.createLogContext(), LazyKt.lazy(new AuthServiceFactory(container, scope, 25)), LazyKt.lazy(new AuthServiceFactory(container, scope, 26)));
         }
         case 13: {
            ServiceContainer container = this.container;
            MfaTokenRepository repository = (MfaTokenRepository)container.registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaRepositoryFactory(container, this.scope, 26));
            Intrinsics.checkNotNullParameter(repository, "$receiver");
            return repository;
         }
         case 14:
            return (SessionManager)this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 21));
         case 15: {
            ServiceContainer container = this.container;
            // Unlike cases 0, 4, 5, 10 and 13, this uses the key ending in
            // mfa.storage.MfaTokenRepository rather than RealMfaTokenRepository, and it applies no
            // null check to the result.
            return (MfaTokenRepository)container.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaRepositoryFactory(container, this.scope, 28));
         }
         case 16:
            return (SessionManager)this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 10));
         case 17: {
            ServiceContainer container = this.container;
            return (MfaTokenRepository)container.registry.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaRepositoryFactory(container, this.scope, 13));
         }
         case 18:
            return (SessionManager)this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 19));
         case 19: {
            ServiceContainer container = this.container;
            return new MfaTokenRepository(container.authSessionStore(), container.createScope(), LazyKt.lazy(new MfaRepositoryFactory(container, this.scope, 12)));
         }
         case 20: {
            ServiceContainer container = this.container;
            return new MfaTokenRepository(container.authSessionStore(), container.createScope(), LazyKt.lazy(new MfaRepositoryFactory(container, this.scope, 18)));
         }
         case 21:
            return (SessionManager)this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 4));
         case 22:
            return (SessionManager)this.container.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.scope, 7));
         default: {
            ServiceContainer container = this.container;
            // Any selector below 0 or above 22 lands here and builds a fresh repository whose
            // deferred dependency is MfaRepositoryFactory selector 5.
            return new MfaTokenRepository(container.authSessionStore(), container.createScope(), LazyKt.lazy(new MfaRepositoryFactory(container, this.scope, 5)));
         }
      }
   }
}
