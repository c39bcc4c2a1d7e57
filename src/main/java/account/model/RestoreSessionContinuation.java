/*
 * Puts the resumed value into input and re-enters SessionManager.restoreSession with only itself,
 * returning its result unchanged.
 */
package account.model;

/**
 * Continuation of {@link SessionManager#restoreSession}.
 */
public final class RestoreSessionContinuation extends D3.c_2 {

    public Object result;
    public int label$;
    public Object input;

    public e4.a_2 session;

    public final SessionManager owner;

    public RestoreSessionContinuation(SessionManager service, D3.c_2 completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object o(Object result) {
        // input, not result, receives the resumed value here.
        this.input = result;
        // A label$ of 1 becomes -2147483647.
        this.label$ |= Integer.MIN_VALUE;
        return this.owner.restoreSession(this);
    }
}
