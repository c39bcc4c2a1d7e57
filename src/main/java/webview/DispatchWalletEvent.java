/*
 * Coroutine body that sends a message into the page as a window MessageEvent. o passes a fixed
 * script prefix, the message and a closing suffix to f5.e.g, then logs the resulting script. It
 * runs that script in the manager's WebView with an EvaluateCallback built with 9. It finishes
 * without suspending and returns x3.u_2.a.
 */
package webview;

public final class DispatchWalletEvent extends D3.i_2 implements L3.p_2 {
    public final String message;
    public final WebViewManager host;

    public DispatchWalletEvent(B3.d_2 continuation, WebViewManager webViewManager, String message) {
        super(2, continuation);
        this.message = message;
        this.host = webViewManager;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        return ((DispatchWalletEvent) m((B3.d_2) continuation, (W3.x) scope)).o(x3.u_2.a);
    }

    @Override
    public final B3.d_2 m(B3.d_2 continuation, Object value) {
        // Each start gets a fresh copy bound to the same host and message; the incoming value is
        // ignored.
        return new DispatchWalletEvent(continuation, this.host, this.message);
    }

    @Override
    public final Object o(Object result) {
        C3.a_2 coroutineSingletons = C3.a_2.COROUTINE_SUSPENDED;
        l.c_2.w(result);
        String concat = f5.e.g("window.dispatchEvent(new MessageEvent('message', { data: ", this.message, "}));");
        this.host.logDebug("Dispatching event: " + concat);
        WebViewManager.getOrCreateWebView(this.host).evaluateJavascript(concat, new EvaluateCallback(this.host, 9));
        return x3.u_2.a;
    }
}
