/*
 * Stores the resumed value and calls SessionManager.fetchUser again with null and itself, passing
 * the COROUTINE_SUSPENDED marker straight back and wrapping any other result in a new x3.h_2.
 */
package account.model;

/**
 * Continuation of {@link SessionManager#fetchUser}.
 */
public final class FetchUserContinuation extends D3.c_2 {

    public Object result;
    public int label$;
    public SessionManager service;
    public InternalAuthSession config;

    public final SessionManager owner;

    public FetchUserContinuation(SessionManager service, D3.c_2 completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Only the sign bit changes, so a label$ of 1 becomes -2147483647.
        this.label$ |= Integer.MIN_VALUE;
        Object result2 = this.owner.fetchUser(null, this);
        C3.a_2 coroutineSingletons = C3.a_2.COROUTINE_SUSPENDED;
        if (result2 == coroutineSingletons) {
            return coroutineSingletons;
        }
        return new x3.h_2(result2);
    }
}
