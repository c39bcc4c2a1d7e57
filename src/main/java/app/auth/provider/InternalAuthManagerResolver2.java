/*
 * Returns the internal auth manager from a shared AuthHolder, reading the field afresh on every
 * create() call and failing through throwNotInitialized while it is still null.
 */
package app.auth.provider;

import account.model.SessionManager;
import function.AuthSupplier;
import runtime.AuthHolder;
import runtime.NullChecks;

public final class InternalAuthManagerResolver2 implements AuthSupplier {
  // Every variant returns the same initialized internal auth manager.
  public final int variant;
  public final AuthHolder state;

  /**
   * The holder is kept by reference, so a manager assigned after construction is still found by
   * create().
   */
  public InternalAuthManagerResolver2(AuthHolder backingField, int i) {
    this.variant = i;
    this.state = backingField;
  }

  @Override
  public final Object create() {
    // Variants 0 to 3 have numbered branches; 4 and above, and negatives, go to default.
    switch (this.variant) {
      case 0: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          // throw null ends the path even if throwNotInitialized returns, so null is never handed
          // out.
          throw null;
        }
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
      default: {
        Object manager = state.internalAuthManager;
        if (manager == null) {
          NullChecks.throwNotInitialized("internalAuthManager");
          throw null;
        }
        // The cast raises ClassCastException if the holder contains something that is not a
        // SessionManager.
        return (SessionManager) manager;
      }
    }
  }
}
