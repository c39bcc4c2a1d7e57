/*
 * Continuation for WalletConnector.connectIfDisconnected. Each resume stores the incoming value in
 * result, flags label and calls that method again, passing this object last and null for the rest.
 * A suspension marker is returned unchanged; any other result is wrapped in a ResultBox. The
 * value, name, state and mode fields are never assigned in this class.
 */
package wallet.webview;

import account.model.EmbeddedWalletAccount;
import continuations.ContinuationImpl;
import core.ResultBox;
import intrinsics.CoroutineSingletons;
import modes.WalletMode;

public final class WalletValueContinuation extends ContinuationImpl {
    public final WalletConnector owner;

    public Object value;

    public String name;

    public EmbeddedWalletAccount state;

    public WalletMode mode;

    public Object result;

    public int label;

    public WalletValueContinuation(WalletConnector walletConnector, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = walletConnector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objConnectIfDisconnected = this.owner.connectIfDisconnected(null, null, this);
        return objConnectIfDisconnected == CoroutineSingletons.COROUTINE_SUSPENDED ? objConnectIfDisconnected : new ResultBox(objConnectIfDisconnected);
    }
}
