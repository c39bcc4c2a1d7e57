/*
 * Continuation for WalletConnector.connectWalletToDevice. A resume stores the incoming value in
 * result, flags label and calls that method again, passing this object last. The flag argument is
 * passed as false and the others as null. The suspension marker goes back unchanged, and any other
 * value is wrapped in a ResultBox. The wallet, name, state and flag fields are never assigned in
 * this class.
 */
package wallet.webview;

import account.model.EmbeddedWalletAccount;
import continuations.ContinuationImpl;
import core.ResultBox;
import intrinsics.CoroutineSingletons;

public final class WalletFlagContinuation extends ContinuationImpl {
    public final WalletConnector owner;

    public WalletConnector wallet;

    public String name;

    public EmbeddedWalletAccount state;

    public boolean flag;

    public Object result;

    public int label;

    public WalletFlagContinuation(WalletConnector walletConnector, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = walletConnector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objConnectWalletToDevice = this.owner.connectWalletToDevice(null, null, false, this);
        return objConnectWalletToDevice == CoroutineSingletons.COROUTINE_SUSPENDED ? objConnectWalletToDevice : new ResultBox(objConnectWalletToDevice);
    }
}
