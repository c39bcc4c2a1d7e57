package authstate

import app.auth3.authStateListenerCoroutine
import io.flutter.plugin.common.EventChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Stream handler of the auth-state event channel: while the Dart side listens, the SDK's auth
 * state is collected on [scope] and each state goes to [eventSink] as a map.
 */
class HpkeContext(private val scope: CoroutineScope) : EventChannel.StreamHandler {
    /**
     * Volatile, so the collector started on scope reads the latest sink set here or cleared in
     * onCancel.
     */
    @JvmField
    @Volatile
    var eventSink: EventChannel.EventSink? = null

    private var job: Job? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventSink = events
        // A new listen replaces the collector of an earlier one.
        job?.cancel()
        job = scope.launch { authStateListenerCoroutine(this@HpkeContext) }
    }

    override fun onCancel(arguments: Any?) {
        job?.cancel()
        job = null
        // Nulled so that anything still running finds no sink to send to.
        eventSink = null
    }

    companion object {
        @JvmField
        val lock = Any()
    }
}
