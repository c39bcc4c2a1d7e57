/*
 * Continuation for WalletConnector.connectEmbeddedWallet, which it calls with itself as the only
 * argument. Each resume first stores the incoming value in result. After the call, the suspension
 * marker is returned unchanged and any other value is wrapped in a ResultBox. The session field is
 * never assigned in this class.
 */
package wallet.webview;

import account.model.InternalAuthSession;
import continuations.ContinuationImpl;
import core.ResultBox;
import intrinsics.CoroutineSingletons;

public final class WalletSessionContinuation extends ContinuationImpl {
    public final WalletConnector owner;

    public InternalAuthSession session;

    public Object result;

    public int label;

    public WalletSessionContinuation(WalletConnector walletConnector, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = walletConnector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object objConnectEmbeddedWallet = this.owner.connectEmbeddedWallet(this);
        return objConnectEmbeddedWallet == CoroutineSingletons.COROUTINE_SUSPENDED ? objConnectEmbeddedWallet : new ResultBox(objConnectEmbeddedWallet);
    }
}
