package api

import network.HttpFailure
import network.NetworkFailure
import network.NetworkResult
import network.NetworkSuccess

/**
 * Turns a network result into a kotlin.Result. An HTTP failure becomes an [ApiException] carrying
 * the decoded error body; any other failure an [ApiException] without one.
 */
fun <T> NetworkResult<T>.toResult(): Result<T> =
    when (this) {
        is NetworkSuccess -> Result.success(value)
        is HttpFailure -> Result.failure(ApiException(errorBody, message, cause))
        is NetworkFailure -> Result.failure(ApiException(null, message, cause))
    }
