package browser

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import auth.OAuthRedirectAwaiter

/**
 * Opens the OAuth page of the "url" extra, in the browser or, with the "useWebView" extra, in a
 * web view, and hands the redirect back to [OAuthRedirectAwaiter]. The app's redirect scheme must
 * lead back to this activity; a deep link that starts it directly is handed back at once.
 * Returning here without a redirect cancels the flow.
 */
class AuthBrowserActivity : Activity() {
    private var browserStarted = false
    private var waitingForBrowser = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val redirect = intent?.data
        if (redirect != null) {
            finishWith(redirect.toString())
            return
        }
        val url = intent?.getStringExtra("url")
        if (url == null) {
            // With no url, the waiting flow is completed with null rather than left pending.
            finishWith(null)
            return
        }
        if (intent.getBooleanExtra("useWebView", false)) {
            val webView = WebView(this)
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val scheme = request.url.scheme
                    // Web pages load in the view; any other scheme is taken as the app's redirect.
                    if (scheme == "http" || scheme == "https") return false
                    finishWith(request.url.toString())
                    return true
                }
            }
            setContentView(webView)
            webView.loadUrl(url)
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            // Set only on the browser path, so the web-view path never cancels on resume.
            browserStarted = true
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A redirect to an instance that is already running arrives here, not in onCreate.
        intent.data?.let { finishWith(it.toString()) }
    }

    override fun onResume() {
        super.onResume()
        // The first resume comes before the browser shows; a later one without a redirect means
        // the user came back without finishing.
        if (waitingForBrowser) {
            finishWith(null)
        } else if (browserStarted) {
            waitingForBrowser = true
        }
    }

    override fun onBackPressed() {
        finishWith(null)
    }

    private fun finishWith(redirectUrl: String?) {
        // Prevents completing twice, for example a redirect followed by a resume before the finish
        // takes effect.
        if (isFinishing) return
        OAuthRedirectAwaiter.complete(redirectUrl)
        finish()
    }
}
