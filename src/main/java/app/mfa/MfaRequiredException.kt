package app.mfa

/**
 * Signals that the failed operation needs MFA verification before it can be retried.
 */
class MfaRequiredException(message: String? = "MFA verification is required") : Exception(message)
