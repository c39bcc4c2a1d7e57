/*
 * Keeps the state of a paused buildAndSaveSession call, with a field for an InternalAuthSession; o
 * re-enters it with three nulls and itself and returns its result unwrapped.
 */
package account.model;

import D3.c_2;

public final class AccountUnlinkContinuation extends c_2 {
    public Object result;
    public InternalAuthSession session;
    public int label;
    public final SessionManager outer;

    public AccountUnlinkContinuation(SessionManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.buildAndSaveSession(null, null, null, this);
    }
}
