/*
 * Resumption frame for MfaProfileService.submitRequest. On resume it saves the value it was given,
 * flags itself as resumed and calls that method again.
 */
package app.crypto;

import app.security.MfaProfileService;
import core.ResultBox;
import coroutines.ContinuationBase;
import intrinsics.CoroutineState;

public final class SaveResultContinuation extends ContinuationBase {

    public Object result;
    public int label;
    public String primaryKey;
    public MfaProfileService owner;
    public String secondaryKey;

    public final MfaProfileService repository;

    public SaveResultContinuation(MfaProfileService repository, ContinuationBase continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;

        label |= Integer.MIN_VALUE;

        Object invokeSuspend = repository.submitRequest(null, null, this);

        // If the call suspends again, the suspension marker is returned as is.
        if (invokeSuspend == CoroutineState.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }

        // Otherwise the completed value is wrapped in ResultBox for the caller.
        return new ResultBox(invokeSuspend);
    }
}
