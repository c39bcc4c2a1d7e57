package app.auth3

import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder
import io.flutter.plugin.common.MethodChannel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A null message resumes the blocked actions with success, a message with its error; success is
 * reported either way.
 */
internal suspend fun reportWalletError(errorMessage: String?, callback: MethodChannel.Result) {
    try {
        val p = PrivyHolder.privy
        if (errorMessage != null) {
            p.resumeBlockedActions(Exception(errorMessage))
        } else {
            p.resumeBlockedActions(null)
        }
        sendSuccess(callback, null)
    } catch (exception: Exception) {
        sendError(callback, "MFA_ERROR", exception.message)
    }
}

/**
 * The coroutine body the Java handler launches for mfaResumeBlockedActions; the completion
 * argument is the unused slot of the compiled lambda's constructor.
 */
class ReportWalletError(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val result: MethodChannel.Result,
    private val errorMessage: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        reportWalletError(errorMessage, result)
    }
}
