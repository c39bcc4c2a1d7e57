/*
 * Continuation for SolanaWalletImpl.signMessage. Each resume stores the incoming value in result,
 * flags label and calls signMessage again with this object first and null for the other arguments.
 * A suspension marker passes through; any other value is wrapped in a ResultBox. The wallet, data
 * and key fields are never written in this class.
 */
package wallet.webview;

import app.rpc.WalletKey;
import continuations.ContinuationImpl;
import core.ResultBox;
import intrinsics.CoroutineSingletons;

public final class WalletSignBytesContinuation extends ContinuationImpl {
    public final SolanaWalletImpl owner;

    public SolanaWalletImpl wallet;

    public byte[] data;

    public WalletKey key;

    public Object result;

    public int label;

    public WalletSignBytesContinuation(SolanaWalletImpl walletConnector, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = walletConnector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objSignMessage = this.owner.signMessage(this, null, null, null);
        return objSignMessage == CoroutineSingletons.COROUTINE_SUSPENDED ? objSignMessage : new ResultBox(objSignMessage);
    }
}
