/*
 * Gives RealWalletApiRepository.execute a holder for wallet, signer, client, payload, a parent of
 * the same type, result and state. o stores its argument, sets the sign bit of state and calls
 * execute again with itself as the last argument.
 */
package wallet.api;

public final class ExecuteContinuation extends D3.c_2 {

    public Object wallet;
    public b2.c_2 signer;
    public N1.e client;
    public b2.c_2 payload;
    public ExecuteContinuation parent;
    public final RealWalletApiRepository owner;
    public int state;
    public Object result;

    public ExecuteContinuation(RealWalletApiRepository repository, D3.c_2 completion) {
        super(completion);
        owner = repository;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        Object value = owner.execute(null, null, this);
        // COROUTINE_SUSPENDED is returned unchanged; every other value comes back wrapped in
        // x3.h_2.
        if (value == C3.a_2.COROUTINE_SUSPENDED) { return value; }
        else return new x3.h_2(value);
    }
}
