/*
 * Coroutine body that sends "onMfaRequired" with a captured argument map over the methodChannel of
 * a captured InitializePrivyHandler, the same channel the handler was built with. Apart from the
 * handler type it matches MfaRequiredContinuation: create copies the captured values, and invoke
 * runs the body at once and returns Unit.
 */
package app.auth3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.Map;

import kotlin.ResultKt;

import kotlin.Unit;

public final class OnMfaRequiredContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object $arguments;
    public final InitializePrivyHandler this$0;

    public OnMfaRequiredContinuation(InitializePrivyHandler initializePrivyHandler,
            Map map,
            Continuation continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = initializePrivyHandler;
        this.$arguments = map;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        InitializePrivyHandler initializePrivyHandler = this.this$0;
        // $arguments is stored as Object and cast back to Map to build the copy.
        Map map = (Map) this.$arguments;
        return new OnMfaRequiredContinuation(initializePrivyHandler, map, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The null callback means any reply from Dart is ignored and nothing waits for it.
        this.this$0.methodChannel.invokeMethod("onMfaRequired", this.$arguments, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        OnMfaRequiredContinuation continuation = (OnMfaRequiredContinuation) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }
}
