// Part of the stand-in of the hosted wallet page: a Robolectric shadow of WebView that runs the page's logic
// (WalletPage) in place of a browser; used by the tests and the example start.
package stubs.walletpage;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/**
 * Install with {@code @Config(shadows = ShadowWalletWebView.class)} (or {@code shadows=stubs.walletpage.ShadowWalletWebView}
 * in robolectric.properties). Every WebView then behaves as if it showed the hosted wallet page:
 * <ul>
 *   <li>{@code loadUrl(url)} records the url (Robolectric's own bookkeeping) and "loads" the page: the client's
 *       onPageStarted / onPageFinished are posted to the main looper, as a real load would call them. From then on
 *       the page listens for messages.</li>
 *   <li>{@code addJavascriptInterface(obj, name)} is kept by ShadowWebView; the page answers through the object
 *       registered under {@link #setBridgeName bridge name} (default "AndroidProxy"), calling its
 *       {@code @JavascriptInterface postMessage(String)}.</li>
 *   <li>{@code evaluateJavascript(script, callback)} hands the script (the client's
 *       {@code window.dispatchEvent(new MessageEvent('message', { data: JSON}))}) to this view's WalletPage
 *       on a background "JavaBridge" thread, like the page's own thread, and posts the reply to the bridge from
 *       that thread, as a real WebView calls a JavaScript interface off the main thread. It never answers inside
 *       evaluateJavascript. The callback gets "true" (the value of dispatchEvent), posted to the main looper.
 *       Messages sent before loadUrl, or after destroy, reach no page and get no reply (only the callback).</li>
 * </ul>
 * Each WebView has its own WalletPage; all share {@link WalletStore#shared()}, so keys survive a new WebView.
 * Configuration is static and read at each message; it is not reset between tests (call
 * {@link #resetConfiguration()}).
 */
