/*
 * Hands out the SessionManager held in a shared holder through the AuthSupplier interface, reading
 * the holder afresh on every get. Because the read is deferred until get runs, an instance may be
 * created before the manager exists and work once the holder is filled. All branches of the switch
 * are identical, so the index stored with the holder does not influence what is returned. When the
 * holder is still empty, get fails through NullChecks rather than passing null on.
 */
package app.auth.provider;

import account.model.SessionManager;
import runtime.AuthHolder;
import function.AuthSupplier;
import runtime.NullChecks;

public final class InternalAuthManagerResolver implements AuthSupplier {
    /**
     * Index consulted only by the switch; every branch, including default, repeats the same logic,
     * so any value behaves the same.
     */
    public final int caseIndex;
    /**
     * Holder filled elsewhere; this class only reads its value field, once per get call.
     */
    public final AuthHolder scope;

    /**
     * Stores both values without validation; a null holder causes a NullPointerException when get
     * first reads it.
     */
    public InternalAuthManagerResolver(AuthHolder authHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = authHolder;
    }

    // Every case returns the held manager, failing if it was never assigned.
    @Override // function.AuthSupplier
    public final Object get() {
        // Whatever the index, say 3 or 27, the same read, check and cast follow for the same
        // holder state.
        switch (this.caseIndex) {
            case 0: {
                // A single read into a local means the value tested for null is the value
                // returned, even if the holder changes meanwhile.
                Object manager = this.scope.value;
                if (manager == null) {
                    // The name given identifies the missing dependency in the resulting failure.
                    NullChecks.throwUninitialized("internalAuthManager");
                    // throw null closes the branch for the compiler, which cannot tell whether
                    // throwUninitialized returns; if it did, Java would raise a
                    // NullPointerException at this point.
                    throw null;
                }
                // The cast requires the held object to be a SessionManager; anything else throws
                // ClassCastException here.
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
            // The held reference is returned directly, so every call sees the same manager object
            // while the holder keeps it.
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
            // Identical to the other numbered branches; changing just one would make behaviour
            // vary with the index callers pass.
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
            // Last numbered case; an index of 29 or more continues to the default block.
            case 28: {
                Object manager = this.scope.value;
                if (manager == null) {
                    NullChecks.throwUninitialized("internalAuthManager");
                    throw null;
                }
                return (SessionManager) manager;
            }
            // Handles negative and out-of-range indices with the same null check, so none of them
            // returns null.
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
