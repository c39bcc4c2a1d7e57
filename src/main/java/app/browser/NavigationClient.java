package app.browser;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.flutter.plugins.urllauncher.WebViewActivity;

/**
 * Sends every navigation of a new-window web view to the activity's main web view.
 */
public final class NavigationClient extends WebViewClient {
   public final NewWindowChromeClient owner;

   public NavigationClient(NewWindowChromeClient owner) {
       super();
       this.owner = owner;
   }

   /**
    * Returning true stops the helper web view from loading the page itself, so the request only
    * reaches the main web view.
    */
   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      WebViewActivity activityAtTop = owner.activity;
      String urlString = request.getUrl().toString();
      // Only the URL string is forwarded; request headers and method from the original navigation
      // are not carried over.
      activityAtTop.l.loadUrl(urlString);
      return true;
   }
}
