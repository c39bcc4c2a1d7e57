/*
 * Immutable embedded Solana wallet account that exposes address, chain id, HD index, import flag,
 * id and recovery method through EmbeddedWalletAccount. Unlike the Ethereum variant it has no
 * verification times, so equals, hashCode and toString cover just these six fields.
 */
package account.model;

import kotlin.jvm.internal.Intrinsics;

public final class EmbeddedSolanaWalletAccount implements EmbeddedWalletAccount {
    public final String address;
    public final String chainId;
    /**
     * Not range-checked; negative values are kept as given.
     */
    public final int hdWalletIndex;
    public final boolean imported;
    public final String id;
    public final String recoveryMethod;

    /**
     * The HD index comes first in the argument list, ahead of id and address; only address is
     * null-checked.
     */
    public EmbeddedSolanaWalletAccount(int hdWalletIndex, String id, String address, String chainId, String recoveryMethod, boolean imported) {
        Intrinsics.checkNotNullParameter(address, "address");
        this.id = id;
        this.address = address;
        this.chainId = chainId;
        this.recoveryMethod = recoveryMethod;
        this.hdWalletIndex = hdWalletIndex;
        this.imported = imported;
    }

    @Override
    public final String getAddress() {
        return this.address;
    }

    @Override
    public final String getRecoveryMethod() {
        return this.recoveryMethod;
    }

    @Override
    public final String getChainId() {
        return this.chainId;
    }

    @Override
    public final boolean isImported() {
        return this.imported;
    }

    @Override
    public final int getHdWalletIndex() {
        return this.hdWalletIndex;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EmbeddedSolanaWalletAccount)) {
            return false;
        }
        EmbeddedSolanaWalletAccount embeddedSolanaWalletAccount = (EmbeddedSolanaWalletAccount) object;
        // The nullable strings use areEqual, so two null ids match; the index and the flag compare
        // with !=.
        if (!Intrinsics.areEqual(this.id, embeddedSolanaWalletAccount.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, embeddedSolanaWalletAccount.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chainId, embeddedSolanaWalletAccount.chainId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recoveryMethod, embeddedSolanaWalletAccount.recoveryMethod)) {
            return false;
        }
        if (this.hdWalletIndex != embeddedSolanaWalletAccount.hdWalletIndex) {
            return false;
        }
        if (this.imported != embeddedSolanaWalletAccount.imported) {
            return false;
        }
        return true;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        int lastHash = 0;
        // A null id counts as 0; e.g. id null and address "a" (97) give (0*31+97)*31 = 3007.
        int hash1 = ((id == null ? 0 : id.hashCode()) * 31 + this.address.hashCode()) * 31;
        String chainId = this.chainId;
        int hash2 = (hash1 + (chainId == null ? 0 : chainId.hashCode())) * 31;
        String recoveryMethod = this.recoveryMethod;
        // recoveryMethod is the last nullable string and reuses lastHash, which stays 0 when it is
        // null.
        if (recoveryMethod != null) {
            lastHash = recoveryMethod.hashCode();
        }
        // The chain ends with imported and has no trailing multiply: ((hash2+recovery)*31 +
        // index)*31 + flag; e.g. zero before this step, index 0 and imported true give 1231.
        return Boolean.hashCode(this.imported) + ((Integer.hashCode(this.hdWalletIndex) + ((hash2 + lastHash) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // StringBuilder prints null fields as "null".
        StringBuilder builder = new StringBuilder("EmbeddedSolanaWalletAccount(id=").append(this.id).append(", address=").append(this.address).append(", chainId=");
        builder.append(this.chainId).append(", recoveryMethod=").append(this.recoveryMethod).append(", hdWalletIndex=");
        builder.append(this.hdWalletIndex);
        builder.append(", imported=");
        builder.append(this.imported);
        builder.append(")");
        return builder.toString();
    }
}
