package api

import kotlinx.serialization.Serializable

/**
 * Error body of a failed API call: a machine-readable code and a human-readable message.
 */
@Serializable
data class ApiError(
    @JvmField val code: String? = null,
    @JvmField val message: String? = null,
)
