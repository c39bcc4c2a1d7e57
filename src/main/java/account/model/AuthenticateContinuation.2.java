/*
 * Holds the suspended state of AuthApi.authenticate between suspension points. When resumed,
 * invokeSuspend stores the result, flags the label and calls authenticate again with this object.
 */
package account.model;

import cache.Cache;
import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import node.Node;

public final class AuthenticateContinuation extends ContinuationImpl {
    public int resumeLabel;
    public Object resumeResult;
    public Node savedFlow;
    public Cache savedLocal;
    public final AuthApi owner;
    public AuthenticateContinuation parentContinuation;
    public Serializable savedValue;
    public Node savedState;

    public AuthenticateContinuation(AuthApi repository, ContinuationImpl actual) {
        super(actual);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeResult = obj;
        // Sets the sign bit while keeping the step number in the low bits.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.authenticate(null, this);
    }
}
