/*
 * Keeps the state of AuthApi.login across suspensions. On resume it records the result, sets the
 * resume bit in resumeLabel and re-enters login with itself.
 */
package account.model;

import cache.Cache;
import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import node.Node;

public final class LoginContinuation extends ContinuationImpl {
    public int resumeLabel;
    public Object resumeResult;
    public Node savedFlow;
    public Cache savedLocal;
    public final AuthApi owner;
    public LoginContinuation parentContinuation;
    public Serializable savedValue;
    public Node savedState;

    public LoginContinuation(AuthApi repository, ContinuationImpl actual) {
        super(actual);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeResult = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        // The two null arguments carry nothing; the resumed call gets its data through this
        // continuation.
        return this.owner.login(null, null, this);
    }
}
