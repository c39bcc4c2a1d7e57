/*
 * Stores the resumed value in result and calls SessionManager.saveSession again with null and
 * itself, returning that call's value as is.
 */
package account.model;

/**
 * Continuation of {@link SessionManager#saveSession}.
 */
public final class SaveSessionContinuation extends D3.c_2 {

    public Object result;
    public SessionManager service;
    public int label$;

    public final SessionManager owner;

    public SaveSessionContinuation(SessionManager service, D3.c_2 completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Sets the sign bit; the low bits keep their value.
        this.label$ |= Integer.MIN_VALUE;
        return this.owner.saveSession(null, this);
    }
}
