/*
 * Resumption frame for WalletHelper.authenticateWallet. On resume it records the value it was
 * given and calls back into that method with itself as the continuation, returning whatever that
 * call returns.
 */
package app.crypto;

import app.wallet.WalletHelper;
import cache.NodeCache;
import coroutines.ContinuationBase;
import nodes.Node;

public final class FetchContinuation extends ContinuationBase {

    public Object input;

    public int label;

    public NodeCache cursor;

    public FetchContinuation previous;

    public Node left;

    public Node right;

    public Object result;

    public final WalletHelper owner;

    public FetchContinuation(WalletHelper owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        input = obj;

        // Setting the sign bit of label follows the Kotlin coroutine convention that tells the
        // callee it is being resumed with this frame, not given a fresh one.
        label |= Integer.MIN_VALUE;

        Object invokeSuspend = owner.authenticateWallet(null, null, null, this);

        return invokeSuspend;
    }
}
