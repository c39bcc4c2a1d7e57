/*
 * A suspend lambda for a DataStore edit that stores a session: it copies the four token fields of
 * the captured InternalAuthSession into InternalAuthSessionTokens, encodes them with the owner's
 * Json and the generated serializer, and writes the text under the owner's auth_session_info key,
 * replacing any earlier value. It pairs with SessionClearContinuation, which removes the same key.
 * invoke builds a fresh instance through create and runs the body at once, and the body never
 * suspends.
 */
package app.auth.session;

import account.model.InternalAuthSession;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

public final class SessionSaveContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object result;
    public final AuthSessionStore owner;
    public final InternalAuthSession internalAuthSession;

    public SessionSaveContinuation(AuthSessionStore owner, InternalAuthSession internalAuthSession, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.internalAuthSession = internalAuthSession;
    }

    @Override
    public final Object invoke(Object obj, Object cont) {
        androidx.datastore.preferences.core.MutablePreferences coroutineScope = (androidx.datastore.preferences.core.MutablePreferences) obj;
        SessionSaveContinuation continuation = (SessionSaveContinuation) create(coroutineScope, (kotlin.coroutines.Continuation) cont);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The captured session is carried into each copy; only the preferences differ from call to
        // call.
        SessionSaveContinuation sessionSaveContinuation = new SessionSaveContinuation(this.owner, this.internalAuthSession, continuation);
        sessionSaveContinuation.result = obj;
        return sessionSaveContinuation;
    }

    // Stores the session tokens as a JSON string.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences coroutineScope = (androidx.datastore.preferences.core.MutablePreferences) this.result;
        AuthSessionStore owner = this.owner;
        androidx.datastore.preferences.core.Preferences.Key<String> sessionInfoKey = owner.sessionInfoKey;
        Json keyParameter = owner.sessionStateStore;
        InternalAuthSession internalAuthSession = this.internalAuthSession;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(internalAuthSession, "internalAuthSession");
        // This constructor rejects a null access token, refresh token or login method, so a
        // session missing any of them fails here before anything is written.
        InternalAuthSessionTokens internalAuthSessionTokens = new InternalAuthSessionTokens(internalAuthSession.accessToken, internalAuthSession.refreshToken, internalAuthSession.loginMethod, internalAuthSession.identityToken);
        Json json = (Json) keyParameter;
        // Dereferences json so that a null Json fails with NullPointerException before encoding.
        json.getClass();
        String encoded = json.encodeToString(InternalAuthSessionTokens.Companion.serializer(), internalAuthSessionTokens);
        // Setting the key overwrites any session text stored earlier.
        coroutineScope.set(sessionInfoKey, encoded);
        return Unit.INSTANCE;
    }
}
