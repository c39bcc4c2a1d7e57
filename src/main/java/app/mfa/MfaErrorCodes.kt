package app.mfa

/**
 * API error codes meaning the call was refused until MFA verification completes.
 */
object MfaErrorCodes {
    @JvmField
    val codes: List<String> = listOf("mfa_required")
}
