package api

/**
 * Failure of an API call carrying the decoded error body, when one could be read.
 */
class ApiException(
    @JvmField val error: ApiError?,
    message: String? = error?.message,
    cause: Throwable? = null,
) : Exception(message, cause)
