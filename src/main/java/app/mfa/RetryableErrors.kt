package app.mfa

/** Error types of the wallet page after which the MFA gate prompts and retries once. */
object RetryableErrors {
    /**
     * These are the codes of MfaErrorCodes plus expired or invalid MFA tokens, which also lead to
     * a prompt.
     */
    val types: Set<String> = setOf("mfa_required", "mfa_token_expired", "mfa_token_invalid")
}
