/*
 * Suspend lambda that writes its captured string into a MutablePreferences, under the key held in
 * the handler's storage field. invoke builds a copy bound to the preferences through create and
 * runs that copy's body straight away. The body never suspends, so the call completes within
 * invoke.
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

public final class SetStringLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;

    public final AuthFlowHandler dataStore;

    public final String key;

    public SetStringLambda(AuthFlowHandler handler, String str, Continuation continuation) {

        // Arity 2 matches the two invoke arguments: the preferences and the continuation.
        super(2, continuation);

        dataStore = handler;
        key = str;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        MutablePreferences scope = (MutablePreferences) obj;

        SetStringLambda lambda = (SetStringLambda) create(scope, (Continuation) obj2);

        Unit unit = Unit.INSTANCE;

        // The body's return value is dropped; invoke always returns Unit.
        lambda.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        SetStringLambda lambda = new SetStringLambda(dataStore, key, continuation);

        // Binding the preferences to the new copy keeps each call's target separate from this
        // template instance.
        lambda.scope = obj;

        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows at once if the lambda was resumed with a failure result.
        ResultKt.throwOnFailure(obj);

        MutablePreferences scope = (MutablePreferences) this.scope;

        // The storage field is cast to a Preferences.Key, so any other value there throws
        // ClassCastException.
        Preferences.Key dataStore = (Preferences.Key) (this.dataStore.storage);

        String key = this.key;

        scope.set(dataStore, key);

        return Unit.INSTANCE;
    }
}
