package app.crypto;

import auth.AuthFlowHandler;
import continuations.CoroutineContinuation;
import core.UnitValue;
import coroutines.SuspendLambdaBase;
import functions.AccountUpdateRequest;
import intrinsics.CoroutineState;
import prefs.MutablePreferenceMap;
import prefs.StoreHandle;
import results.ResultHelper;

/**
 * This is a two-argument suspend lambda that stores key under this handler's storage key in the
 * preference map it receives.
 */
public final class SetStringLambda extends SuspendLambdaBase implements AccountUpdateRequest {

    public Object scope;

    public final AuthFlowHandler dataStore;

    public final String key;

    public SetStringLambda(AuthFlowHandler handler, String str, CoroutineContinuation continuation) {

        super(2, continuation);

        dataStore = handler;
        key = str;

    }

    /**
     * Builds a fresh instance bound to the map and runs it at once. invokeSuspend finishes without
     * suspending, so Unit is returned directly.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {

        MutablePreferenceMap scope = (MutablePreferenceMap) obj;

        SetStringLambda lambda = (SetStringLambda) create((CoroutineContinuation) obj2, scope);

        UnitValue unit = UnitValue.INSTANCE;

        lambda.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation continuation, Object obj) {

        SetStringLambda lambda = new SetStringLambda(dataStore, key, continuation);

        lambda.scope = obj;

        return lambda;
    }

    /**
     * Any failure in the resumed result is rethrown before the map is written.
     */
    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;

        ResultHelper.throwOnFailure(obj);

        MutablePreferenceMap scope = (MutablePreferenceMap) this.scope;

        StoreHandle dataStore = (StoreHandle) (this.dataStore.storage);

        String key = this.key;

        scope.set(dataStore, key);

        return UnitValue.INSTANCE;
    }
}
