package webview

import kotlinx.coroutines.CoroutineScope

/** Ensures the webview is created and ready */
internal class WebViewReadyLambda(private val manager: WebViewManager) {
    /**
     * The scope argument is unused. The readiness Result is discarded, so a failed check is not
     * reported to the caller.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        manager.ensureWebViewReady()
    }
}
