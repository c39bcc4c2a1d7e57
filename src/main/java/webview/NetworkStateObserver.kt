/*
 * Reloads the webview on each network-state emission, cancelling any unfinished reload when a
 * newer emission arrives.
 */
package webview

import kotlinx.coroutines.flow.collectLatest

internal suspend fun WebViewManager.observeNetworkState() {
  networkStateManager.networkStateFlow().collectLatest {
    reloadWebViewAfterNetworkRestored()
  }
}
