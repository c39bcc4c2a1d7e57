/*
 * Keeps the state of a paused buildClearedSession call, with fields for a token kind, a token,
 * tokens, a user id, saved text and a spare value; o stores the resumed value, sets label's sign
 * bit and calls buildClearedSession with six nulls and itself.
 */
package account.model;

import C3.a_2;
import D3.c_2;
import app.auth.session.InternalAuthSessionTokens;
import x3.h_2;

public final class AccountSyncContinuation extends c_2 {
    public AccessTokenKind kind;
    public Object result;
    public SessionManager sessionManager;
    public String token;
    public InternalAuthSessionTokens tokens;
    public String userId;
    public String savedText;
    public Object value;
    public int label;
    public final SessionManager outer;

    public AccountSyncContinuation(SessionManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object buildClearedSession = this.outer.buildClearedSession(null, null, null, null, null, null, this);
        // The suspended marker returns bare; other results are wrapped in h_2.
        if (buildClearedSession == a_2.COROUTINE_SUSPENDED) {
            return buildClearedSession;
        }
        return new h_2(buildClearedSession);
    }
}
