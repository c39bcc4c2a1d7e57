/*
 * Resume state for PasskeyAuthenticator.loginPasskey: o saves the result in resultValue, sets
 * label's sign bit and calls loginPasskey again with null and this object; COROUTINE_SUSPENDED is
 * returned as is, and any other outcome is wrapped in x3.h_2.
 */
package passkey;

public final class RequestContinuation extends D3.c_2 {
    public PasskeyAuthenticator repository;
    public String text;
    public AuthenticationOptions result;
    public Object resultValue;
    public int label;

    public final PasskeyAuthenticator receiver;

    public RequestContinuation(PasskeyAuthenticator receiver, D3.c_2 completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object o(Object result) {
        this.resultValue = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.receiver.loginPasskey(null, this);
        return outcome == C3.a_2.COROUTINE_SUSPENDED ? outcome : new x3.h_2(outcome);
    }
}
