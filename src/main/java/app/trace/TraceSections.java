package app.trace;

import G4.KeyParameterBase;

import android.os.Trace;

public abstract class TraceSections implements AutoCloseable {
    // Section names are cut to 124 characters plus an ellipsis.
    public static String truncateName(String name) {
        // A 124-character name is kept as is; 125 becomes 124 characters plus "...", 127 in all.
        return name.length() < 124 ? name : name.substring(0, 124) + "...";
    }

    public static void beginSection(String name) {
        // The name is shortened before it reaches Trace.beginSection.
        Trace.beginSection(KeyParameterBase.f0(truncateName(name)));
    }
}
