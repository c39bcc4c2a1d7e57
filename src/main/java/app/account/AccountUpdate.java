package app.account;

/**
 * Common type of the contact changes (EmailUpdate, SmsUpdate).
 */
public interface AccountUpdate {
}
