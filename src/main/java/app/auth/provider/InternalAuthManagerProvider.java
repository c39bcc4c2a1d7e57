/*
 * Supplies the SessionManager held in a shared Ref.ObjectRef, so code can reach the manager when
 * invoke is called rather than when it is constructed. Every branch of invoke, 0 through 28 and
 * the default, reads holder.element, throws Kotlin's UninitializedPropertyAccessException naming
 * internalAuthManager while it is still null, and otherwise casts it to SessionManager. The holder
 * must therefore be filled before the first invoke. With the holder that ServiceFactory case 7
 * creates, that happens only after the SessionManager constructor returns and holder.element is
 * assigned.
 */
package app.auth.provider;

import account.model.SessionManager;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class InternalAuthManagerProvider implements Function0 {
    /**
     * Picks one of 30 branches whose bodies are identical, so any int, negative or out of range
     * included, gives the same result.
     */
    public final int caseIndex;
    /**
     * This holder is shared with the code that builds the manager. It is empty until that build
     * finishes and assigns holder.element.
     */
    public final Ref.ObjectRef holder;

    /**
     * Keeps the reference itself, not its current element, so a value assigned to the holder after
     * this constructor runs is still seen by later invoke calls.
     */
    public InternalAuthManagerProvider(Ref.ObjectRef authHolder, int i) {
        this.caseIndex = i;
        this.holder = authHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object value;
        switch (this.caseIndex) {
            // Branches 0 to 28 and the default repeat the same read, check and cast. A change to
            // one branch has to be made to all of them to keep the indexes interchangeable.
            case 0:
                value = this.holder.element;
                if (value == null) {
                    // This call always throws, so nothing after it in the branch runs. For
                    // example, invoking index 0 before the holder is filled ends here.
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    // Never reached after the throwing call; it ends the branch for the compiler,
                    // which cannot tell that the call never returns.
                    throw null;
                }
                // A non-null element of any other type fails here with ClassCastException rather
                // than with the uninitialized-property error.
                return (SessionManager) value;
            case 1:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 2:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 3:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 4:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 5:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 6:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 7:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            // Same sequence as index 0: the index adds no state, and the holder is the only input.
            case 8:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 9:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 10:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 11:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 12:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 13:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 14:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 15:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            // Same read and check; a filled holder yields the same SessionManager object from
            // every index.
            case 16:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 17:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 18:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 19:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 20:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 21:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 22:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 23:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            // Same as every other branch; choosing index 24 here has no effect of its own.
            case 24:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 25:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 26:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 27:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            case 28:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                return (SessionManager) value;
            // Reached for any index above 28 or below 0, with the same null check and cast as the
            // numbered branches.
            default:
                value = this.holder.element;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                    throw null;
                }
                // Returned as Object through Function0, so callers cast it back to use it as a
                // SessionManager.
                return (SessionManager) value;
        }
    }
}
