package app.auth.session;

/**
 * Holds the state of TokenSource.b while it is suspended.
 */
public final class TokenLoadContinuation extends D3.ContinuationImpl {
    public Object result;
    public int label;
    public final TokenSource owner;

    public TokenLoadContinuation(TokenSource owner, B3.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Setting the top bit tells b this is a resumption, not a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
