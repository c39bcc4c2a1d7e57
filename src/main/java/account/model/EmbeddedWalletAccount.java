/*
 * Read-only accessors shared by the embedded Ethereum and Solana wallet accounts.
 */
package account.model;

public interface EmbeddedWalletAccount extends Account {
    String getAddress();

    String getChainId();

    int getHdWalletIndex();

    String getId();

    String getRecoveryMethod();

    boolean isImported();
}
