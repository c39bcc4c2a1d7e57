package app.auth3

import app.mfa.MfaOptions
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration.Companion.milliseconds
import channel.sendError
import channel.sendSuccess
import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder.privy
import kotlin.coroutines.Continuation
import user.User

internal suspend fun MfaMethodHandler.updateMfaConfig(userFlow: MethodChannel.Result, timeoutMs: Int) {
    try {
        val privyInstance = privy
        val currentJwt = privyInstance.mfaGate

        val mfaOptions = MfaOptions(
            // An operation that needs MFA sends the user to the Dart side as onMfaRequired.
            callback = { user -> loadMfaFactors(user as User) },
            defaultTimeout = timeoutMs!!.milliseconds
        )

        // If reaching the gate throws, nothing is updated and MFA_ERROR is returned.
        val mfaGate = currentJwt
        mfaGate.logger.info("MFA config updated")
        // Set last, after logging, so a failure earlier leaves the previous callback in place.
        mfaGate.listener = mfaOptions
        userFlow.sendSuccess(null)
    } catch (e: Exception) {
        userFlow.sendError("MFA_ERROR", e.message, null)
    }
}

/**
 * The coroutine body the Java handler launches for mfaSetConfig; the completion argument is the
 * unused slot of the compiled lambda's constructor.
 */
class MfaConfigUpdater(
    private val timeoutMs: Int,
    private val result: MethodChannel.Result,
    private val handler: MfaMethodHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.updateMfaConfig(result, timeoutMs)
    }
}
