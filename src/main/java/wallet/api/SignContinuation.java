/*
 * Gives RealWalletApiRepository.sign a holder for wallet, request, body, headers, signature,
 * result and state. o records its argument, sets the sign bit of state and calls sign again with
 * itself as the last argument.
 */
package wallet.api;

public final class SignContinuation extends D3.c_2 {

    public Object wallet;
    public Object result;
    public Object request;
    public Object body;
    public Object headers;
    public b2.c_2 signature;
    public final RealWalletApiRepository owner;
    public int state;

    public SignContinuation(RealWalletApiRepository repository, D3.c_2 completion) {
        super(completion);
        owner = repository;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        Object value = owner.sign(null, null, null, this);
        // The COROUTINE_SUSPENDED marker goes straight back; any other value is wrapped in x3.h_2.
        if (value == C3.a_2.COROUTINE_SUSPENDED) { return value; }
        else return new x3.h_2(value);
    }
}
