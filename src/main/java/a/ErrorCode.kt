package a

import api.ApiException

/**
 * The SDK error code this throwable carries: the code of the API error body of an [ApiException],
 * or null for any other throwable and for an API error without a code.
 */
val Throwable.errorCode: String?
    get() = (this as? ApiException)?.error?.code
