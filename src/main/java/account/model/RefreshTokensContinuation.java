/*
 * Stores the resumed value and calls SessionManager.refreshTokens again with null and itself,
 * wrapping every result except the COROUTINE_SUSPENDED marker in a new x3.h_2.
 */
package account.model;

/**
 * Continuation of {@link SessionManager#refreshTokens}.
 */
public final class RefreshTokensContinuation extends D3.c_2 {

    public Object result;
    public int label$;

    public final SessionManager owner;

    public RefreshTokensContinuation(SessionManager service, D3.c_2 completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Example: a label$ of 1 becomes -2147483647, only the sign bit being added.
        this.label$ |= Integer.MIN_VALUE;
        Object result2 = this.owner.refreshTokens(null, this);
        C3.a_2 coroutineSingletons = C3.a_2.COROUTINE_SUSPENDED;
        if (result2 == coroutineSingletons) {
            return coroutineSingletons;
        }
        return new x3.h_2(result2);
    }
}
