/*
 * One-argument suspend block that does no work. InitializePrivyHandler passes it as the
 * custom-auth block when custom auth is off. create builds a fresh instance bound to the given
 * continuation, and invoke runs that instance at once.
 */
package app.auth3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

public final class EmptySuspendBlock extends SuspendLambda implements Function1<Object, Object> {
    public EmptySuspendBlock(int arity, Continuation continuation) {
        super(arity, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new EmptySuspendBlock(1, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here; otherwise the block just finishes with null.
        ResultKt.throwOnFailure(result);
        return null;
    }

    @Override
    public final Object invoke(Object completion) {
        ((EmptySuspendBlock) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return null;
    }
}
