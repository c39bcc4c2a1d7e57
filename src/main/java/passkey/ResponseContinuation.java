/*
 * Resume state for PasskeyAuthenticator.signupPasskey: o saves the result in resultValue, sets
 * label's sign bit and calls signupPasskey again with two nulls and this object;
 * COROUTINE_SUSPENDED is returned as is, and any other outcome is wrapped in x3.h_2.
 */
package passkey;

public final class ResponseContinuation extends D3.c_2 {
    public String clientData;
    public String result;
    public PasskeyAuthenticator repository;
    public Object resultValue;
    public int label;

    public final PasskeyAuthenticator receiver;

    public ResponseContinuation(PasskeyAuthenticator receiver, D3.c_2 completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object o(Object result) {
        this.resultValue = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.receiver.signupPasskey(null, null, this);
        return outcome == C3.a_2.COROUTINE_SUSPENDED ? outcome : new x3.h_2(outcome);
    }
}
