package app.mfa

import mfa.TotpMfaMethod

/**
 * The MFA methods of the signed-in user: SMS, TOTP and passkeys.
 */
class MfaConfig(
    val sms: SmsMfaUnenrollment,
    val totp: TotpMfaMethod,
    val passkey: PasskeyMfaManager,
)