@Implements(WebView.class)
public class ShadowWalletWebView extends ShadowWebView {
    private static final String DISPATCH_PREFIX = "window.dispatchEvent(";
    private static final AtomicInteger THREADS = new AtomicInteger();
    private static final ExecutorService PAGE_THREADS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "JavaBridge-" + THREADS.incrementAndGet());
        t.setDaemon(true);
        return t;
    });

    private static volatile String ethereumRpcUrl;
    private static volatile String solanaRpcUrl;
    private static volatile long defaultChainId = 1;
    private static volatile WalletPage.MfaPolicy mfaPolicy;
    private static volatile String bridgeName = "AndroidProxy";
    private static volatile ShadowWalletWebView lastLoaded;

    @RealObject
    private WebView realView;

    private final WalletPage page = new WalletPage(WalletStore.shared());
    private volatile boolean pageLoaded;
    private final List<String> postedMessages = Collections.synchronizedList(new ArrayList<>());
    private final List<String> replies = Collections.synchronizedList(new ArrayList<>());

    // ---------------------------------------------------------------- configuration

    /** Where the page broadcasts Ethereum transactions (eth_sendRawTransaction) and asks nonce / chain id. */
    public static void setEthereumRpcUrl(String url) {
        ethereumRpcUrl = url;
    }

    /** Where the page broadcasts Solana transactions (sendTransaction). */
    public static void setSolanaRpcUrl(String url) {
        solanaRpcUrl = url;
    }

    /** Chain id for an Ethereum transaction that names none when no node is set. Default 1. */
    public static void setDefaultChainId(long chainId) {
        defaultChainId = chainId;
    }

    /** MFA policy of the page (null: no MFA needed). */
    public static void setMfaPolicy(WalletPage.MfaPolicy policy) {
        mfaPolicy = policy;
    }

    /** Name of the JavaScript interface the page posts its replies to. Default "AndroidProxy". */
    public static void setBridgeName(String name) {
        bridgeName = name;
    }

    /** Back to no RPC urls, chain id 1, no MFA policy, bridge "AndroidProxy". */
    public static void resetConfiguration() {
        ethereumRpcUrl = null;
        solanaRpcUrl = null;
        defaultChainId = 1;
        mfaPolicy = null;
        bridgeName = "AndroidProxy";
    }

    /** This shadow of a WebView (the view must have been made with this shadow installed). */
    public static ShadowWalletWebView of(WebView webView) {
        return (ShadowWalletWebView) Shadow.extract(webView);
    }

    // ---------------------------------------------------------------- WebView

    @Implementation
    @Override
    protected void loadUrl(String url) {
        loadUrl(url, null);
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // Makes ShadowWebView post onPageStarted / onPageFinished (and the chrome client's progress) to the main
        // looper for this load.
        performSuccessfulPageLoadClientCallbacks();
        super.loadUrl(url, additionalHttpHeaders);
        pageLoaded = true;
        lastLoaded = this;
    }

    /**
     * Accepts calls from any thread, unlike a real WebView, which throws when an app targeting API
     * 18 or later calls one of its methods off the thread that made the view.
     */
    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        boolean listening = pageLoaded && !wasDestroyCalled();
        if (listening && script != null) {
            postedMessages.add(script);
            PAGE_THREADS.execute(() -> answer(script));
        }
        if (callback != null) {
            // The callback value is fixed here: "true" for a dispatchEvent script and "null" for
            // anything else. A real WebView reports, as JSON, the value the script actually
            // evaluated to.
            String value = script != null && script.trim().startsWith(DISPATCH_PREFIX) ? "true" : "null";
            new Handler(Looper.getMainLooper()).post(() -> callback.onReceiveValue(value));
        }
    }

    // ---------------------------------------------------------------- the page

    /** The view that loaded a page last (null before any). */
    public static ShadowWalletWebView lastLoaded() {
        return lastLoaded;
    }

    /** The page logic behind this view. */
    public WalletPage getWalletPage() {
        return page;
    }

    /** Whether a url was loaded (the page listens for messages). */
    public boolean isPageLoaded() {
        return pageLoaded;
    }

    /** Scripts handed to the page, in order. */
    public List<String> getPostedMessages() {
        synchronized (postedMessages) {
            return new ArrayList<>(postedMessages);
        }
    }

    /** Replies posted to the bridge, in order. */
    public List<String> getReplies() {
        synchronized (replies) {
            return new ArrayList<>(replies);
        }
    }

    /** As if the page's renderer died: calls the client's onRenderProcessGone on the main looper. */
    public void simulateRenderProcessGone() {
        new Handler(Looper.getMainLooper()).post(() -> {
            WebViewClient client = getWebViewClient();
            // Passes null for the detail, which a real WebView always supplies, so a client that
            // reads it must expect null under this shadow.
            if (client != null) client.onRenderProcessGone(realView, null);
        });
    }

    private void answer(String script) {
        configure();
        String reply = page.handle(script);
        if (reply == null || wasDestroyCalled()) return;
        Object bridge = getJavascriptInterface(bridgeName);
        if (bridge == null) return;
        Method post = postMessageOf(bridge);
        if (post == null) return;
        replies.add(reply);
        try {
            post.invoke(bridge, reply);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            System.err.println("ShadowWalletWebView: the bridge threw on a reply: " + cause);
            if (cause != null) cause.printStackTrace();
        } catch (IllegalAccessException e) {
            System.err.println("ShadowWalletWebView: cannot call the bridge: " + e);
        }
    }

    private void configure() {
        page.ethereumRpcUrl(ethereumRpcUrl).solanaRpcUrl(solanaRpcUrl).defaultChainId(defaultChainId).mfaPolicy(mfaPolicy);
    }

    /** The bridge's postMessage(String), only if marked @JavascriptInterface (as a real WebView requires). */
    private static Method postMessageOf(Object bridge) {
        try {
            Method m = bridge.getClass().getMethod("postMessage", String.class);
            return m.isAnnotationPresent(JavascriptInterface.class) ? m : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
