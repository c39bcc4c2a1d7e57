package channel

import io.flutter.plugin.common.MethodChannel

// The reply helpers of the jobs: each answers the call once, with a value or with an error code,
// message and details. Both the extension form and the plain form are used by callers.

fun MethodChannel.Result.sendSuccess(value: Any?) {
    success(value)
}

fun MethodChannel.Result.sendError(code: String, message: String?, details: Any? = null) {
    // Details defaults to null, so most callers pass only a code and a message.
    error(code, message, details)
}

@JvmName("sendSuccessTo")
fun sendSuccess(result: MethodChannel.Result, value: Any?) {
    result.success(value)
}

@JvmName("sendErrorTo")
fun sendError(result: MethodChannel.Result, code: String, message: String?, details: Any? = null) {
    // JvmName keeps these plain forms from clashing on the JVM with the extension forms of the
    // same signature.
    result.error(code, message, details)
}
