package app.auth3;

import F1.o_2;

import M3.i_2;

import W3.h_2;

/**
 * Turns a channel reply into a resumed continuation carrying a string or null.
 */
public final class ContinuationResultCallback implements o_2 {
    public final h_2 $continuation;

    public ContinuationResultCallback(h_2 continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final void a() {
        this.$continuation.resumeWith(null);
    }

    @Override
    public final void b(String errorCode, String message, Object details) {
        i_2.e(errorCode, "errorCode");
        // Errors resume with null instead of throwing, so callers see the same outcome as a
        // missing reply.
        this.$continuation.resumeWith(null);
    }

    @Override
    public final void c(Object value) {
        h_2 continuation = this.$continuation;
        // Non-string success values resume with null.
        String text = value instanceof String ? (String) value : null;
        continuation.resumeWith(text);
    }
}
