package app.auth3;

import E1.j_2;

import L3.l_2;

import W3.x;

import android.content.Context;

import channel.MethodChannelHandler;

import config.CustomAuthConfig;
import config.PrivyClient;
import config.PrivyConfig;

import core.PrivyHolder;

import logging.LoggingLevel;

import app.mfa.MfaOptions;

public final class InitializePrivyHandler extends MethodChannelHandler {
    public final Context context;
    public final F1.i_2 methodChannel;
    public final x scope;

    public InitializePrivyHandler(Context context, F1.i_2 methodChannel, b4.c_2 coroutineScope) {
        super(l.c_2.u("initializePrivy"));
        M3.i_2.e(context, "context");
        M3.i_2.e(methodChannel, "methodChannel");
        M3.i_2.e(coroutineScope, "coroutineScope");
        this.context = context;
        this.methodChannel = methodChannel;
        this.scope = coroutineScope;
    }

    @Override
    public final void o(A4.c_2 call, j_2 result) {
        M3.i_2.e(call, "call");
        if (M3.i_2.a((String) call.k, "initializePrivy")) {
            Object appIdValue = call.i("appId");
            // appId, appClientId and shouldInitializeCustomAuth must be present; a missing one
            // fails the null check instead of returning an error result.
            M3.i_2.b(appIdValue);
            String appId = (String) appIdValue;
            Object appClientIdValue = call.i("appClientId");
            M3.i_2.b(appClientIdValue);
            String appClientId = (String) appClientIdValue;
            String logLevel = (String) call.i("logLevel");
            // A missing logLevel defaults to NONE; an unknown name makes LoggingLevel.valueOf
            // throw.
            if (logLevel == null) {
                logLevel = "NONE";
            }
            Object customAuthValue = call.i("shouldInitializeCustomAuth");
            M3.i_2.b(customAuthValue);
            boolean shouldInitializeCustomAuth = ((Boolean) customAuthValue).booleanValue();
            Boolean mfaFlag = (Boolean) call.i("shouldInitializeMfa");
            // Missing MFA and migration flags default to false.
            boolean shouldInitializeMfa = mfaFlag != null ? mfaFlag.booleanValue() : false;
            Integer mfaTimeoutMs = (Integer) call.i("mfaTimeoutMs");
            Boolean migrationFlag = (Boolean) call.i("disableAutomaticMigration");
            boolean disableAutomaticMigration = migrationFlag != null ? migrationFlag.booleanValue() : false;
            MfaOptions mfaOptions = null;
            l_2 customAuthBlock = shouldInitializeCustomAuth
                    ? new AppComponent(this, null)
                    : new EmptySuspendBlock(1, null);
            if (shouldInitializeMfa) {
                C4.o_2 mfaCallback = new C4.o_2(11, this);
                int durationConstant = U3.a_2.m;
                mfaOptions = new MfaOptions(mfaCallback,
                        PrivyHolder.toDuration(mfaTimeoutMs != null ? mfaTimeoutMs.intValue() : 300000, U3.c_2.MILLISECONDS));
            }
            Context context = this.context;
            M3.i_2.e(context, "context");
            // the SDK is only set up once per process
            if (!PrivyHolder.initialized) {
                // The application context is stored so the client does not keep the caller's
                // context alive.
                Context applicationContext = context.getApplicationContext();
                M3.i_2.d(applicationContext, "getApplicationContext(...)");
                LoggingLevel loggingLevel = LoggingLevel.valueOf(logLevel);
                CustomAuthConfig customAuthConfig = new CustomAuthConfig(customAuthBlock);
                PrivyHolder.instance = new PrivyClient(applicationContext,
                        new PrivyConfig(appId, appClientId, loggingLevel, customAuthConfig, mfaOptions, disableAutomaticMigration));
                PrivyHolder.initialized = true;
            }
            Object string = "Privy initialized successfully";
            // Success is reported even when setup was skipped because it had already run.
            result.c(string);
        } else {
            result.a();
        }
    }
}
