/*
 * Wraps WebViewManager.isRetryableError as a one-argument function. h takes an RpcResult and
 * returns the result of that call for the stored manager. variant picks a switch branch, but cases
 * 0 to 9 and default all run the same M3.i_2.e call on response and then the same isRetryableError
 * call. So variant never changes the result.
 */
package webview;

import wallet.webview.RpcResult;

// Response mapping for webview responses
public final class ResponseMapper implements L3.l_2 { 
  /**
   * Any int is accepted; values outside 0 to 9 fall to default with an identical body.
   */
  public final int variant;
  public final WebViewManager client;

  public ResponseMapper(WebViewManager client, int variant) {
    this.variant = variant;
    this.client = client;
  }

  @Override
  public final Object h(Object p1) {
    switch (this.variant) {
      case 0: {
        RpcResult response = (RpcResult) p1;
        M3.i_2.e(response, "response");
        // The stored manager is passed as the first argument to the static helper, and the result
        // is returned as Object to fit the method signature.
        return WebViewManager.isRetryableError(this.client, response);
      }
      case 1: {
        RpcResult response = (RpcResult) p1;
        M3.i_2.e(response, "response");
        return WebViewManager.isRetryableError(this.client, response);
      }
      case 2: {
        RpcResult response = (RpcResult) p1;
        M3.i_2.e(response, "response");
        return WebViewManager.isRetryableError(this.client, response);
      }
      case 3: {
        RpcResult response = (RpcResult) p1;
        M3.i_2.e(response, "response");
        return WebViewManager.isRetryableError(this.client, response);
      }
      case 4: {
        RpcResult response = (RpcResult) p1;
        M3.i_2.e(response, "response");
        return WebViewManager.isRetryableError(this.client, response);
      }
      case 5: {
        RpcResult response = (RpcResult) p1;
        M3.i_2.e(response, "response");
        return WebViewManager.isRetryableError(this.client, response);
      }
      case 6: {
        RpcResult response = (RpcResult) p1;
        M3.i_2.e(response, "response");
        return WebViewManager.isRetryableError(this.client, response);
      }
      case 7: {
        RpcResult response = (RpcResult) p1;
        M3.i_2.e(response, "response");
        return WebViewManager.isRetryableError(this.client, response);
      }
      case 8: {
        RpcResult response = (RpcResult) p1;
        M3.i_2.e(response, "response");
        return WebViewManager.isRetryableError(this.client, response);
      }
      case 9: {
        RpcResult response = (RpcResult) p1;
        M3.i_2.e(response, "response");
        return WebViewManager.isRetryableError(this.client, response);
      }
      // Reached for any variant outside 0 to 9 and gives the same answer as every numbered case.
      default: {
        RpcResult response = (RpcResult) p1;
        M3.i_2.e(response, "response");
        return WebViewManager.isRetryableError(this.client, response);
      }
    }
  }
}
