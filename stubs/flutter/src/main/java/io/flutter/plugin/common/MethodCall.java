// Stand-in for the Flutter engine's io.flutter.plugin.common.MethodCall: the members the plug-in calls.
package io.flutter.plugin.common;

import java.util.Map;

/**
 * A command on a method channel: the method name and its arguments, which are the standard codec's
 * plain values (maps, lists, strings, numbers, booleans, byte arrays, null).
 */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        if (method == null) {
            throw new IllegalArgumentException("method must not be null");
        }
        this.method = method;
        this.arguments = arguments;
    }

    /**
     * The value under key when the arguments are a map; null when there are no arguments.
     *
     * @throws ClassCastException if the arguments are neither null nor a map
     */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        } else if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        } else {
            // The engine's MethodCall also reads keys from a JSONObject; here that throws too.
            throw new ClassCastException();
        }
    }

    /**
     * Whether the argument map holds key.
     *
     * @throws ClassCastException if the arguments are neither null nor a map
     */
    public boolean hasArgument(String key) {
        if (arguments == null) {
            return false;
        } else if (arguments instanceof Map) {
            return ((Map<?, ?>) arguments).containsKey(key);
        } else {
            throw new ClassCastException();
        }
    }
}
