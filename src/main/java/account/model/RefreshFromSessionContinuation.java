/*
 * Stores the resumed value and calls SessionManager.refreshFromSession again with null and itself;
 * the COROUTINE_SUSPENDED marker is returned unchanged, and any other result comes back wrapped in
 * a new x3.h_2.
 */
package account.model;

/**
 * Continuation of {@link SessionManager#refreshFromSession}.
 */
public final class RefreshFromSessionContinuation extends D3.c_2 {

    public Object result;
    public int label$;

    public final SessionManager owner;

    public RefreshFromSessionContinuation(SessionManager service, D3.c_2 completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the other bits.
        this.label$ |= Integer.MIN_VALUE;
        Object result2 = this.owner.refreshFromSession(null, this);
        C3.a_2 coroutineSingletons = C3.a_2.COROUTINE_SUSPENDED;
        if (result2 == coroutineSingletons) {
            return coroutineSingletons;
        }
        return new x3.h_2(result2);
    }
}
