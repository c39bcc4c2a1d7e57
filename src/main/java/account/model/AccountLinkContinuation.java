/*
 * Keeps the state of a paused SessionManager.markReady call; o stores the resumed value, sets
 * label's sign bit and returns whatever markReady returns, unwrapped.
 */
package account.model;

import D3.c_2;

public final class AccountLinkContinuation extends c_2 {
    public Object result;
    public int label;
    public final SessionManager outer;
    public SessionManager sessionManager;

    public AccountLinkContinuation(SessionManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.markReady(this);
    }
}
