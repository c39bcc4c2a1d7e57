/*
 * Resume state for a suspending TokenSource.b call: on resumption it saves the incoming result,
 * flags label with Integer.MIN_VALUE, and calls b again, passing null and itself.
 */
package app.auth.session;

public final class TokenLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TokenSource owner;

    public TokenLoadContinuation(TokenSource owner, kotlin.coroutines.Continuation continuation) {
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
