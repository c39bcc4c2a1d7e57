/*
 * Exposes postMessage to page JavaScript through @JavascriptInterface and hands each non-null
 * message string to handler; a null message throws before handler runs.
 */
package webview;

import android.webkit.JavascriptInterface;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewMessageBridge {
    public final Function1 handler;

    public WebViewMessageBridge(Function1 handler) {
        this.handler = handler;
    }

    @JavascriptInterface
    public final void postMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.handler.invoke(message);
    }
}
