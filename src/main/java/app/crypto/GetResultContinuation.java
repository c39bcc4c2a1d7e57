/*
 * Resumption frame for MfaProfileService.getUserSignerKey. On resume it stores the value it was
 * given, marks itself as resumed and re-enters that method.
 */
package app.crypto;

import app.security.MfaProfileService;
import core.ResultBox;
import coroutines.ContinuationBase;
import intrinsics.CoroutineState;

public final class GetResultContinuation extends ContinuationBase {

    public Object result;
    public int label;

    public Object simulatedInputHolder;

    public MfaProfileService owner;

    public UserSignerKey key;

    public final MfaProfileService repository;

    public GetResultContinuation(MfaProfileService repository, ContinuationBase continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;
        label |= Integer.MIN_VALUE;

        Object invokeSuspend = repository.getUserSignerKey(null, null, this);

        // A second suspension must pass the marker back unchanged so the caller also suspends.
        if (invokeSuspend == CoroutineState.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }

        // A finished value is wrapped in ResultBox before it goes back to the caller.
        return new ResultBox(invokeSuspend);
    }
}
