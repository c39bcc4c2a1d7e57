/*
 * Saved state of a suspended AuthApi.validate call. On resume it records the value, flags
 * resumeLabel and calls validate again with two null arguments and itself.
 */
package account.model;

import cache.Cache;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import node.Node;

public final class ValidateContinuation extends ContinuationImpl {
    public AuthApi savedRepository;
    public int resumeLabel;
    public Object resumeResult;
    public Node savedFlow;
    public Cache savedLocal;
    public final AuthApi owner;
    public ValidateContinuation parentContinuation;
    public Object savedValue;
    public Node savedState;

    public ValidateContinuation(AuthApi repository, ContinuationImpl actual) {
        super(actual);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The delivered value is kept in a field because invokeSuspend passes no data through
        // validate's arguments.
        this.resumeResult = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.validate(null, null, this);
    }
}
