package app.auth.session;

/**
 * Holds the state of TokenSource.b while it is suspended.
 */
public final class SessionLoadContinuation extends D3.ContinuationImpl {
    public Object result;
    public int label;
    public final TokenSource owner;

    public SessionLoadContinuation(TokenSource owner, B3.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Setting the top bit tells b to resume from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
