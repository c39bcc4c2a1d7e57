/*
 * Continuation for AuthApi.verifyOtp: its fields keep the locals across a suspension, and
 * invokeSuspend resumes by storing the value, setting the flag and calling verifyOtp with itself.
 */
package account.model;

import cache.Cache;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import node.Node;

public final class VerifyOtpContinuation extends ContinuationImpl {
    public int resumeLabel;
    public Object resumeResult;
    public Node savedFlow;
    public Cache savedLocal;
    public final AuthApi owner;
    public VerifyOtpContinuation parentContinuation;
    public Object savedValue;
    public Node savedState;

    public VerifyOtpContinuation(AuthApi repository, ContinuationImpl actual) {
        super(actual);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeResult = obj;
        // For stored step 3 this yields -2147483645, with the low bits still holding 3.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.verifyOtp(null, this);
    }
}
