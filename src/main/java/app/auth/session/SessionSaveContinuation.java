package app.auth.session;

import B2.InternalAuthSession;

import C3.CoroutineSingletons;

import C4.KeyParameter;

import u4.DefaultJson;
import u4.Json;

import x3.Unit;

/**
 * Coroutine step that writes the given session into the store as JSON.
 */
public final class SessionSaveContinuation extends D3.SuspendLambda implements L3.AccountUpdateRequest {
    public Object result;
    public final AuthSessionStore owner;
    public final InternalAuthSession internalAuthSession;

    public SessionSaveContinuation(AuthSessionStore owner, InternalAuthSession internalAuthSession, B3.Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.internalAuthSession = internalAuthSession;
    }

    @Override
    public final Object f(Object obj, Object cont) {
        U.CoroutineScope coroutineScope = (U.CoroutineScope) obj;
        SessionSaveContinuation continuation = (SessionSaveContinuation) m((B3.Continuation) cont, coroutineScope);
        Unit unit = Unit.INSTANCE;
        continuation.o(unit);
        return unit;
    }

    @Override
    public final B3.Continuation m(B3.Continuation continuation, Object obj) {
        // The session is carried into each new instance so every run saves the same value.
        SessionSaveContinuation sessionSaveContinuation = new SessionSaveContinuation(this.owner, this.internalAuthSession, continuation);
        sessionSaveContinuation.result = obj;
        return sessionSaveContinuation;
    }

    // Stores the session tokens as a JSON string.
    @Override
    public final Object o(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result before anything is written.
        l.ResultHelper.w(obj);
        U.CoroutineScope coroutineScope = (U.CoroutineScope) this.result;
        AuthSessionStore owner = this.owner;
        U.StoreHandle sessionInfoKey = owner.sessionInfoKey;
        KeyParameter keyParameter = owner.sessionStateStore;
        InternalAuthSession internalAuthSession = this.internalAuthSession;
        M3.NullChecks.e(internalAuthSession, "internalAuthSession");
        // Only the four token fields are copied, so anything else in the session is not stored.
        InternalAuthSessionTokens internalAuthSessionTokens = new InternalAuthSessionTokens(internalAuthSession.accessToken, internalAuthSession.refreshToken, internalAuthSession.loginMethod, internalAuthSession.identityToken);
        Json json = (DefaultJson) keyParameter.k;
        json.getClass();
        // The JSON must stay readable by InternalAuthSessionTokensSerializer, or later loads fail.
        String encoded = json.c(InternalAuthSessionTokens.Companion.serializer(), internalAuthSessionTokens);
        // Replaces any earlier value under the same key.
        coroutineScope.e(sessionInfoKey, encoded);
        return Unit.INSTANCE;
    }
}
