/*
 * A suspend lambda that takes the mutable preferences of a DataStore edit and deletes the
 * auth_session_info entry of its owning AuthSessionStore, leaving every other key as it was.
 * invoke makes a fresh instance through create, which records the preferences in result, then runs
 * the body at once; the body never suspends, so Unit is returned directly.
 */
package app.auth.session;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class SessionClearContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object result;
    public final AuthSessionStore owner;

    public SessionClearContinuation(AuthSessionStore owner, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object cont) {
        androidx.datastore.preferences.core.MutablePreferences coroutineScope = (androidx.datastore.preferences.core.MutablePreferences) obj;
        // A fresh copy per call keeps one edit's preferences from reaching another call through
        // result.
        SessionClearContinuation continuation = (SessionClearContinuation) create(coroutineScope, (kotlin.coroutines.Continuation) cont);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SessionClearContinuation sessionClearContinuation = new SessionClearContinuation(this.owner, continuation);
        sessionClearContinuation.result = obj;
        return sessionClearContinuation;
    }

    // Removes the stored session entry.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences coroutineScope = (androidx.datastore.preferences.core.MutablePreferences) this.result;
        coroutineScope.remove(this.owner.sessionInfoKey);
        return Unit.INSTANCE;
    }
}
