/*
 * Holds the state of a suspended AuthApi.getUserInfo call, with a saved repository and value but
 * no parent link. It resumes the call by invoking getUserInfo with itself.
 */
package account.model;

import cache.Cache;
import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import node.Node;

public final class UserInfoContinuation extends ContinuationImpl {
    public AuthApi savedRepository;
    public int resumeLabel;
    public Object resumeResult;
    public Node savedFlow;
    public Cache savedLocal;
    public final AuthApi owner;
    public Serializable savedValue;

    public UserInfoContinuation(AuthApi repository, ContinuationImpl actual) {
        super(actual);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeResult = obj;
        // Flags the resume while keeping the step number in the low bits.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.getUserInfo(null, this);
    }
}
