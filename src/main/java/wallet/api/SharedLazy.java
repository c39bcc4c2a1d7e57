/*
 * Holds one static lazy value; PUBLICATION mode lets threads race to initialize it and keeps the
 * first result.
 */
package wallet.api;

import f2.p_2;

import kotlin.LazyKt;

public final class SharedLazy {

    public static final SharedLazy INSTANCE = new SharedLazy();

    public static final Object lazyValue = LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new p_2(3));
}
