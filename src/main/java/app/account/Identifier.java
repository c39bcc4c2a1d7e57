package app.account;

/**
 * Common type of the values that name one linked account (email, phone, OAuth subject, wallet
 * address).
 */
public interface Identifier {
}
