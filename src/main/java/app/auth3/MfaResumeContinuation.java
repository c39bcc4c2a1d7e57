/*
 * Coroutine body that forwards a captured argument map as one event on the event sink held by an
 * HpkeContext. create makes a fresh instance with the same context and map and ignores its first
 * argument. invoke builds one, runs it immediately and returns Unit.
 */
package app.auth3;

import authstate.HpkeContext;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import io.flutter.plugin.common.EventChannel;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.Map;

import kotlin.Unit;

/**
 * Coroutine body that hands the stored arguments to the event sink stored on the auth-state
 * handler.
 */
public final class MfaResumeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map $arguments;
    public final HpkeContext $call;

    public MfaResumeContinuation(HpkeContext call,
            Map map,
            Continuation continuation) {
        super(2, (Continuation) continuation);
        this.$call = call;
        this.$arguments = map;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MfaResumeContinuation(this.$call, this.$arguments, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before anything is sent.
        kotlin.ResultKt.throwOnFailure(result);
        // The sink is read when the body runs, not when the object is built, so a sink stored on
        // the context after construction is still used.
        EventChannel.EventSink callback = (EventChannel.EventSink) this.$call.eventSink;
        // With no event sink stored on the handler, the arguments are dropped silently.
        if (callback != null) {
            // The whole map is delivered as a single event.
            callback.success(this.$arguments);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        MfaResumeContinuation continuation = (MfaResumeContinuation) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }
}
