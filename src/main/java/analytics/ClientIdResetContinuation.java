/*
 * Suspend block that deletes the saved client analytics id from a mutable preferences object.
 * invoke gets a fresh instance from create, which keeps the preferences in result, and runs
 * invokeSuspend on it at once. invokeSuspend never suspends, so each run ends in one step and
 * returns Unit.
 */
package analytics;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;

public final class ClientIdResetContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClientAnalyticsIdRepository repository;

    public Object result;

    public ClientIdResetContinuation(ClientAnalyticsIdRepository container, Continuation<? super ClientIdResetContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.repository = container;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences coroutineScope = (MutablePreferences) obj;
        ClientIdResetContinuation clientIdResetContinuation = (ClientIdResetContinuation) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clientIdResetContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClientIdResetContinuation clientIdResetContinuation = new ClientIdResetContinuation(this.repository, continuation);
        // invokeSuspend casts this field back to MutablePreferences, so only an instance made here
        // carries the preferences to edit.
        clientIdResetContinuation.result = obj;
        return clientIdResetContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is thrown here, before the key is touched.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.result).remove(this.repository.clientIdKey);
        return Unit.INSTANCE;
    }
}
