package app.auth3

import app.mfa.MfaOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun MfaMethodHandler.updateMfaConfig(userFlow: StandardMethodCallHandler, call: MethodCall) {
    val timeoutMs = call.argument<Int>("timeoutMs")
    try {
        val privyInstance = privy
        val currentJwt = privyInstance.jwt

        val mfaOptions = MfaOptions(
            callback = object : MfaCallback {
                // Non-map results become an empty header map; keys and values are stringified, so
                // null becomes "null".
                override suspend fun getAuthHeaders(): Map<String, String> =
                    channel.invokeAllAwait<Any?>(
                        CoroutineScope(Dispatchers.Main),
                        Dispatchers.Main,
                        false,
                        "getMfaAuthHeaders"
                    ).let { result ->
                        (result as? Map<*, *>)?.entries?.associate { it.key.toString() to it.value.toString() }
                            ?: emptyMap()
                    }
            },
            defaultTimeout = timeoutMs!!.milliseconds
        )

        // The gate is reached through the current JWT; if that throws, nothing is updated and
        // MFA_ERROR is returned.
        val mfaGate = currentJwt.jsonLazy.value
        mfaGate.logger.info("MFA config updated")
        // Set last, after logging, so a failure earlier leaves the previous callback in place.
        mfaGate.callback = mfaOptions
        userFlow.respondSuccess(null)
    } catch (e: Exception) {
        userFlow.respondError("MFA_ERROR", e.message, null)
    }
}
