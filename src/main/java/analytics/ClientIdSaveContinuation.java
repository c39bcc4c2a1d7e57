package analytics;

import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import functions.AccountUpdateRequest;
import intrinsics.CoroutineSingletons;
import preferences.CoroutineScope;
import results.ResultHelper;

/**
 * Two-argument suspend block that writes the given client id into the scope under the repository
 * key.
 */
public final class ClientIdSaveContinuation extends SuspendLambda implements AccountUpdateRequest {
    public final ClientAnalyticsIdRepository repository;

    public Object result;

    public final String clientId;

    /**
     * clientId is captured at construction and carried into each copy made by create.
     */
    public ClientIdSaveContinuation(ClientAnalyticsIdRepository clientAnalyticsIdRepository, String clientId, Continuation<? super ClientIdSaveContinuation> continuation) {
        super(2, continuation);
        this.repository = clientAnalyticsIdRepository;
        this.clientId = clientId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ClientIdSaveContinuation clientIdSaveContinuation = (ClientIdSaveContinuation) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        clientIdSaveContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // The id is passed along so every invocation saves the same value.
        ClientIdSaveContinuation clientIdSaveContinuation = new ClientIdSaveContinuation(this.repository, this.clientId, continuation);
        clientIdSaveContinuation.result = obj;
        return clientIdSaveContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here instead of saving.
        ResultHelper.throwOnFailure(obj);
        ((CoroutineScope) this.result).saveClientId(this.repository.clientIdKey, this.clientId);
        return Unit.INSTANCE;
    }
}
