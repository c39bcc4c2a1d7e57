/*
 * Builds the same window 'message' dispatch script from eventData, logs it, and evaluates it in
 * the manager's WebView, with EvaluateCallback kind 2 receiving the result. f creates a copy
 * through m that carries the same payload and manager, then runs o on it immediately, so each call
 * dispatches the event once.
 */
package webview;

// Coroutine that dispatches a message event to the WebView
public final class DispatchEventSecondCoroutine extends D3.i_2 implements L3.p_2 { 
  public final String eventData;
  public final WebViewManager client;

  public DispatchEventSecondCoroutine(B3.d_2 completion, WebViewManager client, String eventData) {
    super(2, completion);
    this.eventData = eventData;
    this.client = client;
  }

  @Override
  public final Object f(Object p1, Object p2) {
    W3.x scope = (W3.x) p1;
    DispatchEventSecondCoroutine coroutine = (DispatchEventSecondCoroutine) m((B3.d_2) p2, scope);
    x3.u_2 res = x3.u_2.a;
    coroutine.o(res);
    return res;
  }

  @Override
  public final B3.d_2 m(B3.d_2 completion, Object result) {
    String eventData = this.eventData;
    return new DispatchEventSecondCoroutine(completion, this.client, eventData);
  }

  @Override
  public final Object o(Object result) {
    C3.a_2 coroutineSuspended = C3.a_2.COROUTINE_SUSPENDED;
    l.c_2.w(result);
    // The payload goes in unquoted, so for {"a":2} the script reads "data: {"a":2}}".
    String js = "window.dispatchEvent(new MessageEvent('message', { data: " + this.eventData + "}));";
    this.client.logDebug("Dispatching event: " + js);
    WebViewManager.getOrCreateWebView(client).evaluateJavascript(js, new EvaluateCallback(client, 2));
    return x3.u_2.a;
  }
}
