/*
 * Stores the resumed value and re-enters SessionManager.refreshIfNeeded with null and itself.
 */
package account.model;

/**
 * Continuation of {@link SessionManager#refreshIfNeeded}.
 */
public final class RefreshIfNeededContinuation extends D3.c_2 {

    public Object result;
    public int label$;

    public final SessionManager owner;

    public RefreshIfNeededContinuation(SessionManager service, D3.c_2 completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // A label$ of 2 becomes -2147483646.
        this.label$ |= Integer.MIN_VALUE;
        Object result2 = this.owner.refreshIfNeeded(null, this);
        C3.a_2 coroutineSingletons = C3.a_2.COROUTINE_SUSPENDED;
        // Identity test on the marker: a suspended call hands the marker back, and any other value
        // is wrapped in a new x3.h_2.
        if (result2 == coroutineSingletons) {
            return coroutineSingletons;
        }
        return new x3.h_2(result2);
    }
}
