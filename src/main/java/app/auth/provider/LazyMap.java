package app.auth.provider;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * The container's scoped registry: one instance per key, built by the first caller's factory.
 * Building may look up other keys of the same registry (the lock is re-entrant).
 */
public final class LazyMap {
    private final Map<String, Object> values = new HashMap<>();

    public final synchronized Object getOrCreate(String key, Function0 init) {
        Object value = this.values.get(key);
        // containsKey makes a stored null count as built, so a factory that returned null is not
        // run again.
        if (value == null && !this.values.containsKey(key)) {
            // The factory runs while the lock is held, so other threads wait until it returns.
            value = init.invoke();
            this.values.put(key, value);
        }
        return value;
    }
}
