package app.auth3;

import B3.d_2;

import C3.a_2;

import D3.i_2;

import L3.p_2;

import W3.x;

import java.util.Map;

import l.c_2;

import x3.u_2;

/**
 * Coroutine body that sends "onMfaRequired" with the stored arguments over
 * InitializePrivyHandler's channel.
 */
public final class OnMfaRequiredContinuation extends i_2 implements p_2 {
    public final Object $arguments;
    public final InitializePrivyHandler this$0;

    public OnMfaRequiredContinuation(InitializePrivyHandler initializePrivyHandler,
            Map map,
            d_2 continuation) {
        super(2, continuation);
        this.this$0 = initializePrivyHandler;
        this.$arguments = map;
    }

    @Override
    public final d_2 m(d_2 continuation, Object value) {
        InitializePrivyHandler initializePrivyHandler = this.this$0;
        Map map = (Map) this.$arguments;
        return new OnMfaRequiredContinuation(initializePrivyHandler, map, continuation);
    }

    @Override
    public final Object o(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        c_2.w(result);
        // Sent without a reply callback; delivery is fire-and-forget.
        this.this$0.methodChannel.a("onMfaRequired", this.$arguments, null);
        return u_2.a;
    }

    /**
     * Runs the whole body at once and returns unit.
     */
    @Override
    public final Object f(Object scope, Object completion) {
        x coroutineScope = (x) scope;
        OnMfaRequiredContinuation continuation = (OnMfaRequiredContinuation) m((d_2) completion, coroutineScope);
        u_2 unit = u_2.a;
        continuation.o(unit);
        return unit;
    }
}
