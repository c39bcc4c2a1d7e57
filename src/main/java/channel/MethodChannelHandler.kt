package channel

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Base of the plug-in's method-channel handlers. Each is built with the method names it answers;
 * the router hands it only calls whose method is in methods.
 */
abstract class MethodChannelHandler(val methods: Set<String>) {
    /**
     * Must answer result exactly once, with success, error or notImplemented.
     */
    abstract fun handleCall(call: MethodCall, result: MethodChannel.Result)
}
