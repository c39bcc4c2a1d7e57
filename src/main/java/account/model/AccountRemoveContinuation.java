/*
 * Keeps the state of a paused handleSessionAction call; o stores the resumed value, sets label's
 * sign bit and re-enters with two nulls and itself.
 */
package account.model;

import C3.a_2;
import D3.c_2;
import x3.h_2;

public final class AccountRemoveContinuation extends c_2 {
    public Object result;
    public int label;
    public final SessionManager outer;

    public AccountRemoveContinuation(SessionManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object handleSessionAction = this.outer.handleSessionAction(null, null, this);
        // Suspension passes through unwrapped; any finished result is wrapped in h_2.
        if (handleSessionAction == a_2.COROUTINE_SUSPENDED) {
            return handleSessionAction;
        }
        return new h_2(handleSessionAction);
    }
}
