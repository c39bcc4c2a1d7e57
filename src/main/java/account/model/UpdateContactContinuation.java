/*
 * Stores the resumed value in result and calls SessionManager.updateContact again with null and
 * itself; the COROUTINE_SUSPENDED marker passes through, and any other result is wrapped in a new
 * x3.h_2.
 */
package account.model;

/**
 * Continuation of {@link SessionManager#updateContact}.
 */
public final class UpdateContactContinuation extends D3.c_2 {

    public Object input;
    public Object result;
    public int label$;
    public SessionManager service;

    public final SessionManager owner;

    public UpdateContactContinuation(SessionManager service, D3.c_2 completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Sets the sign bit, so a label$ of 4 becomes -2147483644.
        this.label$ |= Integer.MIN_VALUE;
        Object result2 = this.owner.updateContact(null, this);
        C3.a_2 coroutineSingletons = C3.a_2.COROUTINE_SUSPENDED;
        if (result2 == coroutineSingletons) {
            return coroutineSingletons;
        }
        return new x3.h_2(result2);
    }
}
