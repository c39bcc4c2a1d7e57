package jobs;

import java.util.LinkedHashMap;
import java.util.Map;

/** Method-call arguments as the Dart side sends them: a map of plain values. */
final class Args {
    /**
     * Keys and values alternate. The count must be even and each key a String, or an index or cast
     * exception is thrown. Insertion order is kept.
     */
    static Map<String, Object> of(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
