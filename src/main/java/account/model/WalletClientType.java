package account.model;

/**
 * Wallet client of a wallet account; OnDevice wallets need no connection through the web view.
 */
public enum WalletClientType {
    /**
     * OnDevice is the only client type this enum declares.
     */
    OnDevice
}
