package verification

import app.mfa.MfaGate

/**
 * Runs [block] with the stored MFA token. When it fails because MFA is required, the gate prompts
 * for verification and runs it once more with the new token.
 */
suspend fun <T> MfaGate.withMfaToken(block: suspend (String?) -> Result<T>): Result<T> =
    runWithMfaRetry(block)

/** [withMfaToken] with the gate passed as an argument. */
@JvmName("withMfaTokenOf")
suspend fun <T> withMfaToken(gate: MfaGate, block: suspend (String?) -> Result<T>): Result<T> =
    gate.runWithMfaRetry(block)
