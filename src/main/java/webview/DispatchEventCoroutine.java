/*
 * Runs one coroutine step that builds a JavaScript snippet. The snippet dispatches a 'message'
 * MessageEvent on the page's window, with eventData as its data. The step logs the snippet through
 * WebViewManager.logDebug and evaluates it in the manager's WebView. invoke creates a fresh copy
 * bound to the given continuation and runs invokeSuspend on it at once. The script's result comes
 * back later through EvaluateCallback kind 0.
 */
package webview;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Coroutines for dispatchEvent
public final class DispatchEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> { 
  public final String eventData;
  public final WebViewManager client;

  public DispatchEventCoroutine(Continuation completion, WebViewManager client, String eventData) {
    super(2, completion);
    this.eventData = eventData;
    this.client = client;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    CoroutineScope scope = (CoroutineScope) p1;
    DispatchEventCoroutine coroutine = (DispatchEventCoroutine) this.create(scope, (Continuation) p2);
    Unit res = Unit.INSTANCE;
    coroutine.invokeSuspend(res);
    return res;
  }

  @Override
  public final Continuation create(Object result, Continuation completion) {
    String eventData = this.eventData;
    return new DispatchEventCoroutine(completion, this.client, eventData);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
    ResultKt.throwOnFailure(result);
    // eventData is spliced in as raw JavaScript source, not as a quoted string, so it must already
    // be a valid expression. For example, {"id":1} yields "{ data: {"id":1}}".
    String js = "window.dispatchEvent(new MessageEvent('message', { data: " + this.eventData + "}));";
    this.client.logDebug("Dispatching event: " + js);
    client.getOrCreateWebView().evaluateJavascript(js, new EvaluateCallback(client, 0));
    return Unit.INSTANCE;
  }
}
