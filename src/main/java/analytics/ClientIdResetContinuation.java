package analytics;

import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import functions.AccountUpdateRequest;
import intrinsics.CoroutineSingletons;
import preferences.CoroutineScope;
import results.ResultHelper;

/**
 * Two-argument suspend block that clears the client id in the scope it is given.
 */
public final class ClientIdResetContinuation extends SuspendLambda implements AccountUpdateRequest {
    public final ClientAnalyticsIdRepository repository;

    public Object result;

    public ClientIdResetContinuation(ClientAnalyticsIdRepository container, Continuation<? super ClientIdResetContinuation> continuation) {
        // Arity 2 matches invoke taking the scope and the continuation.
        super(2, continuation);
        this.repository = container;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // A fresh copy per call keeps the scope out of this shared instance.
        ClientIdResetContinuation clientIdResetContinuation = (ClientIdResetContinuation) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        clientIdResetContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        ClientIdResetContinuation clientIdResetContinuation = new ClientIdResetContinuation(this.repository, continuation);
        // The receiver is kept in result and read back as the scope in invokeSuspend.
        clientIdResetContinuation.result = obj;
        return clientIdResetContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure delivered on resume before any work is done.
        ResultHelper.throwOnFailure(obj);
        ((CoroutineScope) this.result).resetClientId(this.repository.clientIdKey);
        return Unit.INSTANCE;
    }
}
