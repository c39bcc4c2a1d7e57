/*
 * Holds the suspended state of AuthApiClient.submit: slots for saved values, the resume result and
 * a state label. It re-enters submit when the coroutine resumes.
 */
package app.auth.request;

import cache.Cache;
import coroutines.ContinuationImpl;
import graph.Node;

public final class SubmitContinuation extends ContinuationImpl {
    /**
     * Slots that keep values across a suspension. This class never reads or writes them, so their
     * meaning is set by submit.
     */
    public Object L$0;
    public SubmitContinuation L$1;
    public Cache L$2;
    public Node L$3;
    public Node L$4;
    public Object result;
    public int label;
    /**
     * The client whose submit method this continuation re-enters on resume.
     */
    public final AuthApiClient outer;

    public SubmitContinuation(AuthApiClient authApiClient, ContinuationImpl continuation) {
        this.outer = authApiClient;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Passes null for submit's other arguments and this object as the continuation, so submit
        // resumes from the state saved here.
        return this.outer.submit(null, null, this);
    }
}
