package network

import api.ApiError

/**
 * Outcome of one API call: [NetworkSuccess] with the decoded body, or a [NetworkFailure].
 */
sealed class NetworkResult<out T>

/**
 * executeUnit calls end as NetworkSuccess(Unit).
 */
data class NetworkSuccess<out T>(val value: T) : NetworkResult<T>()

/**
 * Any failed call. A failure carries no value, so it fits a [NetworkResult] of any type.
 */
sealed class NetworkFailure : NetworkResult<Nothing>() {
    /**
     * message is always set, while cause is null only in NetworkUnavailable.
     */
    abstract val message: String
    abstract val cause: Throwable?
}

/** The server answered with an error status; [errorBody] is the decoded error body, if any. */
data class HttpFailure(
    val status: Int,
    val errorBody: ApiError?,
    override val cause: Throwable,
    override val message: String,
) : NetworkFailure()

/** The request or response body could not be (de)serialized. */
data class SerializationFailure(
    override val message: String,
    override val cause: Throwable,
) : NetworkFailure()

/** The request failed before a response could be used. */
data class RequestFailure(
    override val message: String,
    override val cause: Throwable,
) : NetworkFailure()

/** The device was offline, so no request was sent. */
data object NetworkUnavailable : NetworkFailure() {
    override val message: String = "The device is not connected to the internet."
    /**
     * No exception exists here, because nothing was sent.
     */
    override val cause: Throwable? = null
}
