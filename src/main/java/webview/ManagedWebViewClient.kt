package webview

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Client of the manager's WebView. When the page's renderer dies, the view is dropped and the
 * page counts as not ready, so the next request builds and loads a fresh one.
 */
internal class ManagedWebViewClient(
    private val manager: WebViewManager,
    private val webView: WebView,
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        manager.logDebug("Wallet page loaded.")
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        manager.logError("Wallet page renderer gone, dropping the webview.")
        // Only clear the manager's view if it is still this one. A newer view made since this one
        // must stay in place.
        if (manager.webView === webView) {
            manager.webView = null
            // With the view gone, the page must count as not ready, or the next request would wait
            // on a view that no longer exists.
            manager.readyFlag.value = false
        }
        webView.destroy()
        // Returning true tells the system the crash is handled, so the app's process is not
        // killed.
        return true
    }
}
