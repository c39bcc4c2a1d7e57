package logging

import android.util.Log

/**
 * SDK logger, one per component. Each message goes to the Android log only when [level] lets it
 * through: debug, info, verbose and log need VERBOSE; warn and error need WARNING or VERBOSE.
 */
class AuthLogger(
    @JvmField val level: LogLevel,
    @JvmField val appId: String,
) {
    fun verbose(message: String) {
        // Only VERBOSE passes here; WARNING and NONE both drop the message.
        if (level == LogLevel.VERBOSE) Log.v(TAG, message)
    }

    fun debug(message: String) {
        if (level == LogLevel.VERBOSE) Log.d(TAG, message)
    }

    fun info(message: String) {
        if (level == LogLevel.VERBOSE) Log.i(TAG, message)
    }

    /** Same as [info]. */
    fun log(message: String) {
        info(message)
    }

    fun warn(message: String) {
        // Both WARNING and VERBOSE pass, so warnings and errors are kept at every level except
        // NONE.
        if (level != LogLevel.NONE) Log.w(TAG, message)
    }

    fun error(message: String) {
        if (level != LogLevel.NONE) Log.e(TAG, message)
    }

    /** Logs an error together with the throwable that caused it, when there is one. */
    fun logError(message: String, throwable: Throwable? = null) {
        // A null throwable logs the message alone, the same as error.
        if (level != LogLevel.NONE) Log.e(TAG, message, throwable)
    }

    private companion object {
        /**
         * Every AuthLogger writes under this one tag; appId does not appear in it.
         */
        const val TAG = "AuthSdk"
    }
}
