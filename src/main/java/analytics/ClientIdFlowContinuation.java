/*
 * Continuation used while collecting a flow. Each resume stores the incoming value in result,
 * flags label and starts collection of the stored flow again, passing itself as the continuation.
 */
package analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ClientIdFlowContinuation extends ContinuationImpl {
    public final Flow flow;

    public Object result;

    public int label;

    public ClientIdFlowContinuation(Flow flow, Continuation<? super ClientIdFlowContinuation> continuation) {
        super((Continuation) continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
