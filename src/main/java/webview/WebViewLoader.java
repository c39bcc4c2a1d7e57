/*
 * Coroutine body that builds the manager's WebView, stores it in owner.webView and returns that
 * same instance. It has no suspension point, so a single invokeSuspend call either finishes the
 * work or throws.
 */
package webview;

import android.webkit.WebView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WebViewLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebViewManager owner;

    public WebViewLoader(WebViewManager webViewManager, Continuation continuation) {
        super(2, continuation);
        this.owner = webViewManager;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a fresh copy bound to the same owner and starts it with Unit.
        return ((WebViewLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WebViewLoader(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any WebView is made.
        ResultKt.throwOnFailure(result);
        WebView createdWebView = this.owner.createWebView();
        this.owner.webView = createdWebView;
        return createdWebView;
    }
}
