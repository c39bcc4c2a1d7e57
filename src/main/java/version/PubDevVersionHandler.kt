package version

import channel.MethodChannelHandler
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Answers setPubDevVersion: keeps the version of the Dart package that the app reports, given as
 * the plain argument or under "version", and answers null.
 */
class PubDevVersionHandler(methods: Set<String>) : MethodChannelHandler(methods) {
    override fun handleCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "setPubDevVersion" -> {
                pubDevVersion = call.arguments as? String ?: call.argument<String>("version")
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    companion object {
        @Volatile
        @JvmStatic
        var pubDevVersion: String? = null
    }
}
