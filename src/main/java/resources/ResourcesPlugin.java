/*
 * Single plugin object registered under a key named "Resources". r builds a c3.a_2 config, sets
 * its k field, hands the config to the caller's block and wraps it in a new b_2. c casts its value
 * to b_2 and passes both arguments to i_2.e, and does nothing more.
 */
package resources;

import L3.l_2;

import M3.f_2;
import M3.i_2;
import M3.s_2;
import M3.x;

import N1.e;

import T1.D_2;

import h2.b_2;

import w4.d_2;

public final class ResourcesPlugin implements D_2 {
    public static final ResourcesPlugin INSTANCE = new ResourcesPlugin();
    public static final m2.a_2 KEY;

    static {
        f_2 classReference = s_2.a(b_2.class);
        x type = null;
        try {
            type = s_2.e(b_2.class);
        } catch (Throwable ignored) {
            // without type details the key is built from the class alone
        }
        KEY = new m2.a_2("Resources", new q2.a_2(classReference, type));
    }

    @Override
    public final void c(Object value, e scope) {
        b_2 plugin = (b_2) value;
        i_2.e(plugin, "plugin");
        i_2.e(scope, "scope");
    }

    @Override
    public final m2.a_2 getKey() {
        return KEY;
    }

    @Override
    public final Object r(l_2 block) {
        c3.a_2 config = new c3.a_2(18);
        config.k = d_2.a;
        // The block is applied after k is set and before b_2 is built from the config.
        block.h(config);
        return new b_2(config);
    }
}
