package webview;

import android.webkit.JavascriptInterface;

/**
 * Object exposed to page JavaScript; each postMessage call is passed straight to the handler.
 */
public final class WebViewMessageBridge {
    public final M3.w handler;

    public WebViewMessageBridge(M3.w handler) {
        this.handler = handler;
    }

    /**
     * Without this annotation the page could not call the method.
     */
    @JavascriptInterface
    public final void postMessage(String message) {
        M3.i_2.e(message, "message");
        this.handler.h(message);
    }
}
