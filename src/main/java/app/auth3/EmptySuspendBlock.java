package app.auth3;

import B3.d_2;

import D3.i_2;

import L3.l_2;

import C3.a_2;

import l.c_2;

import x3.u_2;

/**
 * Suspend block that does nothing and yields null; used when custom auth is not enabled.
 */
public final class EmptySuspendBlock extends i_2 implements l_2 {
    public EmptySuspendBlock(int arity, d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final d_2 k(d_2 continuation) {
        return new EmptySuspendBlock(1, continuation);
    }

    @Override
    public final Object o(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        c_2.w(result);
        return null;
    }

    /**
     * Creates a fresh instance and runs it, always returning null.
     */
    @Override
    public final Object h(Object completion) {
        ((EmptySuspendBlock) k((d_2) completion)).o(u_2.a);
        return null;
    }
}
