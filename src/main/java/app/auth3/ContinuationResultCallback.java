/*
 * Turns a Flutter method-channel reply into the resumption of a waiting coroutine. Every callback
 * resumes the stored continuation: success passes the reply when it is a String and null
 * otherwise, and error and notImplemented also resume with null.
 */
package app.auth3;

import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationResultCallback implements MethodChannel.Result {
    public final CancellableContinuation $continuation;

    public ContinuationResultCallback(CancellableContinuation continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final void notImplemented() {
        this.$continuation.resumeWith(null);
    }

    @Override
    public final void error(String errorCode, String message, Object details) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        this.$continuation.resumeWith(null);
    }

    @Override
    public final void success(Object value) {
        CancellableContinuation continuation = this.$continuation;
        // A reply of 42 therefore resumes the coroutine with null, just as an error would.
        String text = value instanceof String ? (String) value : null;
        continuation.resumeWith(text);
    }
}
