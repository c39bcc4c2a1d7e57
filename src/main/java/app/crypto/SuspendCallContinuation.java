/*
 * Resumption frame for AuthFlowHandler.loadUserSignerKey. On resume it keeps the value it was
 * given and re-enters that method with itself as the continuation.
 */
package app.crypto;

import auth.AuthFlowHandler;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public AuthFlowHandler store;

    public final AuthFlowHandler dataStore;

    public SuspendCallContinuation(AuthFlowHandler handler, ContinuationImpl continuation) {
        super(continuation);
        dataStore = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;

        // The sign bit marks the frame as resumed, so the callee continues from its saved state.
        this.label |= Integer.MIN_VALUE;

        Object invokeSuspend = this.dataStore.loadUserSignerKey(this);

        return invokeSuspend;
    }
}
