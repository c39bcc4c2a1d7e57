package account.model;

/**
 * An MFA method enrolled by a User, with the time it was verified.
 */
public sealed interface MfaMethod permits SmsMfa, TotpMfa, PasskeyMfa {
    /**
     * The only state PasskeyMfa compares in equals and hashCode.
     */
    long getVerifiedAt();
}
