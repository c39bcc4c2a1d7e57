package app.wallet

import errors.HpkeException

/** Failures of wallet creation. */
object WalletErrors {
    /** A failed Result carrying [message]. */
    fun <T> failed(message: String): Result<T> = Result.failure(HpkeException(message))
}
