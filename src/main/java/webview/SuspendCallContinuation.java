/*
 * Resume state for WebViewManager.sendRpc: o saves the delivered value, flags the resume in label
 * and calls sendRpc again with itself and three nulls.
 */
package webview;

public final class SuspendCallContinuation extends D3.c_2 {
    public Object result;
    public int label;
    public final WebViewManager owner;

    public SuspendCallContinuation(WebViewManager webViewManager, D3.c_2 continuation) {
        super(continuation);
        this.owner = webViewManager;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        Object rpcResult = this.owner.sendRpc(this, null, null, null);
        // A suspension marker passes through; a finished value is wrapped in x3.h_2.
        if (rpcResult == C3.a_2.COROUTINE_SUSPENDED) {
            return rpcResult;
        }
        return new x3.h_2(rpcResult);
    }
}
