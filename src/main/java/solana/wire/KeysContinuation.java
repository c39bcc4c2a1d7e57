/*
 * When o receives a result it stores it, sets label's sign bit, and calls EmbeddedWallet.keys with
 * only this object, returning COROUTINE_SUSPENDED unchanged and wrapping other outcomes in x3.h_2.
 */
package solana.wire;

public final class KeysContinuation extends D3.c_2 {
    public int label;
    public Object result;
    public final EmbeddedWallet owner;

    public KeysContinuation(final EmbeddedWallet owner, final D3.c_2 $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object o(final Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.keys(this);
        if (outcome == C3.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new x3.h_2(outcome);
    }
}
