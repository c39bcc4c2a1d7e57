/*
 * Keeps the state of a paused handleSetSession call, with a slot for an InternalAuthSession; o
 * re-enters the call with three nulls and itself.
 */
package account.model;

import C3.a_2;
import D3.c_2;
import x3.h_2;

public final class AccountMergeContinuation extends c_2 {
    public Object result;
    public InternalAuthSession session;
    public int label;
    public final SessionManager outer;

    public AccountMergeContinuation(SessionManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object handleSetSession = this.outer.handleSetSession(null, null, null, this);
        // The suspended marker is returned by identity; every other value is wrapped in h_2.
        if (handleSetSession == a_2.COROUTINE_SUSPENDED) {
            return handleSetSession;
        }
        return new h_2(handleSetSession);
    }
}
