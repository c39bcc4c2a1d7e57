package routing

import channel.MethodChannelHandler
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * The handler of the plug-in's method channel: gives each call to the handler whose method names
 * contain it, and answers any other call as not implemented. kind is the class id the call site
 * passes; there is one kind of router.
 */
class MethodCallRouter(
    val kind: Int,
    val handlers: List<MethodChannelHandler>,
) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // The first handler in list order whose methods contain the name wins, so order decides
        // when two handlers share a method.
        val handler = handlers.firstOrNull { call.method in it.methods }
        if (handler == null) {
            // Every call gets exactly one answer; the return keeps the result from being used
            // twice.
            result.notImplemented()
            return
        }
        handler.handleCall(call, result)
    }
}
