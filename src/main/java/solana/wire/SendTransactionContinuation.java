/*
 * Continuation for WalletHelper.sendSolanaTransaction that, besides label and result, exposes
 * public fields of types Node, Cache, its own type and Object. o stores its argument, sets label's
 * sign bit, calls sendSolanaTransaction with four null arguments and this, and returns
 * COROUTINE_SUSPENDED unchanged while wrapping other outcomes in x3.h_2.
 */
package solana.wire;

import app.security.WalletHelper;
import cache.Cache;
import java.io.Serializable;
import model.Node;

public final class SendTransactionContinuation extends D3.c_2 {
    public int label;
    public Node second;
    public Node first;
    public Cache cursor;
    public SendTransactionContinuation continuation;
    public Object value;
    public Object result;
    public final WalletHelper owner;

    public SendTransactionContinuation(final WalletHelper owner, final D3.c_2 $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object o(final Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Serializable serializable = this.owner.sendSolanaTransaction(null, null, null, null, this);
        if (serializable == C3.a_2.COROUTINE_SUSPENDED) {
            return serializable;
        }
        return new x3.h_2(serializable);
    }
}
