package errors

/**
 * Failure of a wallet operation, with an optional numeric code for the caller.
 */
class HpkeException(
    message: String,
    val retryable: Boolean = false,
    val code: UInt? = null,
) : Exception(message) {
    /**
     * Lets Java callers pass a code without giving a retryable flag.
     */
    constructor(message: String, code: UInt) : this(message, false, code)
}
