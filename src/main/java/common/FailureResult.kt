package common

import errors.HpkeException

/** A failed Result carrying a wallet exception with the given message. */
fun <T> failureResult(message: String): Result<T> = Result.failure(HpkeException(message))
