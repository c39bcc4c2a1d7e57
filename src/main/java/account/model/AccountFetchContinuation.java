/*
 * Keeps the state of a paused useSession call on the outer SessionManager; o re-enters it with a
 * null first argument and this object as the continuation.
 */
package account.model;

import C3.a_2;
import D3.c_2;
import L3.p_2;
import x3.h_2;

public final class AccountFetchContinuation extends c_2 {
    public Object result;
    public p_2 request;
    public int label;
    public final SessionManager outer;

    public AccountFetchContinuation(SessionManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object useSession = this.outer.useSession(null, this);
        // Only the suspended marker skips the h_2 wrapper.
        if (useSession == a_2.COROUTINE_SUSPENDED) {
            return useSession;
        }
        return new h_2(useSession);
    }
}
