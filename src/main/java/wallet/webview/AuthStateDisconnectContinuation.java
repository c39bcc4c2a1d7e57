/*
 * Suspend block that reacts to a change in authentication state for a WalletConnector. invoke
 * casts the state to Validatable, gets a fresh instance from create, which keeps the state in
 * authState, and runs it at once. An Authenticated state launches an EmbeddedWalletObserver in the
 * owner's scope. An Unauthenticated state logs a debug line and empties the owner's
 * connectedWallets. Any other state does nothing, and each run returns Unit.
 */
package wallet.webview;

import account.model.Authenticated;
import account.model.Unauthenticated;
import account.model.Validatable;
import builders.Coroutines;
import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import functions.AccountUpdateRequest;
import intrinsics.CoroutineSingletons;
import results.ResultHelper;

public final class AuthStateDisconnectContinuation extends SuspendLambda implements AccountUpdateRequest {
    public Object authState;

    public final WalletConnector owner;

    public AuthStateDisconnectContinuation(WalletConnector walletConnector, Continuation<? super AuthStateDisconnectContinuation> continuation) {
        super(2, continuation);
        this.owner = walletConnector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Validatable validatable = (Validatable) obj;
        AuthStateDisconnectContinuation authStateDisconnectContinuation = (AuthStateDisconnectContinuation) create((Continuation) obj2, validatable);
        Unit unit = Unit.INSTANCE;
        authStateDisconnectContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        AuthStateDisconnectContinuation authStateDisconnectContinuation = new AuthStateDisconnectContinuation(this.owner, continuation);
        authStateDisconnectContinuation.authState = obj;
        return authStateDisconnectContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(obj);
        Validatable validatable = (Validatable) this.authState;
        if (validatable instanceof Authenticated) {
            // This launches a new observer every time an Authenticated state arrives; nothing here
            // checks for one already running.
            Coroutines.launch(this.owner.scope, null, new EmbeddedWalletObserver(this.owner, null), 3);
        } else if (validatable instanceof Unauthenticated) {
            this.owner.logger.debug("User is unauthenticated. Disconnecting wallets.");
            // Only the owner's list is emptied; this line makes no call on the wallets themselves.
            this.owner.connectedWallets.clear();
        }
        return Unit.INSTANCE;
    }
}
