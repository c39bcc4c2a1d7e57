/*
 * Holds an event payload and a WebViewManager. When run, it builds a script that dispatches a
 * 'message' MessageEvent on window with the payload as data, logs the script, and evaluates it in
 * the WebView returned by WebViewManager.getOrCreateWebView. f makes a copy through m, bound to
 * the continuation it is given, and runs o on that copy at once. EvaluateCallback kind 1 receives
 * the script's result.
 */
package webview;

public final class DispatchEventRetryCoroutine extends D3.i_2 implements L3.p_2 { 
  public final String eventData;
  public final WebViewManager client;

  public DispatchEventRetryCoroutine(B3.d_2 completion, WebViewManager client, String eventData) {
    super(2, completion);
    this.eventData = eventData;
    this.client = client;
  }

  @Override
  public final Object f(Object p1, Object p2) {
    W3.x scope = (W3.x) p1;
    DispatchEventRetryCoroutine coroutine = (DispatchEventRetryCoroutine) m((B3.d_2) p2, scope);
    x3.u_2 res = x3.u_2.a;
    coroutine.o(res);
    return res;
  }

  @Override
  public final B3.d_2 m(B3.d_2 completion, Object result) {
    String eventData = this.eventData;
    return new DispatchEventRetryCoroutine(completion, this.client, eventData);
  }

  @Override
  public final Object o(Object d) {
    C3.a_2 coroutineSuspended = C3.a_2.COROUTINE_SUSPENDED;
    l.c_2.w(d);
    String js = "window.dispatchEvent(new MessageEvent('message', { data: " + this.eventData + "}));";
    this.client.logDebug("Dispatching event: " + js);
    WebViewManager.getOrCreateWebView(client).evaluateJavascript(js, new EvaluateCallback(client, 1));
    return x3.u_2.a;
  }
}
