package account.model;

/**
 * Common type of the linked accounts held in a User.
 */
public interface Account {
}
