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
 * This is a two-argument suspend lambda that removes this handler's storage key from the
 * preference map it receives.
 */
public final class UpdateStoreLambda extends SuspendLambdaBase implements AccountUpdateRequest {

    public Object store;

    public final AuthFlowHandler dataStore;

    public UpdateStoreLambda(AuthFlowHandler handler, CoroutineContinuation completion) {
        super(2, completion);
        dataStore = handler;
    }

    /**
     * Builds a fresh instance bound to the given map and continuation, and runs it at once. This
     * works because invokeSuspend never suspends.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {

        MutablePreferenceMap scope = (MutablePreferenceMap) obj;

        UpdateStoreLambda lambda = (UpdateStoreLambda) create((CoroutineContinuation) obj2, scope);

        UnitValue unit = UnitValue.INSTANCE;

        lambda.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation continuation, Object obj) {

        UpdateStoreLambda lambda = new UpdateStoreLambda(dataStore, continuation);

        lambda.store = obj;

        return lambda;
    }

    /**
     * Any failure held in the resumed result is rethrown before the map is touched.
     */
    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;

        ResultHelper.throwOnFailure(obj);

        MutablePreferenceMap scope = (MutablePreferenceMap) store;

        StoreHandle dataStore = (StoreHandle) (this.dataStore.storage);

        scope.remove(dataStore);

        return UnitValue.INSTANCE;
    }
}
