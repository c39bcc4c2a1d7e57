/*
 * Resumption frame for AuthFlowHandler.saveUserSignerKey. When resumed, it records the value it
 * received and calls that method again, passing null and itself.
 */
package app.crypto;

import auth.AuthFlowHandler;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendInvokeContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public AuthFlowHandler store;

    public final AuthFlowHandler dataStore;

    public SuspendInvokeContinuation(AuthFlowHandler handler, ContinuationImpl continuation) {
        super(continuation);
        dataStore = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;

        // Setting the sign bit tells the callee that this frame is resuming rather than starting a
        // call.
        this.label |= Integer.MIN_VALUE;

        Object invokeSuspend = this.dataStore.saveUserSignerKey(null, this);

        return invokeSuspend;
    }
}
