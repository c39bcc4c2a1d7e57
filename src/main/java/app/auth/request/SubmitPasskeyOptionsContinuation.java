/*
 * Holds the suspended state of AuthApiClient.submitPasskeyOptions: slots for saved values, the
 * resume result and a state label. It re-enters that method when the coroutine resumes.
 */
package app.auth.request;

import cache.Cache;
import coroutines.ContinuationImpl;
import graph.Node;

public final class SubmitPasskeyOptionsContinuation extends ContinuationImpl {
    /**
     * Slots that keep values across a suspension. This class never reads or writes them, so their
     * meaning is set by submitPasskeyOptions.
     */
    public Object L$0;
    public SubmitPasskeyOptionsContinuation L$1;
    public Cache L$2;
    public Node L$3;
    public Node L$4;
    public Object result;
    public int label;
    /**
     * The client whose submitPasskeyOptions method this continuation re-enters on resume.
     */
    public final AuthApiClient outer;

    public SubmitPasskeyOptionsContinuation(AuthApiClient authApiClient, ContinuationImpl continuation) {
        this.outer = authApiClient;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Passes null and false as placeholder arguments and this object as the continuation, so
        // the method resumes from the saved state.
        return this.outer.submitPasskeyOptions(null, false, null, null, this);
    }
}
