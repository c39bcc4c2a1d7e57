/*
 * When o receives a result it stores it, sets label's sign bit, and calls WalletSession.signTyped
 * with four null arguments and this, returning COROUTINE_SUSPENDED unchanged and wrapping other
 * outcomes in x3.h_2.
 */
package solana.wire;

public final class SignTypedContinuation extends D3.c_2 {
    public int label;
    public Object result;
    public final WalletSession owner;

    public SignTypedContinuation(final WalletSession owner, final D3.c_2 $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object o(final Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.signTyped(null, null, null, null, this);
        if (outcome == C3.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new x3.h_2(outcome);
    }
}
