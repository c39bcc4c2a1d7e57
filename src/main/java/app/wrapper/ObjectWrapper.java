package app.wrapper;

import R0.g_2;

/**
 * Binder-backed wrapper that carries an arbitrary object.
 */
public final class ObjectWrapper extends g_2 {
    public final Object value;

    /**
     * The descriptor string is the binder interface name this wrapper answers to; the value is
     * held as given and never copied.
     */
    public ObjectWrapper(Object value) {
        super("com.google.android.gms.dynamic.IObjectWrapper", 1);
        this.value = value;
    }
}
