package wallet.api;

import f2.p_2;

import k4.t_2;

public final class SharedLazy {

    public static final SharedLazy INSTANCE = new SharedLazy();

    /**
     * The value is created at most once under PUBLICATION mode, where concurrent first callers may
     * each compute it but all of them see a single published instance.
     */
    public static final Object lazyValue = t_2.q(x3.e.PUBLICATION, new p_2(3));
}
