package app.mfa

/**
 * An MFA-guarded change was attempted without an MFA token from a recent verification, so nothing
 * was sent.
 */
object MissingMfaTokenException : Exception("MFA token is missing. Verify with an MFA method first.")
