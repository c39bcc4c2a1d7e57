/*
 * Resolves a SessionManager from a shared holder on each get call and exposes it through the
 * AuthSupplier interface. The holder is read at call time rather than at construction, so an
 * instance can exist before the manager is stored and still succeed once the holder is filled.
 * Every branch of the switch performs the same read, null check and cast, so the stored index does
 * not change the outcome. An empty holder makes get fail through NullChecks instead of returning
 * null.
 */
package app.auth.provider;

import account.model.SessionManager;
import runtime.AuthHolder;
import function.AuthSupplier;
import runtime.NullChecks;

public final class InternalAuthManagerLookup implements AuthSupplier {
    /**
     * Branch selector for the switch; since all branches, default included, do the same work, any
     * int, negative or large, gives the same result.
     */
    public final int caseIndex;
    /**
     * Holder shared with whatever code assigns the manager; its value field is read on every get
     * and never written here.
     */
    public final AuthHolder scope;

    /**
     * Neither argument is checked; a null holder surfaces as a NullPointerException on the first
     * get, not at construction.
     */
    public InternalAuthManagerLookup(AuthHolder authHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = authHolder;
    }

    // Every case returns the held manager, failing if it was never assigned.
    @Override // function.AuthSupplier
    public final Object get() {
        // Index 0 and index 28, for example, run identical steps and return the same object for
        // the same holder state.
        switch (this.caseIndex) {
            case 0: {
                // Reading the field once into a local keeps the null check and the returned value
                // consistent, even if the holder is reassigned between them.
                Object manager = this.scope.value;
                if (manager == null) {
                    // The property name is passed so the failure names which dependency was never
                    // set.
                    NullChecks.throwUninitialized("internalAuthManager");
                    // throw null lets the compiler treat the branch as finished, since it cannot
                    // know whether throwUninitialized returns; if it did return, Java would throw
                    // a NullPointerException here.
                    throw null;
                }
                // A non-null value of another type fails this cast with ClassCastException, so the
                // holder must contain a SessionManager.
                return (SessionManager) manager;
            }
            case 1: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 2: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 3: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 4: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 5: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            // A filled holder is returned by reference, so repeated calls against the same holder
            // hand back one manager object.
            case 6: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 7: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 8: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 9: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 10: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 11: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 12: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 13: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 14: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            // Middle of the range behaves exactly like its neighbours; editing one branch alone
            // would make results depend on which index a caller chose.
            case 15: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 16: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 17: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 18: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 19: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 20: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 21: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 22: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 23: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 24: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 25: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 26: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            case 27: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            // Highest explicit index; 29 and above drop to the default block.
            case 28: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            // Also catches negative indices; its steps match every numbered case, so no index
            // skips the null check.
            default: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
        }
    }
}
