package app.auth3;

import E1.j_2;

import W3.x;

import W3.z_2;

import channel.MethodChannelHandler;

import y3.v_2;

public final class MfaMethodHandler extends MethodChannelHandler {
    public final x scope;
    public final F1.i_2 methodChannel;

    public MfaMethodHandler(b4.c_2 coroutineScope, F1.i_2 methodChannel) {
        // Only these two method names are accepted by this handler.
        super(v_2.C(new String[]{"mfaSetConfig", "mfaResumeBlockedActions"}));
        M3.i_2.e(coroutineScope, "coroutineScope");
        M3.i_2.e(methodChannel, "methodChannel");
        this.scope = coroutineScope;
        this.methodChannel = methodChannel;
    }

    @Override
    public final void o(A4.c_2 call, j_2 result) {
        M3.i_2.e(call, "call");
        String method = (String) call.k;
        boolean isSetConfig = M3.i_2.a(method, "mfaSetConfig");
        x coroutineScope = this.scope;
        if (isSetConfig) {
            // A missing timeoutMs is rejected up front with INVALID_ARGUMENT before any coroutine
            // starts.
            Integer timeoutMs = (Integer) call.i("timeoutMs");
            if (timeoutMs == null) {
                result.b("INVALID_ARGUMENT", "timeoutMs is required", null);
                return;
            }
            z_2.p(coroutineScope, null, new MfaConfigUpdater(timeoutMs, result, this, null), 3);
            return;
        }
        if (M3.i_2.a(method, "mfaResumeBlockedActions")) {
            // The error argument may be absent and is passed on as null.
            z_2.p(coroutineScope, null, new ReportWalletError(null, result, (String) call.i("error")), 3);
            return;
        }
        // Any other method is answered as not implemented.
        result.a();
    }
}
