/*
 * Keeps the state of a paused handleClearSession call; o stores the resumed value, flags label and
 * re-enters that method with itself.
 */
package account.model;

import C3.a_2;
import D3.c_2;
import java.io.Serializable;
import x3.h_2;

public final class AccountLoadContinuation extends c_2 {
    public Object result;
    public int label;
    public final SessionManager outer;

    public AccountLoadContinuation(SessionManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Serializable handleClearSession = this.outer.handleClearSession(this);
        // handleClearSession is typed Serializable, so the suspended marker is caught by identity
        // and returned as is; other results go into h_2.
        if (handleClearSession == a_2.COROUTINE_SUSPENDED) {
            return handleClearSession;
        }
        return new h_2(handleClearSession);
    }
}
