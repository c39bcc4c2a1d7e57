/*
 * Resumes a suspended PasskeyAuthenticator.linkPasskey call. On resume it stores the incoming
 * value, flags the label and re-enters linkPasskey with this continuation. It passes the
 * suspension marker straight through and wraps any finished value in Result.
 */
package passkey;

import core.Result;
import coroutines.ContinuationImpl;
import intrinsics.CoroutineSingletons;

public final class AuthenticationStepContinuation extends ContinuationImpl {
    /**
     * Holds the value this continuation was resumed with; it is stored before linkPasskey is
     * re-entered.
     */
    public Object result;
    public int label;
    public final PasskeyAuthenticator step;

    public AuthenticationStepContinuation(PasskeyAuthenticator passkeyAuthenticator, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.step = passkeyAuthenticator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        Object objLinkPasskey = this.step.linkPasskey(null, null, this);
        if (objLinkPasskey == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objLinkPasskey;
        }
        return new Result(objLinkPasskey);
    }
}
