/*
 * Stores the resumed value and calls SessionManager.exchangeToken again with null for the four
 * leading arguments and itself last; a result other than the COROUTINE_SUSPENDED marker is wrapped
 * in a new x3.h_2.
 */
package account.model;

/**
 * Continuation of {@link SessionManager#exchangeToken}.
 */
public final class ExchangeTokenContinuation extends D3.c_2 {

    public Object result;
    public int label$;
    public SessionManager service;

    public AccessTokenKind token;
    public String request;
    public String deviceId;

    public String name;

    public final SessionManager owner;

    public ExchangeTokenContinuation(SessionManager service, D3.c_2 completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // A label$ of 3 becomes -2147483645: the sign bit is set and the low bits stay.
        this.label$ |= Integer.MIN_VALUE;
        Object result2 = this.owner.exchangeToken(null, null, null, null, this);
        C3.a_2 coroutineSingletons = C3.a_2.COROUTINE_SUSPENDED;
        if (result2 == coroutineSingletons) {
            return coroutineSingletons;
        }
        return new x3.h_2(result2);
    }
}
