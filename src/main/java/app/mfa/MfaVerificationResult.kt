@file:JvmName("MfaVerificationResults")

package app.mfa

/**
 * The value a waiter parked in [MfaGate.awaitVerification] is resumed with, boxed so Java callers
 * can pass it to resumeWith: a success when [error] is null, otherwise a failure carrying it.
 */
fun verificationResult(error: Throwable?): Any =
    if (error == null) Result.success(Unit) else Result.failure<Unit>(error)
