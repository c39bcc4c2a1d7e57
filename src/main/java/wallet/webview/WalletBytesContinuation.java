/*
 * Continuation for SolanaWalletImpl.signTransaction. Each resume stores the incoming value in
 * result, flags label and calls signTransaction again with this object as the continuation. A
 * suspension marker is passed back as is; any other value is wrapped in a ResultBox. The wallet,
 * data and key fields are never written in this class.
 */
package wallet.webview;

import app.rpc.WalletKey;
import continuations.ContinuationImpl;
import core.ResultBox;
import intrinsics.CoroutineSingletons;

public final class WalletBytesContinuation extends ContinuationImpl {
    public final SolanaWalletImpl owner;

    public SolanaWalletImpl wallet;

    public byte[] data;

    public WalletKey key;

    public Object result;

    public int label;

    public WalletBytesContinuation(SolanaWalletImpl walletConnector, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = walletConnector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The continuation is the first argument here, and the remaining arguments are passed as
        // null.
        Object objSignTransaction = this.owner.signTransaction(this, null, null, null);
        return objSignTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? objSignTransaction : new ResultBox(objSignTransaction);
    }
}
