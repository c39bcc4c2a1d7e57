package errors

/** A failure of the user-signer key's encryption or decryption, with the step's code. */
class CryptoException(val code: Int, message: String, cause: Throwable?) : Exception(message, cause)
