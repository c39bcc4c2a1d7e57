/*
 * Handles the "initializePrivy" channel call. It reads the app credentials and flags from the
 * call, then builds the custom-auth block and the optional MFA options. On the first call in the
 * process it stores a new PrivyClient in PrivyHolder.instance and sets PrivyHolder.initialized.
 * Later calls still parse their arguments but leave the existing client unchanged. Every call that
 * gets past argument parsing replies with the same success message, and any other method name gets
 * notImplemented. OnMfaRequiredContinuation reads the channel field to send onMfaRequired back to
 * Dart.
 */
package app.auth3;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.Duration;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.collections.SetsKt;

import android.content.Context;

import channel.MethodChannelHandler;

import config.CustomAuthConfig;
import config.PrivyClient;
import config.PrivyConfig;

import holder.PrivyHolder;

import logging.LogLevel;

import app.mfa.MfaOptions;

public final class InitializePrivyHandler extends MethodChannelHandler {
    public final Context context;
    public final MethodChannel methodChannel;
    public final CoroutineScope scope;

    public InitializePrivyHandler(Context context, MethodChannel methodChannel, CoroutineScope coroutineScope) {
        // Registers the single method name this handler answers to.
        super(SetsKt.setOf("initializePrivy"));
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(methodChannel, "methodChannel");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.context = context;
        this.methodChannel = methodChannel;
        this.scope = coroutineScope;
    }

    @Override
    public final void handleCall(MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        if (Intrinsics.areEqual((String) call.method, "initializePrivy")) {
            Object appIdValue = call.argument("appId");
            // appId, appClientId and shouldInitializeCustomAuth are required: if one is missing,
            // checkNotNull throws and no reply is sent.
            Intrinsics.checkNotNull(appIdValue);
            String appId = (String) appIdValue;
            Object appClientIdValue = call.argument("appClientId");
            Intrinsics.checkNotNull(appClientIdValue);
            String appClientId = (String) appClientIdValue;
            String logLevel = (String) call.argument("logLevel");
            // A missing logLevel defaults to NONE; an unknown name makes LogLevel.valueOf
            // throw.
            if (logLevel == null) {
                logLevel = "NONE";
            }
            Object customAuthValue = call.argument("shouldInitializeCustomAuth");
            Intrinsics.checkNotNull(customAuthValue);
            boolean shouldInitializeCustomAuth = ((Boolean) customAuthValue).booleanValue();
            Boolean mfaFlag = (Boolean) call.argument("shouldInitializeMfa");
            // A missing optional flag counts as false.
            boolean shouldInitializeMfa = mfaFlag != null ? mfaFlag.booleanValue() : false;
            Integer mfaTimeoutMs = (Integer) call.argument("mfaTimeoutMs");
            Boolean migrationFlag = (Boolean) call.argument("disableAutomaticMigration");
            boolean disableAutomaticMigration = migrationFlag != null ? migrationFlag.booleanValue() : false;
            MfaOptions mfaOptions = null;
            // With custom auth off, the do-nothing EmptySuspendBlock is used, so CustomAuthConfig
            // receives a block in either case.
            Function1 customAuthBlock = shouldInitializeCustomAuth
                    ? new AppComponent(this, null)
                    : new EmptySuspendBlock(1, null);
            // mfaTimeoutMs only matters when MFA is on. When it is absent the timeout is 300000
            // ms, which is five minutes.
            if (shouldInitializeMfa) {
                MfaCallback mfaCallback = new MfaCallback(11, this);
                Duration.Companion durationConstant = Duration.Companion;
                mfaOptions = PrivyHolder.mfaOptions(mfaCallback,
                        PrivyHolder.toDuration(mfaTimeoutMs != null ? mfaTimeoutMs.intValue() : 300000, DurationUnit.MILLISECONDS));
            }
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            // the SDK is only set up once per process
            if (!PrivyHolder.initialized) {
                // The client gets the application context, which lives as long as the process, not
                // the context the handler was given.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                LogLevel loggingLevel = LogLevel.valueOf(logLevel);
                CustomAuthConfig customAuthConfig = new CustomAuthConfig(customAuthBlock);
                PrivyHolder.instance = new PrivyClient(applicationContext,
                        new PrivyConfig(appId, appClientId, loggingLevel, customAuthConfig, mfaOptions, disableAutomaticMigration));
                PrivyHolder.initialized = true;
            }
            // This point is reached whether or not this call created the client; the MFA options
            // and auth block built above are simply unused when it did not.
            Object string = "Privy initialized successfully";
            result.success(string);
        } else {
            result.notImplemented();
        }
    }
}
