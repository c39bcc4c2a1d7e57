/*
 * Gives RealWalletApiRepository.decode a holder for cached, client, payload, result and state. o
 * stores its argument, sets the sign bit of state while keeping the lower bits, and calls decode
 * again with itself as the last argument.
 */
package wallet.api;

import java.io.Serializable;

public final class DecodeContinuation extends D3.c_2 {

    public Serializable cached;
    public N1.e client;
    public b2.c_2 payload;
    public Object result;
    public final RealWalletApiRepository owner;
    public int state;

    public DecodeContinuation(RealWalletApiRepository repository, D3.c_2 completion) {
        super(completion);
        owner = repository;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        Object value = owner.decode(null, null, this);
        // A COROUTINE_SUSPENDED marker is passed back as is; any other value is wrapped in x3.h_2.
        if (value == C3.a_2.COROUTINE_SUSPENDED) { return value; }
        else return new x3.h_2(value);
    }
}
