/*
 * Resumes a suspended PasskeyAuthenticator.createCredential call. On resume it records the
 * incoming value, flags the label and re-enters createCredential with three null arguments and
 * this continuation. It then returns the suspension marker unchanged or wraps a finished value in
 * Result.
 */
package passkey;

import core.Result;
import coroutines.ContinuationImpl;
import intrinsics.CoroutineSingletons;

public final class RegistrationStepContinuation extends ContinuationImpl {
    public PasskeyAuthenticator savedAuthenticator;
    public String lastText;
    /**
     * Holds the value this continuation was resumed with; it is set before createCredential is
     * re-entered.
     */
    public Object result;
    public int label;
    public final PasskeyAuthenticator step;

    public RegistrationStepContinuation(PasskeyAuthenticator passkeyAuthenticator, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.step = passkeyAuthenticator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        Object objCreateCredential = this.step.createCredential(null, null, null, this);
        if (objCreateCredential == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objCreateCredential;
        }
        return new Result(objCreateCredential);
    }
}
