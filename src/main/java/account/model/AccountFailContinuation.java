/*
 * Keeps the state of a paused handleAuthResult call on the outer SessionManager; o records the
 * resumed value, flags label and re-enters that call with two nulls and itself.
 */
package account.model;

import C3.a_2;
import D3.c_2;
import x3.h_2;

public final class AccountFailContinuation extends c_2 {
    public Throwable failure;
    public Object result;
    public int label;
    public final SessionManager outer;

    public AccountFailContinuation(SessionManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object handleAuthResult = this.outer.handleAuthResult(null, null, this);
        // The suspended marker goes back bare; any other result is wrapped in h_2.
        if (handleAuthResult == a_2.COROUTINE_SUSPENDED) {
            return handleAuthResult;
        }
        return new h_2(handleAuthResult);
    }
}
