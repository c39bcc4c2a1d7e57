/*
 * Computes, on each call, the absolute path of one preferences file in the app's internal files
 * directory, choosing the file by the kind given at construction: 0 for the auth session, 1 for
 * the user signer key, and any other value for the client analytics id. The directory is looked up
 * afresh on every call and nothing is cached.
 */
package app.auth.session;

import kotlin.io.FilesKt;

import android.content.Context;

import java.io.File;

public final class PreferencesPathProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Context context;

    public PreferencesPathProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Kinds other than 0 and 1, negatives included, all resolve to the analytics-id file.
        switch (this.kind) {
            case 0: {
                File filesDir = this.context.getFilesDir();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");
                // Renaming a file here points to a different file, so data written under the old
                // name is no longer found; the .preferences_pb suffix is the extension DataStore's
                // Preferences factory checks for.
                File sessionFile = FilesKt.resolve(filesDir, "auth-session.preferences_pb");
                String absolutePath = sessionFile.getAbsolutePath();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                return absolutePath;
            }
            case 1: {
                File filesDir2 = this.context.getFilesDir();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(filesDir2, "getFilesDir(...)");
                File signerKeyFile = FilesKt.resolve(filesDir2, "user-signer-key.preferences_pb");
                String absolutePath2 = signerKeyFile.getAbsolutePath();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
                return absolutePath2;
            }
            default: {
                File filesDir3 = this.context.getFilesDir();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(filesDir3, "getFilesDir(...)");
                File analyticsIdFile = FilesKt.resolve(filesDir3, "client-analytics-id.preferences_pb");
                String absolutePath3 = analyticsIdFile.getAbsolutePath();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath3, "getAbsolutePath(...)");
                return absolutePath3;
            }
        }
    }
}
