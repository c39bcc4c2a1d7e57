/*
 * Receives the result of evaluateJavascript and writes it to the WebViewManager debug log. kind
 * records which caller built the callback; the dispatch coroutines pass 0, 1 and 2. Every case,
 * default included, casts the value to String and logs the same message, so kind never changes the
 * output.
 */
package webview;

import android.webkit.ValueCallback;

// Callbacks for webview.evaluateJavascript
public final class EvaluateCallback implements ValueCallback { 
  /**
   * Any int is accepted. Values 0 to 9 have their own case and any other value goes to default,
   * and all branches share one body.
   */
  public final int kind;
  public final WebViewManager client;

  public EvaluateCallback(WebViewManager client, int kind) {
    this.kind = kind;
    this.client = client;
  }

  @Override
  public final void onReceiveValue(Object value) {
    switch (this.kind) {
      case 0 : {
        // The cast relies on evaluateJavascript delivering its result as a String. That string is
        // the JSON form of the script's last value, so a dispatch script typically reports true.
        String res = (String) value;
        String msg = "Performed privy i frame request received value: " + res;
        this.client.logDebug(msg);
        return;
      }
      case 1 : {
        String res = (String) value;
        String msg = "Performed privy i frame request received value: " + res;
        this.client.logDebug(msg);
        return;
      }
      case 2 : {
        String res = (String) value;
        String msg = "Performed privy i frame request received value: " + res;
        this.client.logDebug(msg);
        return;
      }
      case 3 : {
        String res = (String) value;
        String msg = "Performed privy i frame request received value: " + res;
        this.client.logDebug(msg);
        return;
      }
      case 4 : {
        String res = (String) value;
        String msg = "Performed privy i frame request received value: " + res;
        this.client.logDebug(msg);
        return;
      }
      case 5 : {
        String res = (String) value;
        String msg = "Performed privy i frame request received value: " + res;
        this.client.logDebug(msg);
        return;
      }
      case 6 : {
        String res = (String) value;
        String msg = "Performed privy i frame request received value: " + res;
        this.client.logDebug(msg);
        return;
      }
      case 7 : {
        String res = (String) value;
        String msg = "Performed privy i frame request received value: " + res;
        this.client.logDebug(msg);
        return;
      }
      case 8 : {
        String result = (String) value;
        String msg = "Performed privy i frame request received value: " + result;
        this.client.logDebug(msg);
        return;
      }
      case 9 : {
        String result = (String) value;
        String msg = "Performed privy i frame request received value: " + result;
        this.client.logDebug(msg);
        return;
      }
      // Reached for any kind outside 0 to 9, with the same logging as the numbered cases.
      default: {
        String res = (String) value;
        String msg = "Performed privy i frame request received value: " + res;
        this.client.logDebug(msg);
        return;
      }
    }
  }
}
