package app.auth3;

import A4.c_2;

import B3.d_2;

import C3.a_2;

import D3.i_2;

import F1.g_2;

import L3.p_2;

import W3.x;

import java.util.Map;

import x3.u_2;

/**
 * Coroutine body that hands the stored arguments to the callback stored on the call.
 */
public final class MfaResumeContinuation extends i_2 implements p_2 {
    public final Map $arguments;
    public final c_2 $call;

    public MfaResumeContinuation(c_2 call,
            Map map,
            d_2 continuation) {
        super(2, continuation);
        this.$call = call;
        this.$arguments = map;
    }

    @Override
    public final d_2 m(d_2 continuation, Object value) {
        return new MfaResumeContinuation(this.$call, this.$arguments, continuation);
    }

    @Override
    public final Object o(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        l.c_2.w(result);
        g_2 callback = (g_2) this.$call.l_3;
        // With no callback stored on the call, the arguments are dropped silently.
        if (callback != null) {
            callback.a(this.$arguments);
        }
        return u_2.a;
    }

    /**
     * Runs the body immediately and returns unit without suspending.
     */
    @Override
    public final Object f(Object scope, Object completion) {
        x coroutineScope = (x) scope;
        MfaResumeContinuation continuation = (MfaResumeContinuation) m((d_2) completion, coroutineScope);
        u_2 unit = u_2.a;
        continuation.o(unit);
        return unit;
    }
}
