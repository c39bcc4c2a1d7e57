/*
 * Reads the current window's insets from the WindowManager system service and wraps them in an
 * InsetsCompat through InsetsCompat.wrap. getCurrentWindowMetrics exists only from Android API
 * level 30, so computeInsets needs API level 30 or above.
 */
package insets;

import compat.InsetsCompat;

import jvm.Intrinsics;

import android.content.Context;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

public final class WindowInsetsCompatHelper {
    public static final WindowInsetsCompatHelper INSTANCE = new WindowInsetsCompatHelper();

    public final InsetsCompat computeInsets(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        WindowMetrics metrics = context.getSystemService(WindowManager.class).getCurrentWindowMetrics();
        WindowInsets insets = metrics.getWindowInsets();
        Intrinsics.checkNotNullExpressionValue(insets, "context.getSystemService…indowMetrics.windowInsets");
        return InsetsCompat.wrap(null, insets);
    }
}
