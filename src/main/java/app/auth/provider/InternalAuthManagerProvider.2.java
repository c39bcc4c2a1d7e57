package app.auth.provider;

import account.model.SessionManager;
import M3.i_2;
import M3.r_2;
import L3.a_2;

/** Returns the internal auth manager held in the shared reference, failing if it has not been set yet. */
public final class InternalAuthManagerProvider implements a_2 {
  /**
   * Read on every call rather than captured once, so a manager assigned later is picked up by any
   * provider already handed out.
   */
  public final r_2 state;
  /**
   * All cases below run identical code, so this value has no effect on the result. Any int,
   * including out-of-range ones, behaves the same.
   */
  public final int caseId;

  public InternalAuthManagerProvider(r_2 state, int caseId) {
    this.state = state;
    this.caseId = caseId;
  }

  @Override
  public final Object a() {
    // Each branch reads state.j, rejects null, and casts to SessionManager. Keep them in step if
    // one is ever changed.
    switch (caseId) {
      case 0: {
        // A fresh read each call. Replacing state.j changes what later calls return.
        Object value = this.state.j;
        if (value == null) {
          // The string names the missing value for the failure path.
          i_2.j("internalAuthManager");
          // If i_2.j returns normally, throw null raises NullPointerException, so this method
          // never returns null.
          throw null;
        }
        // A non-null value of another type fails here with ClassCastException rather than at the
        // caller.
        return (SessionManager) value;
      }
      case 1: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 2: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 3: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 4: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 5: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 6: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 7: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 8: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 9: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 10: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 11: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 12: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 13: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 14: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 15: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 16: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 17: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 18: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 19: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 20: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 21: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 22: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 23: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 24: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 25: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 26: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 27: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      case 28: {
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
      default: {
        // Default repeats the same read, check and cast, so caseId 29 or -1 gives the same result
        // as case 0.
        Object value = this.state.j;
        if (value == null) {
          i_2.j("internalAuthManager");
          throw null;
        }
        return (SessionManager) value;
      }
    }
  }
}
