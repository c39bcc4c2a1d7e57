/*
 * Carries the suspended locals of AuthApi.unlinkAccount, including a saved repository. It resumes
 * that method by calling it again with null arguments and itself.
 */
package account.model;

import cache.Cache;
import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import node.Node;

public final class UnlinkAccountContinuation extends ContinuationImpl {
    public int resumeLabel;
    public Object resumeResult;
    public Node savedFlow;
    public Cache savedLocal;
    public final AuthApi owner;
    public UnlinkAccountContinuation parentContinuation;
    public AuthApi savedRepository;
    public Serializable savedValue;
    public Node savedState;

    public UnlinkAccountContinuation(AuthApi repository, ContinuationImpl actual) {
        super(actual);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeResult = obj;
        // The sign bit is set on every resume; the step number in the low bits is kept.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.unlinkAccount(null, null, this);
    }
}
