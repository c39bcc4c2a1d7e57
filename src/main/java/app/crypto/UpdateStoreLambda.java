/*
 * Suspend lambda that deletes the entry stored under the handler's storage key from a
 * MutablePreferences. invoke creates a copy bound to the given preferences and runs that copy at
 * once. Because the body never suspends, the removal is done before invoke returns Unit.
 */
package app.crypto;

import auth.AuthFlowHandler;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;

public final class UpdateStoreLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object store;

    public final AuthFlowHandler dataStore;

    public UpdateStoreLambda(AuthFlowHandler handler, Continuation completion) {
        // Arity 2 covers the preferences argument and the continuation.
        super(2, completion);
        dataStore = handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        MutablePreferences scope = (MutablePreferences) obj;

        UpdateStoreLambda lambda = (UpdateStoreLambda) create(scope, (Continuation) obj2);

        Unit unit = Unit.INSTANCE;

        lambda.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        UpdateStoreLambda lambda = new UpdateStoreLambda(dataStore, continuation);

        // Each copy gets its own preferences reference, so the template instance is never changed
        // by a call.
        lambda.store = obj;

        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume result is rethrown before the preferences are touched.
        ResultKt.throwOnFailure(obj);

        MutablePreferences scope = (MutablePreferences) store;

        // A storage value that is not a Preferences.Key makes this cast throw ClassCastException.
        Preferences.Key dataStore = (Preferences.Key) (this.dataStore.storage);

        scope.remove(dataStore);

        return Unit.INSTANCE;
    }
}
