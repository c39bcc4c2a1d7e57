/*
 * Resume state for PasskeyAuthenticator.unlinkPasskey: o saves the result, sets label's sign bit
 * and calls unlinkPasskey again with this object; any outcome other than COROUTINE_SUSPENDED comes
 * back wrapped in x3.h_2.
 */
package passkey;

public final class FlagContinuation extends D3.c_2 {
    public Object result;
    public int label;

    public final PasskeyAuthenticator receiver;

    public FlagContinuation(PasskeyAuthenticator receiver, D3.c_2 completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.receiver.unlinkPasskey(null, false, this);
        return outcome == C3.a_2.COROUTINE_SUSPENDED ? outcome : new x3.h_2(outcome);
    }
}
