package window.layout

import android.app.Activity
import executor.LayoutExecutor
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import listeners.ListenerRemoval

/* Registers a layout listener for the activity and removes it once the channel is closed. */
internal suspend fun ProducerScope<Any?>.collectLayout(windowHost: LayoutHost, activity: Activity) {
    val consumer = LayoutFlowLambda(0, this)
    val executor = LayoutExecutor()

    (windowHost.tracker).addListener(activity, executor, consumer)
    val removal = ListenerRemoval(windowHost, 8, consumer)
    // Suspends until the channel closes, then runs removal so the consumer is no longer
    // registered.
    awaitClose(removal)
}
