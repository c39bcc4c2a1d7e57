/*
 * Keeps the state of a paused SessionManager.initialize call: o stores the value it resumes with,
 * sets the sign bit of label and passes itself back to that static method.
 */
package account.model;

import D3.c_2;

public final class AccountCheckContinuation extends c_2 {
    public Object result;
    public SessionManager sessionManager;
    public int label;
    public final SessionManager outer;

    public AccountCheckContinuation(SessionManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SessionManager.initialize(this.outer, this);
    }
}
