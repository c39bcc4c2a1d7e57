/*
 * Handles a page's request for a new window by building a helper WebView that uses the context of
 * the activity's web view l and a NavigationClient, so each navigation in the new window is loaded
 * in l instead. The helper goes back to WebView through the transport carried in resultMsg.
 */
package app.browser;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import io.flutter.plugins.urllauncher.WebViewActivity;

public final class NewWindowChromeClient extends WebChromeClient {
   public final WebViewActivity activity;

   public NewWindowChromeClient(WebViewActivity activity) {
      super();
      this.activity = activity;
   }

   // Hands back a helper web view whose navigations are loaded in the activity's web view.
   @Override
   public final boolean onCreateWindow(WebView topWebView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
      NavigationClient clientAtTop = new NavigationClient(this);
      WebView webViewAtTop = new WebView(activity.l.getContext());
      webViewAtTop.setWebViewClient(clientAtTop);
      Object obj = resultMsg.obj;
      ((WebView.WebViewTransport)obj).setWebView(webViewAtTop);
      // Sent only after setWebView, so the transport already holds the helper view when the
      // message reaches its target.
      resultMsg.sendToTarget();
      return true;
   }
}
