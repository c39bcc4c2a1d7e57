/*
 * Streams every auth state change to Flutter as a map, pushing each one to the event sink on the
 * main thread.
 */
package app.auth3

import android.util.Log
import authstate.HpkeContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import holder.PrivyHolder

suspend fun authStateListenerCoroutine(context: HpkeContext) {
    try {
        // collectLatest cancels an unfinished send when a newer state arrives, and a null sink
        // drops the update.
        PrivyHolder.privy.authStateFlow.collectLatest { authState ->
            val stateMap = PrivyHolder.authStateToMap(authState)

            withContext(Dispatchers.Main) {
                context.eventSink?.success(stateMap)
            }
        }
    } catch (e: Exception) {
        // Any failure ends the collection and is only logged, with nothing sent to the sink.
        Log.e("AuthStateHandler", "Error while listening to authState: ${e.message}")
    }
}
