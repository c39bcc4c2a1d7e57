/*
 * Supplies the session manager stored in a shared AuthHolder through the AuthSupplier interface,
 * choosing a switch branch by an integer kind that is fixed at construction. Every branch,
 * including default, reads holder.manager at call time, fails if it is still null, and otherwise
 * casts it to SessionManager, so the kind never changes the result. The holder's manager must be
 * assigned before getInternalAuthManager is first called. Instances built on the same holder all
 * see the same value and any later reassignment.
 */
package app.auth.provider;

import account.model.SessionManager;
import functions.AuthSupplier;
import runtime.AuthHolder;
import runtime.NullChecks;

// Every kind hands out the same lateinit internal auth manager.
public final class InternalAuthManagerProvider2 implements AuthSupplier {
    /**
     * Only selects a switch branch. Since all branches behave alike, any int, including negatives
     * or values above 28, yields the same manager.
     */
    public final int kind;
    /**
     * The supplier keeps this holder and reads it on each call rather than copying its manager at
     * construction, so it reflects whatever manager the holder stores when asked.
     */
    public final AuthHolder holder;

    /**
     * Takes the holder first and the kind second. Neither argument is checked here, so a null
     * holder only shows up as a NullPointerException when getInternalAuthManager dereferences it.
     */
    public InternalAuthManagerProvider2(AuthHolder holder, int i) {
        this.kind = i;
        this.holder = holder;
    }

    /**
     * Declared to return Object although every path returns a SessionManager, so callers must
     * cast. Example: with kind 7 and a manager already stored, case 7 reads it, casts it and
     * returns it. With kind 42, the default branch does the identical work.
     */
    @Override
    public final Object getInternalAuthManager() {
        // The branch taken depends only on kind. Values 0 through 28 have explicit cases, and
        // every other value falls to default.
        switch (this.kind) {
            case 0:
                // Read into a local once so the null check and the cast act on the same value,
                // even if the holder field is reassigned in the meantime.
                Object obj = this.holder.manager;
                if (obj == null) {
                    // Reports the missing value under the name internalAuthManager before failing.
                    // The call's own return value is ignored.
                    NullChecks.checkNotNull("internalAuthManager");
                    // Throwing null raises a NullPointerException in Java, so this branch never
                    // falls through, even if the preceding check returns normally.
                    throw null;
                }
                // The cast throws ClassCastException if the holder stores something other than a
                // SessionManager. Null cannot reach this line.
                return (SessionManager) obj;
            // Cases 1 through 28 repeat the case 0 steps exactly against the same holder field. A
            // change to the null handling or the cast must be made in every branch to keep all
            // kinds equivalent.
            case 1:
                Object obj2 = this.holder.manager;
                if (obj2 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj2;
            case 2:
                Object obj3 = this.holder.manager;
                if (obj3 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj3;
            case 3:
                Object obj4 = this.holder.manager;
                if (obj4 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj4;
            case 4:
                Object obj5 = this.holder.manager;
                if (obj5 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj5;
            case 5:
                Object obj6 = this.holder.manager;
                if (obj6 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj6;
            case 6:
                Object obj7 = this.holder.manager;
                if (obj7 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj7;
            case 7:
                Object obj8 = this.holder.manager;
                if (obj8 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj8;
            case 8:
                Object obj9 = this.holder.manager;
                if (obj9 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj9;
            case 9:
                Object obj10 = this.holder.manager;
                if (obj10 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj10;
            case 10:
                Object obj11 = this.holder.manager;
                if (obj11 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj11;
            case 11:
                Object obj12 = this.holder.manager;
                if (obj12 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj12;
            case 12:
                Object obj13 = this.holder.manager;
                if (obj13 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj13;
            case 13:
                Object obj14 = this.holder.manager;
                if (obj14 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj14;
            case 14:
                Object obj15 = this.holder.manager;
                if (obj15 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj15;
            case 15:
                Object obj16 = this.holder.manager;
                if (obj16 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj16;
            case 16:
                Object obj17 = this.holder.manager;
                if (obj17 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj17;
            case 17:
                Object obj18 = this.holder.manager;
                if (obj18 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj18;
            case 18:
                Object obj19 = this.holder.manager;
                if (obj19 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj19;
            case 19:
                Object obj20 = this.holder.manager;
                if (obj20 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj20;
            case 20:
                Object obj21 = this.holder.manager;
                if (obj21 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj21;
            case 21:
                Object obj22 = this.holder.manager;
                if (obj22 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj22;
            case 22:
                Object obj23 = this.holder.manager;
                if (obj23 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj23;
            case 23:
                Object obj24 = this.holder.manager;
                if (obj24 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj24;
            case 24:
                Object obj25 = this.holder.manager;
                if (obj25 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj25;
            case 25:
                Object obj26 = this.holder.manager;
                if (obj26 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj26;
            case 26:
                Object obj27 = this.holder.manager;
                if (obj27 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj27;
            case 27:
                Object obj28 = this.holder.manager;
                if (obj28 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj28;
            case 28:
                Object obj29 = this.holder.manager;
                if (obj29 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    throw null;
                }
                return (SessionManager) obj29;
            // Reached for any kind outside 0 to 28, such as -1 or 29. It applies the same null
            // check and cast as the numbered cases.
            default:
                Object obj30 = this.holder.manager;
                if (obj30 == null) {
                    NullChecks.checkNotNull("internalAuthManager");
                    // As in the numbered cases, an unset manager ends here with a
                    // NullPointerException rather than a null return.
                    throw null;
                }
                // Returns the same object instance the holder stores, since a cast does not copy,
                // so callers share its state.
                return (SessionManager) obj30;
        }
    }
}
