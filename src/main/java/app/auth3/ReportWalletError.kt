package app.auth3

/**
 * A null message still sends null on errorChannel; trySend results are not checked, so success is
 * reported either way.
 */
internal suspend fun reportWalletError(errorMessage: String?, callback: MethodResult) {
    try {
        val p = PrivyHolder.privy
        if (errorMessage != null) {
            p.errorChannel.trySend(Exception(errorMessage))
        } else {
            p.errorChannel.trySend(null)
        }
        sendSuccess(callback, null)
    } catch (exception: Exception) {
        sendError(callback, "MFA_ERROR", exception.message)
    }
}
