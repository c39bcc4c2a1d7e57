/*
 * Continuation for SolanaWalletImpl.signAndSendTransaction. Each resume stores the incoming value
 * in result2, flags label and calls that method again with this object as the last of seven
 * arguments. The suspension marker returns unchanged, and any other value is wrapped in a
 * ResultBox.
 */
package wallet.webview;

import continuations.ContinuationImpl;
import core.ResultBox;
import intrinsics.CoroutineSingletons;
import solana.wire.SendOptions;
import solana.wire.SolanaResponse;

public final class WalletSignContinuation extends ContinuationImpl {
    public final SolanaWalletImpl owner;

    public Object result;

    public SolanaResponse request;

    public String name;

    public SendOptions key;

    public Object result2;

    public int label;

    public WalletSignContinuation(SolanaWalletImpl walletConnector, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = walletConnector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes into result2; the separate field named result, like request, name
        // and key, is never written in this class.
        this.result2 = obj;
        this.label |= Integer.MIN_VALUE;
        Object objSignAndSendTransaction = this.owner.signAndSendTransaction(null, null, null, null, null, null, this);
        return objSignAndSendTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? objSignAndSendTransaction : new ResultBox(objSignAndSendTransaction);
    }
}
