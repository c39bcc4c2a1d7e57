/*
 * Stores the resumed value in input and calls AuthApi.register again with null and itself,
 * returning that call's result unchanged.
 */
package account.model;

import app.cache.Cache;
import app.node.Node;

/**
 * Continuation of {@link AuthApi#register}.
 */
public final class RegisterContinuation extends D3.c_2 {

    public Object result;
    public int label$;
    public Object input;

    public Node credentials;
    public Node options;

    public Cache challenge;
    public RegisterContinuation parent;

    public final AuthApi owner;

    public RegisterContinuation(AuthApi repository, D3.c_2 completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object o(Object result) {
        // input, not result, receives the resumed value; result is not written here.
        this.input = result;
        this.label$ |= Integer.MIN_VALUE;
        return this.owner.register(null, this);
    }
}
