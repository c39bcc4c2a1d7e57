/*
 * Continuation object for AuthApi.resend. Resuming stores the incoming value, marks the label and
 * calls resend again with placeholder arguments and this object.
 */
package account.model;

import cache.Cache;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import node.Node;

public final class ResendContinuation extends ContinuationImpl {
    public AuthApi savedRepository;
    public int resumeLabel;
    public Object resumeResult;
    public Node savedFlow;
    public Cache savedLocal;
    public final AuthApi owner;
    public ResendContinuation parentContinuation;
    public Object savedValue;
    public Node savedState;

    public ResendContinuation(AuthApi repository, ContinuationImpl actual) {
        super(actual);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeResult = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        // false and the nulls are placeholders; the resumed call takes its context from this
        // continuation.
        return this.owner.resend(null, false, null, null, this);
    }
}
