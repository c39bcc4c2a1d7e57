/*
 * Suspension frame for AuthApi.getSession. invokeSuspend puts the delivered value in resumeResult,
 * sets the resume flag and calls getSession with a null argument and this frame.
 */
package account.model;

import cache.Cache;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import node.Node;

public final class SessionContinuation extends ContinuationImpl {
    public int resumeLabel;
    public Object resumeResult;
    public Node savedFlow;
    public Cache savedLocal;
    public final AuthApi owner;
    public SessionContinuation parentContinuation;
    public Object savedValue;
    public Node savedState;

    public SessionContinuation(AuthApi repository, ContinuationImpl actual) {
        super(actual);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeResult = obj;
        // With label 1 this gives -2147483647; the low bits still hold step 1.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.getSession(null, this);
    }
}
