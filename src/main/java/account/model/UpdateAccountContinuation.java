/*
 * Continuation for suspended AuthApi.updateAccount calls. invokeSuspend saves the resumed value,
 * flags resumeLabel and calls updateAccount again with null arguments and itself.
 */
package account.model;

import cache.Cache;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import node.Node;

public final class UpdateAccountContinuation extends ContinuationImpl {
    /**
     * Holds the step to resume from; the sign bit is added on each resume.
     */
    public int resumeLabel;
    public Object resumeResult;
    public Node savedFlow;
    public Cache savedLocal;
    public final AuthApi owner;
    public UpdateAccountContinuation parentContinuation;
    public Object savedValue;
    public Node savedState;

    public UpdateAccountContinuation(AuthApi repository, ContinuationImpl actual) {
        super(actual);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeResult = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.updateAccount(null, null, this);
    }
}
