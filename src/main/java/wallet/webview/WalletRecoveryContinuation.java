/*
 * Continuation for SolanaWalletImpl.sendWalletRequest. Each resume stores the incoming value in
 * result, flags label and calls sendWalletRequest again with this object as the last argument. A
 * suspension marker is passed back unchanged; any other result comes back inside a ResultBox. The
 * wallet, request and key fields are never written in this class.
 */
package wallet.webview;

import app.rpc.WalletKey;
import continuations.ContinuationImpl;
import core.ResultBox;
import intrinsics.CoroutineSingletons;
import recovery.RecoveryRequest;

public final class WalletRecoveryContinuation extends ContinuationImpl {
    public final SolanaWalletImpl owner;

    public SolanaWalletImpl wallet;

    public RecoveryRequest request;

    public WalletKey key;

    public Object result;

    public int label;

    public WalletRecoveryContinuation(SolanaWalletImpl walletConnector, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = walletConnector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objSendWalletRequest = this.owner.sendWalletRequest(null, null, null, this);
        return objSendWalletRequest == CoroutineSingletons.COROUTINE_SUSPENDED ? objSendWalletRequest : new ResultBox(objSendWalletRequest);
    }
}
