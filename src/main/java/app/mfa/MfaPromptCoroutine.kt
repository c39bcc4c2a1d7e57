package app.mfa

/**
 * Hands [user] to the app's MFA listener, which starts the app's own verification UI.
 */
class MfaPromptCoroutine(
    private val listener: MfaOptions,
    private val user: Any,
) {
    /**
     * The callback runs synchronously on the calling thread, and anything it throws propagates.
     */
    fun invoke() {
        listener.callback(user)
    }
}
