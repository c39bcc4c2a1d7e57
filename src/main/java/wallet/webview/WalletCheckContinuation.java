/*
 * Continuation for WalletConnector.recoverWallet. A resume stores the incoming value in result,
 * flags label and calls recoverWallet again with this object as its last argument. The suspension
 * marker is returned unchanged, and any other outcome is wrapped in a ResultBox. The wallet, name
 * and state fields are never assigned in this class.
 */
package wallet.webview;

import account.model.EmbeddedWalletAccount;
import continuations.ContinuationImpl;
import core.ResultBox;
import intrinsics.CoroutineSingletons;

public final class WalletCheckContinuation extends ContinuationImpl {
    public final WalletConnector owner;

    public WalletConnector wallet;

    public String name;

    public EmbeddedWalletAccount state;

    public Object result;

    public int label;

    public WalletCheckContinuation(WalletConnector walletConnector, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = walletConnector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objRecoverWallet = this.owner.recoverWallet(null, null, this);
        return objRecoverWallet == CoroutineSingletons.COROUTINE_SUSPENDED ? objRecoverWallet : new ResultBox(objRecoverWallet);
    }
}
