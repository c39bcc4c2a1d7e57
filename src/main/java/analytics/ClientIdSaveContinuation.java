/*
 * Suspend block that writes a given client analytics id into a mutable preferences object under
 * the repository's key. invoke gets a fresh instance from create, which copies the repository and
 * the id and keeps the preferences in result, then runs invokeSuspend on it at once. The block
 * never suspends and returns Unit, so one run does one write.
 */
package analytics;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;

public final class ClientIdSaveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClientAnalyticsIdRepository repository;

    public Object result;

    public final String clientId;

    public ClientIdSaveContinuation(ClientAnalyticsIdRepository clientAnalyticsIdRepository, String clientId, Continuation<? super ClientIdSaveContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.repository = clientAnalyticsIdRepository;
        this.clientId = clientId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences coroutineScope = (MutablePreferences) obj;
        ClientIdSaveContinuation clientIdSaveContinuation = (ClientIdSaveContinuation) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clientIdSaveContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The id is copied into each new instance, so every run writes the value given when the
        // template was built.
        ClientIdSaveContinuation clientIdSaveContinuation = new ClientIdSaveContinuation(this.repository, this.clientId, continuation);
        // invokeSuspend reads the preferences back from this field and casts them to
        // MutablePreferences.
        clientIdSaveContinuation.result = obj;
        return clientIdSaveContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is thrown here, so nothing is written after a failure.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.result).set(this.repository.clientIdKey, this.clientId);
        return Unit.INSTANCE;
    }
}
