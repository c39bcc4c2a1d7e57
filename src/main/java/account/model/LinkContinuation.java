/*
 * Stores the resumed value in input and calls AuthApi.link again with null first and itself
 * second, returning that call's result unchanged.
 */
package account.model;

import app.cache.Cache;
import app.node.Node;

/**
 * Continuation of {@link AuthApi#link}.
 */
public final class LinkContinuation extends D3.c_2 {

    public Object input;
    public Object repository;

    public Node credentials;
    public Node options;
    public Cache challenge;
    public LinkContinuation parent;
    public int label$;

    public final AuthApi owner;

    public LinkContinuation(AuthApi repository, D3.c_2 completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object o(Object result) {
        this.input = result;
        // Sign bit set, low bits kept: a label$ of 2 becomes -2147483646.
        this.label$ |= Integer.MIN_VALUE;
        return this.owner.link(null, this);
    }
}
