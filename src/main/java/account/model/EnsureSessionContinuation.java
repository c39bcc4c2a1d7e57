/*
 * Stores the resumed value in result and calls SessionManager.ensureSession again with only itself
 * as the argument.
 */
package account.model;

/**
 * Continuation of {@link SessionManager#ensureSession}.
 */
public final class EnsureSessionContinuation extends D3.c_2 {

    public Object result;
    public int label$;

    public final SessionManager owner;

    public EnsureSessionContinuation(SessionManager service, D3.c_2 completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label$ |= Integer.MIN_VALUE;
        Object result2 = this.owner.ensureSession(this);
        C3.a_2 coroutineSingletons = C3.a_2.COROUTINE_SUSPENDED;
        // Reference check against the marker: a suspended call hands the marker back as is, while
        // any other value is wrapped in a new x3.h_2.
        if (result2 == coroutineSingletons) {
            return coroutineSingletons;
        }
        return new x3.h_2(result2);
    }
}
