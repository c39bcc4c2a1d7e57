/*
 * Keeps an observable auth state and the persisted session in step. load first writes the new
 * state's session to the preferences DataStore through AuthSessionStore, or clears it, and only
 * then publishes the state on authState. authState is a read-only view of the same
 * MutableStateFlow. load is written directly against Continuation, so Kotlin callers await it like
 * any suspend function.
 */
package account.model;

import androidx.datastore.preferences.core.PreferencesKt;
import app.auth.session.AuthSessionStore;
import app.auth.session.SessionClearContinuation;
import app.auth.session.SessionSaveContinuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the current auth state (NotReady until the first load) and keeps the stored session in
 * step with it.
 */
public final class SessionStore {
    public final AuthSessionStore authSessionStore;

    /**
     * Starts at NotReady so collectors can tell that no load has run yet; only load changes it.
     */
    private final MutableStateFlow<Validatable> mutableAuthState = StateFlowKt.MutableStateFlow(NotReady.INSTANCE);

    /**
     * Typed as StateFlow so outside code can read and collect the state but cannot set it.
     */
    public final StateFlow<Validatable> authState = this.mutableAuthState;

    public SessionStore(AuthSessionStore authSessionStore) {
        Intrinsics.checkNotNullParameter(authSessionStore, "authSessionStore");
        this.authSessionStore = authSessionStore;
    }

    /**
     * Makes newState the current state: an Authenticated state's session is saved and
     * Unauthenticated clears the stored one before the flow emits; NotReady stores nothing.
     */
    public final Object load(Validatable newState, Continuation continuation) {
        SessionStoreLoadContinuation frame;
        // Reuses the frame only when it is this method's own continuation being resumed, which the
        // sign bit of label$ marks; clearing that bit restores the saved step. Any other
        // continuation is wrapped in a fresh frame.
        if (continuation instanceof SessionStoreLoadContinuation && (((SessionStoreLoadContinuation) continuation).label$ & Integer.MIN_VALUE) != 0) {
            frame = (SessionStoreLoadContinuation) continuation;
            frame.label$ -= Integer.MIN_VALUE;
        } else {
            frame = new SessionStoreLoadContinuation(this, continuation);
        }
        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        SessionStore store;
        Validatable handle;
        // Step 0 runs on the first call; step 1 runs when a suspended DataStore edit resumes.
        switch (frame.label$) {
            case 0: {
                ResultKt.throwOnFailure(result);
                Intrinsics.checkNotNullParameter(newState, "newState");
                Object written = Unit.INSTANCE;
                // The state and the store are saved in the frame before the edit, so step 1 can
                // publish the same state after resuming.
                frame.handle = newState;
                frame.store = this;
                frame.label$ = 1;
                // Any other state, such as NotReady, leaves written as Unit, so no storage call is
                // made and the state is published at once.
                if (newState instanceof Authenticated) {
                    written = PreferencesKt.edit(this.authSessionStore.dataStore, new SessionSaveContinuation(this.authSessionStore, ((Authenticated) newState).session, null), frame);
                } else if (newState instanceof Unauthenticated) {
                    written = PreferencesKt.edit(this.authSessionStore.dataStore, new SessionClearContinuation(this.authSessionStore, null), frame);
                }
                // When the edit suspends, the caller gets COROUTINE_SUSPENDED and this method is
                // entered again at step 1 once the write finishes.
                if (written == suspended) {
                    return suspended;
                }
                store = this;
                handle = newState;
                break;
            }
            case 1:
                // A failed write is rethrown here, which leaves the state flow unchanged.
                ResultKt.throwOnFailure(result);
                store = frame.store;
                handle = frame.handle;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Publishing comes last, so the flow never shows a state whose storage write has not
        // completed.
        store.mutableAuthState.setValue(handle);
        return Unit.INSTANCE;
    }
}
