package user

/**
 * An MFA method enrolled by the user, as [User.getMfaMethods] lists it.
 */
sealed interface MfaDetails

/** SMS codes; [verifiedAt] is when the method was enrolled. */
data class SmsMfaDetails(val verifiedAt: Long) : MfaDetails

/** An authenticator app (TOTP); [verifiedAt] is when the method was enrolled. */
data class TotpMfaDetails(val verifiedAt: Long) : MfaDetails

/** A passkey; [verifiedAt] is when the method was enrolled. */
data class PasskeyMfaDetails(val verifiedAt: Long) : MfaDetails
