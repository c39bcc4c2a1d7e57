/*
 * Saves the progress of AuthApi.sendOtp while it is suspended. invokeSuspend records the resumed
 * value, flags resumeLabel and restarts sendOtp with this continuation.
 */
package account.model;

import cache.Cache;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import node.Node;

public final class SendOtpContinuation extends ContinuationImpl {
    public int resumeLabel;
    public Object resumeResult;
    public Node savedFlow;
    public Cache savedLocal;
    public final AuthApi owner;
    public SendOtpContinuation parentContinuation;
    public Object savedValue;
    public Node savedState;

    public SendOtpContinuation(AuthApi repository, ContinuationImpl actual) {
        super(actual);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeResult = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        // Both nulls are placeholders; the re-entered sendOtp gets its state only from this
        // object.
        return this.owner.sendOtp(null, null, this);
    }
}
