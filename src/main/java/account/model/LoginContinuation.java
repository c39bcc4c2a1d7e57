/*
 * Stores the resumed value in result and re-enters SessionManager.unlink with null and itself,
 * wrapping any result in a new x3.h_2 except the COROUTINE_SUSPENDED marker, which is passed
 * through as is.
 */
package account.model;

/**
 * Continuation of {@link SessionManager#login}.
 */
public final class LoginContinuation extends D3.c_2 {

    public Object input;
    public Object result;
    public int label$;
    public SessionManager service;

    public final SessionManager owner;

    public LoginContinuation(SessionManager service, D3.c_2 completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Sets the sign bit, so a label$ of 0 becomes -2147483648.
        this.label$ |= Integer.MIN_VALUE;
        Object result2 = this.owner.unlink(null, this);
        C3.a_2 coroutineSingletons = C3.a_2.COROUTINE_SUSPENDED;
        if (result2 == coroutineSingletons) {
            return coroutineSingletons;
        }
        return new x3.h_2(result2);
    }
}
