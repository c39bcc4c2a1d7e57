/*
 * Resume state for WebViewManager.syncMfaTokenToIframe: o saves the delivered value, flags the
 * resume in resultState and re-enters that method with itself, the owner and a null third
 * argument, returning its result unwrapped.
 */
package webview;

public final class OwnerContinuation extends D3.c_2 {
    public WebViewManager savedOwner;
    public Object result;
    public int resultState;
    public final WebViewManager owner;

    public OwnerContinuation(WebViewManager webViewManager, B3.d_2 continuation) {
        super(continuation);
        this.owner = webViewManager;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.resultState |= Integer.MIN_VALUE;
        return WebViewManager.syncMfaTokenToIframe(this, this.owner, null);
    }
}
