package app.account;

/**
 * Common type of the sign-in credentials (code, OAuth, passkey, SIWE and SIWS credentials).
 */
public interface Credentials {
}
