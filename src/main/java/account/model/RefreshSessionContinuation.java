/*
 * Stores the paused state of AuthApi.refreshSession, including a saved repository and login
 * method. It re-enters refreshSession with itself when the awaited value arrives.
 */
package account.model;

import cache.Cache;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import node.Node;

public final class RefreshSessionContinuation extends ContinuationImpl {
    public AuthApi savedRepository;
    /**
     * Keeps the login kind across a suspension point so it is still at hand after resuming.
     */
    public AccessTokenKind savedLoginMethod;
    public int resumeLabel;
    public Object resumeResult;
    public Node savedFlow;
    public Cache savedLocal;
    public final AuthApi owner;
    public RefreshSessionContinuation parentContinuation;
    public Object savedValue;
    public Node savedState;

    public RefreshSessionContinuation(AuthApi repository, ContinuationImpl actual) {
        super(actual);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeResult = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.refreshSession(null, null, null, this);
    }
}
