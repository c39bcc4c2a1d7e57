package app.auth.session;

import I3.FileUtils;

import android.content.Context;

import java.io.File;

/**
 * Gives the absolute path of one preferences file in the app files directory; kind 0 is the auth
 * session, 1 the signer key, any other the analytics id.
 */
public final class PreferencesPathProvider implements L3.AuthSupplier {
    public final int kind;
    public final Context context;

    public PreferencesPathProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                // The checks after each platform call throw if it returned null rather than
                // passing a null path on.
                File filesDir = this.context.getFilesDir();
                M3.NullChecks.d(filesDir, "getFilesDir(...)");
                File sessionFile = FileUtils.i0(filesDir, "auth-session.preferences_pb");
                String absolutePath = sessionFile.getAbsolutePath();
                M3.NullChecks.d(absolutePath, "getAbsolutePath(...)");
                return absolutePath;
            }
            case 1: {
                File filesDir2 = this.context.getFilesDir();
                M3.NullChecks.d(filesDir2, "getFilesDir(...)");
                File signerKeyFile = FileUtils.i0(filesDir2, "user-signer-key.preferences_pb");
                String absolutePath2 = signerKeyFile.getAbsolutePath();
                M3.NullChecks.d(absolutePath2, "getAbsolutePath(...)");
                return absolutePath2;
            }
            default: {
                File filesDir3 = this.context.getFilesDir();
                M3.NullChecks.d(filesDir3, "getFilesDir(...)");
                File analyticsIdFile = FileUtils.i0(filesDir3, "client-analytics-id.preferences_pb");
                String absolutePath3 = analyticsIdFile.getAbsolutePath();
                M3.NullChecks.d(absolutePath3, "getAbsolutePath(...)");
                return absolutePath3;
            }
        }
    }
}
