package app.auth3

import app.account.PrivyUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun MfaMethodHandler.loadMfaFactors(session: PrivyUser) {
    // Conversion runs off the main thread, then the event is posted on Main because channel calls
    // must happen there.
    CoroutineScope(Dispatchers.Default).launch {
        val mfaFactors = session.toMap()
        withContext(Dispatchers.Main) {
            // Fire-and-forget: nothing waits on or cancels this coroutine.
            channel.onChange(
                eventName = "onMfaRequired",
                params = mapOf(
                    "user" to mfaFactors
                )
            )
        }
    }
}
