package network

/**
 * Result with a typed failure: [Success] holds the value, [Failure] the error.
 */
sealed class Result<out S, out F> {
    /**
     * Using Nothing for the other type lets Success fit any failure type and Failure any success
     * type.
     */
    data class Success<out S>(val value: S) : Result<S, Nothing>()

    data class Failure<out F>(val error: F) : Result<Nothing, F>()
}

/**
 * Why an authenticated call failed: an HTTP error status, or no usable response at all.
 */
sealed class AuthHttpError {
    data class HttpError(val code: Int) : AuthHttpError()

    data class NetworkError(val cause: Throwable?) : AuthHttpError()
}
