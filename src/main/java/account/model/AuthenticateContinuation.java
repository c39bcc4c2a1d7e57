/*
 * Stores the value it is resumed with in input, then calls AuthApi.authenticate again with null
 * first and itself second, returning whatever that call returns.
 */
package account.model;

import app.account.AccountSession;
import app.cache.Cache;
import app.node.Node;

/**
 * Continuation of {@link AuthApi#authenticate}.
 */
public final class AuthenticateContinuation extends D3.c_2 {

    public Object input;
    public AuthApi repository;

    public AccountSession session;

    public Node credentials;
    public Node options;
    public Cache challenge;
    public AuthenticateContinuation parent;
    public int label$;

    public Object service;

    public final AuthApi owner;

    public AuthenticateContinuation(AuthApi repository, D3.c_2 completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object o(Object result) {
        this.input = result;
        // Sets the sign bit and keeps the low bits, so a label$ of 1 becomes -2147483647.
        this.label$ |= Integer.MIN_VALUE;
        return this.owner.authenticate(null, this);
    }
}
