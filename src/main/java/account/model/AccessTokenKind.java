package account.model;

/**
 * How the current session was created. It is stored with the session tokens (under the serial name
 * that InternalAuthSessionTokens gives it), and each constant's name is its stored value.
 */
public enum AccessTokenKind {
    /**
     * Each name is the stored value, so renaming a constant changes what stored sessions must hold
     * to be read back.
     */
    EMAIL,
    SMS,
    OAUTH,
    SIWE,
    SIWS,
    PASSKEY,
    CUSTOM_AUTH
}
