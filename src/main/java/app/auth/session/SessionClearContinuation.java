package app.auth.session;

import C3.CoroutineSingletons;

import x3.Unit;

/**
 * Coroutine step that deletes the session entry inside a store edit scope.
 */
public final class SessionClearContinuation extends D3.SuspendLambda implements L3.AccountUpdateRequest {
    public Object result;
    public final AuthSessionStore owner;

    public SessionClearContinuation(AuthSessionStore owner, B3.Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object f(Object obj, Object cont) {
        U.CoroutineScope coroutineScope = (U.CoroutineScope) obj;
        SessionClearContinuation continuation = (SessionClearContinuation) m((B3.Continuation) cont, coroutineScope);
        Unit unit = Unit.INSTANCE;
        continuation.o(unit);
        return unit;
    }

    @Override
    public final B3.Continuation m(B3.Continuation continuation, Object obj) {
        // A fresh instance per call keeps each run's scope separate.
        SessionClearContinuation sessionClearContinuation = new SessionClearContinuation(this.owner, continuation);
        sessionClearContinuation.result = obj;
        return sessionClearContinuation;
    }

    // Removes the stored session entry.
    @Override
    public final Object o(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, before the store is touched.
        l.ResultHelper.w(obj);
        U.CoroutineScope coroutineScope = (U.CoroutineScope) this.result;
        // Only the session key is removed; other entries in the store stay.
        coroutineScope.d(this.owner.sessionInfoKey);
        return Unit.INSTANCE;
    }
}
