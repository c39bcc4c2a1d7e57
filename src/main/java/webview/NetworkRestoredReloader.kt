/*
 * Rebuilds an existing webview after connectivity returns. It clears the ready flag, loads a new
 * WebView on the main thread and sends it the token.
 */
package webview

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WebViewManager.reloadWebViewAfterNetworkRestored() {
  if (webView == null) {
    logDebug("Network restored but webview not yet needed, skipping reload.")
    return
  }

  logInfo("Network restored, resetting webview.")

  readyFlag.value = false

  // Dispatchers.Main.immediate skips re-dispatch when the caller is already on the main thread.
  val webView: WebView =
    withContext(Dispatchers.Main.immediate) {
      (WebViewLoader(this@reloadWebViewAfterNetworkRestored, null) as suspend CoroutineScope.() -> WebView)(this)
    }

  sendTokenToWebView(webView)
}
