/*
 * Resume state for WebViewManager.ensureWebViewReady: o stores the delivered value, flags the
 * resume in resultState and calls that method again with this same object.
 */
package webview;

public final class AuthContinuation extends D3.c_2 {
    public WebViewManager savedOwner;
    public e4.a_2 session;
    public Object result;
    public int resultState;
    public final WebViewManager owner;

    public AuthContinuation(WebViewManager webViewManager, B3.d_2 continuation) {
        super(continuation);
        this.owner = webViewManager;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.resultState |= Integer.MIN_VALUE;
        Object readyResult = WebViewManager.ensureWebViewReady(this.owner, this);
        // A suspension marker passes straight up; any finished value is wrapped in x3.h_2.
        if (readyResult == C3.a_2.COROUTINE_SUSPENDED) {
            return readyResult;
        }
        return new x3.h_2(readyResult);
    }
}
