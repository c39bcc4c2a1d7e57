package backoff

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Delays between retries: the first wait is [initialDelay], each further wait is [multiplier]
 * times the previous one, never more than [maxDelay].
 */
data class BackoffConfig @JvmOverloads constructor(
    val initialDelay: Duration = 1.seconds,
    val maxDelay: Duration = 10.seconds,
    val multiplier: Double = 2.0,
) {
    companion object {
        /**
         * The defaults give waits of 1, 2, 4 and 8 seconds, then 10 seconds from then on.
         */
        @JvmStatic
        val default: BackoffConfig = BackoffConfig()
    }
}
