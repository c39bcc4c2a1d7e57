package webview;

// Coroutines for dispatchEvent
public final class DispatchEventCoroutine extends D3.i_2 implements L3.p_2 { 
  public final String eventData;
  public final WebViewManager client;

  public DispatchEventCoroutine(B3.d_2 completion, WebViewManager client, String eventData) {
    super(2, completion);
    this.eventData = eventData;
    this.client = client;
  }

  @Override
  public final Object f(Object p1, Object p2) {
    W3.x scope = (W3.x) p1;
    DispatchEventCoroutine coroutine = (DispatchEventCoroutine) this.m((B3.d_2) p2, scope);
    x3.u_2 res = x3.u_2.a;
    coroutine.o(res);
    return res;
  }

  @Override
  public final B3.d_2 m(B3.d_2 completion, Object result) {
    String eventData = this.eventData;
    return new DispatchEventCoroutine(completion, this.client, eventData);
  }

  @Override
  public final Object o(Object result) {
    C3.a_2 coroutineSuspended = C3.a_2.COROUTINE_SUSPENDED;
    l.c_2.w(result);
    // eventData is inserted verbatim as a JavaScript expression, so it must already be valid JS
    // such as a JSON literal; quoting it would turn it into a string.
    String js = "window.dispatchEvent(new MessageEvent('message', { data: " + this.eventData + "}));";
    this.client.logDebug("Dispatching event: " + js);
    // Callback kind 0 only affects which identical logging branch runs.
    WebViewManager.getOrCreateWebView(client).evaluateJavascript(js, new EvaluateCallback(client, 0));
    return x3.u_2.a;
  }
}
