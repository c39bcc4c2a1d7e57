/*
 * Coroutine body that, when run, sends "onMfaRequired" with a captured argument map over the
 * channel of a captured MfaMethodHandler. create copies both captured values into a fresh instance
 * tied to the new continuation. invoke builds one and runs its body at once on the calling thread,
 * then returns Unit.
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

public final class MfaRequiredContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object $arguments;
    public final MfaMethodHandler this$0;

    public MfaRequiredContinuation(MfaMethodHandler mfaMethodHandler,
            Map map,
            Continuation continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = mfaMethodHandler;
        this.$arguments = map;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MfaMethodHandler mfaMethodHandler = this.this$0;
        // The field is typed Object, so it is cast back to Map for the constructor.
        Map map = (Map) this.$arguments;
        return new MfaRequiredContinuation(mfaMethodHandler, map, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // No result callback is passed, so any reply or error from Dart is dropped.
        this.this$0.methodChannel.invokeMethod("onMfaRequired", this.$arguments, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        MfaRequiredContinuation continuation = (MfaRequiredContinuation) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }
}
