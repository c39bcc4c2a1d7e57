// A stand-in device helper: JSON for the stand-in devices (passkey authenticator, OAuth browser), read
// and written by the server stand-in's JSON helper.
package stubs.devices;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** JSON over Map (insertion order), List, String, numbers, Boolean and null. */
public final class DeviceJson {
    private DeviceJson() {}

    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static String write(Object v) {
        return stubs.server.Json.write(v);
    }

    public static Map<String, Object> parseObject(String text) {
        return stubs.server.Json.parseObject(text);
    }

    public static Object parse(String text) {
        return stubs.server.Json.parse(text);
    }
}
