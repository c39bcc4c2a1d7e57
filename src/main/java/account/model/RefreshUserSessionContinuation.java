/*
 * Stores the resumed value and calls SessionManager.refreshUserSession again with only itself,
 * wrapping any result other than the COROUTINE_SUSPENDED marker in a new x3.h_2.
 */
package account.model;

/**
 * Continuation of {@link SessionManager#refreshUserSession}.
 */
public final class RefreshUserSessionContinuation extends D3.c_2 {

    public SessionManager previousService;

    public Object result;
    public int label$;

    public final SessionManager owner;

    public RefreshUserSessionContinuation(SessionManager service, D3.c_2 completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Sets the sign bit without touching the low bits, so a label$ of 2 becomes -2147483646.
        this.label$ |= Integer.MIN_VALUE;
        Object result2 = this.owner.refreshUserSession(this);
        C3.a_2 coroutineSingletons = C3.a_2.COROUTINE_SUSPENDED;
        if (result2 == coroutineSingletons) {
            return coroutineSingletons;
        }
        return new x3.h_2(result2);
    }
}
