/*
 * Hands out the internal auth manager held in a shared AuthHolder and refuses to return it before
 * that holder's field has been set. create() reads the internalAuthManager field anew on each call
 * instead of keeping a copy, so it reflects whatever the holder holds at that moment. The variant
 * passed to the constructor is stored and switched on, yet no branch uses it beyond that switch.
 */
package app.auth.provider;

import account.model.SessionManager;
import function.AuthSupplier;
import runtime.AuthHolder;
import runtime.NullChecks;

/**
 * Implementing AuthSupplier lets this holder lookup be handed to code that expects that supplier
 * type.
 */
public final class InternalAuthManagerProvider4 implements AuthSupplier {
  // Every variant returns the same initialized internal auth manager.
  public final int variant;
  /**
   * Kept by reference, not copied: an assignment to its internalAuthManager field after
   * construction is visible to the next create() call.
   */
  public final AuthHolder state;

  /**
   * No argument is validated; a null holder surfaces only as a NullPointerException on the first
   * create() call.
   */
  public InternalAuthManagerProvider4(AuthHolder backingField, int i) {
    // The variant is fixed for the object's lifetime because the field is final.
    this.variant = i;
    this.state = backingField;
  }

  @Override
  public final Object create() {
    // Worked example: variant 4 runs case 4 and variant 500 runs default, and both perform the
    // same read, null check and cast.
    switch (this.variant) {
      case 0: {
        // Copying the field into a local once means the null check and the return see one value,
        // even if the holder is reassigned between them.
        Object manager = state.internalAuthManager;
        if (manager == null) {
          // throwNotInitialized reports the field by name; the throw null that follows ends this
          // path regardless, raising a NullPointerException should that call return, so create()
          // never yields null.
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        // The cast throws ClassCastException when the holder contains a non-SessionManager object;
        // the method still declares Object as its return type.
        return (SessionManager) manager;
      }
      case 1: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 2: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 3: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 4: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      // Same steps as case 0; a change to the field name or failure handling has to be made in
      // every branch alike, or variants would start returning different results.
      case 5: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 6: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 7: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 8: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 9: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 10: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 11: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 12: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 13: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      // Each call reads the holder again, so two calls can return different managers if the field
      // is reassigned in between.
      case 14: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 15: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 16: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 17: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 18: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 19: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 20: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 21: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 22: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      // Failure here matches case 0: an unset field stops the call before any cast is attempted.
      case 23: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 24: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 25: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 26: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      case 27: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      // Case 28 is the last numbered branch; the cast here, as in every branch, accepts any
      // SessionManager implementation the holder contains.
      case 28: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
      // Default covers every variant from 29 upward and all negative values, with the same
      // unset-field failure.
      default: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        return (SessionManager) manager;
      }
    }
  }
}
