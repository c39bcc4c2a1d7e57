/*
 * Serves two channel methods from one handler. mfaSetConfig needs an integer timeoutMs and
 * launches MfaConfigUpdater in the handler's scope. mfaResumeBlockedActions launches
 * ReportWalletError with the optional "error" string. In both cases the result is passed into the
 * coroutine and handleCall itself does not reply; any other method gets notImplemented.
 */
package app.auth3;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import channel.MethodChannelHandler;

import kotlin.collections.SetsKt;

public final class MfaMethodHandler extends MethodChannelHandler {
    public final CoroutineScope scope;
    public final MethodChannel methodChannel;

    public MfaMethodHandler(CoroutineScope coroutineScope, MethodChannel methodChannel) {
        super(SetsKt.setOf(new String[]{"mfaSetConfig", "mfaResumeBlockedActions"}));
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(methodChannel, "methodChannel");
        this.scope = coroutineScope;
        this.methodChannel = methodChannel;
    }

    @Override
    public final void handleCall(MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        String method = (String) call.method;
        boolean isSetConfig = Intrinsics.areEqual(method, "mfaSetConfig");
        CoroutineScope coroutineScope = this.scope;
        if (isSetConfig) {
            Integer timeoutMs = (Integer) call.argument("timeoutMs");
            if (timeoutMs == null) {
                // Without timeoutMs the call is answered with INVALID_ARGUMENT and nothing is
                // launched.
                result.error("INVALID_ARGUMENT", "timeoutMs is required", null);
                return;
            }
            // EmptyCoroutineContext adds nothing, so the coroutine runs with the scope's own
            // context.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MfaConfigUpdater(timeoutMs, result, this, null));
            return;
        }
        if (Intrinsics.areEqual(method, "mfaResumeBlockedActions")) {
            // The error argument may be absent, in which case it is passed on as null.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportWalletError(null, result, (String) call.argument("error")));
            return;
        }
        result.notImplemented();
    }
}
