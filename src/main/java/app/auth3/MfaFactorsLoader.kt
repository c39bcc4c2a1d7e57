/*
 * Turns a user into a map on a background dispatcher, then sends it over the method channel as
 * onMfaRequired under the key user.
 */
package app.auth3

import holder.toMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.User

internal fun MfaMethodHandler.loadMfaFactors(session: User) {
    CoroutineScope(Dispatchers.Default).launch {
        val mfaFactors = session.toMap()
        // Switches to Main because Flutter channel calls must run on the platform thread.
        withContext(Dispatchers.Main) {
            methodChannel.invokeMethod(
                "onMfaRequired",
                mapOf(
                    "user" to mfaFactors
                )
            )
        }
    }
}
