package app.mfa

import logging.AuthLogger

/** Failure results of the MFA methods. */
object ResultHelper {
    /** Logs [prefix] followed by [message] as an error and returns [error] as a failed result. */
    fun <T> failWith(prefix: String, message: String?, logger: AuthLogger, error: Throwable): Result<T> {
        // Prefix and message are joined without a separator, and a null message is logged as
        // "null".
        logger.error(prefix + message)
        return Result.failure(error)
    }
}
