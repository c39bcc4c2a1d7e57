/*
 * When o receives a result it stores it, sets label's sign bit, and calls
 * EmbeddedWallet.delete(null, this), returning COROUTINE_SUSPENDED unchanged and wrapping any
 * other outcome in x3.h_2.
 */
package solana.wire;

public final class DeleteContinuation extends D3.c_2 {
    public int label;
    public Object result;
    public final EmbeddedWallet owner;

    public DeleteContinuation(final EmbeddedWallet owner, final D3.c_2 $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object o(final Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.delete(null, this);
        if (outcome == C3.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new x3.h_2(outcome);
    }
}
