/*
 * Holds resume state for a suspending TokenSource.b call: when resumed it stores the result, sets
 * the sign bit of label, and calls b again with itself as the continuation.
 */
package app.auth.session;

public final class SessionLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TokenSource owner;

    public SessionLoadContinuation(TokenSource owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
