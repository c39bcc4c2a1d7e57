package webview;

import android.webkit.WebView;

/**
 * Coroutine body that builds the WebView and stores it on the owner before returning it.
 */
public final class WebViewLoader extends D3.i_2 implements L3.p_2 {
    public final WebViewManager owner;

    public WebViewLoader(WebViewManager webViewManager, B3.d_2 continuation) {
        super(2, continuation);
        this.owner = webViewManager;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        return ((WebViewLoader) m((B3.d_2) continuation, (W3.x) scope)).o(x3.u_2.a);
    }

    @Override
    public final B3.d_2 m(B3.d_2 continuation, Object value) {
        return new WebViewLoader(this.owner, continuation);
    }

    @Override
    public final Object o(Object result) {
        C3.a_2 coroutineSingletons = C3.a_2.COROUTINE_SUSPENDED;
        l.c_2.w(result);
        WebView createdWebView = this.owner.createWebView();
        // The view is stored before it is returned, so later getOrCreateWebView calls reuse it
        // instead of building another.
        this.owner.webView = createdWebView;
        // The created view is the coroutine's result, not a unit value.
        return createdWebView;
    }
}
