/*
 * Stores the resumed value and calls SessionManager.refreshUser again with itself as the sole
 * argument.
 */
package account.model;

/**
 * Continuation of {@link SessionManager#refreshUser}.
 */
public final class RefreshUserContinuation extends D3.c_2 {

    public Object result;
    public int label$;

    public final SessionManager owner;

    public RefreshUserContinuation(SessionManager service, D3.c_2 completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Sets the sign bit, so a label$ of 0 becomes -2147483648.
        this.label$ |= Integer.MIN_VALUE;
        Object result2 = this.owner.refreshUser(this);
        C3.a_2 coroutineSingletons = C3.a_2.COROUTINE_SUSPENDED;
        // The marker is returned as is; any other result is wrapped in a new x3.h_2.
        if (result2 == coroutineSingletons) {
            return coroutineSingletons;
        }
        return new x3.h_2(result2);
    }
}
