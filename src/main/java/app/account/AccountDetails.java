package app.account;

/**
 * Common type of the public linked-account models (email, phone, OAuth, passkey and wallet
 * accounts).
 */
public interface AccountDetails {
}
