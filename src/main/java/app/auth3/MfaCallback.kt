package app.auth3

import holder.PrivyHolder
import kotlinx.coroutines.launch

/**
 * The MFA listener that initializePrivy gives the SDK: when an operation needs MFA, the user's map
 * goes to the Dart side as "onMfaRequired" over the handler's channel. kind is the class id the
 * call site passes.
 */
class MfaCallback(
    val kind: Int,
    private val handler: InitializePrivyHandler,
) : (Any) -> Unit {
    override fun invoke(user: Any) {
        // Launching on the handler's scope lets invoke return at once; the channel call runs later
        // on that scope.
        handler.scope.launch {
            handler.methodChannel.invokeMethod("onMfaRequired", mapOf("user" to PrivyHolder.toMap(user)))
        }
    }
}
