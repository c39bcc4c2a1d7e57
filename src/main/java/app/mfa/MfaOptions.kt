package app.mfa

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * MFA settings supplied by the app: [callback] is invoked with the signed-in user when an
 * operation needs MFA verification, and verification is awaited for at most [timeoutMs].
 */
class MfaOptions(
    val callback: (user: Any) -> Unit,
    defaultTimeout: Duration = 300_000.milliseconds,
) {
    /**
     * Despite its name this is a Duration; the default is 300,000 ms, which is five minutes.
     */
    val timeoutMs: Duration = defaultTimeout
}
