/*
 * Immutable embedded Ethereum wallet account that exposes its address, chain, HD index, import
 * flag, id and recovery method through EmbeddedWalletAccount, plus two optional verification
 * times. equals compares all eight fields, hashCode chains the same eight with the 31 multiplier,
 * and toString lists them.
 */
package account.model;

import kotlin.jvm.internal.Intrinsics;

public final class EmbeddedEthereumWalletAccount implements EmbeddedWalletAccount {
    public final String address;
    public final String chainId;
    /**
     * Not range-checked, so negative values are kept as given.
     */
    public final int hdWalletIndex;
    public final boolean imported;
    public final String id;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;
    public final String recoveryMethod;

    /**
     * The constructor takes its arguments in the order id, address, chainId, recoveryMethod,
     * index, imported, then the times, which differs from field order; only address is
     * null-checked, so id, chainId and recoveryMethod may be null.
     */
    public EmbeddedEthereumWalletAccount(String id, String address, String chainId, String recoveryMethod, int hdWalletIndex, boolean imported, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        Intrinsics.checkNotNullParameter(address, "address");
        this.id = id;
        this.address = address;
        this.chainId = chainId;
        this.recoveryMethod = recoveryMethod;
        this.hdWalletIndex = hdWalletIndex;
        this.imported = imported;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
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
        if (!(object instanceof EmbeddedEthereumWalletAccount)) {
            return false;
        }
        EmbeddedEthereumWalletAccount embeddedEthereumWalletAccount = (EmbeddedEthereumWalletAccount) object;
        if (!Intrinsics.areEqual(this.id, embeddedEthereumWalletAccount.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, embeddedEthereumWalletAccount.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chainId, embeddedEthereumWalletAccount.chainId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recoveryMethod, embeddedEthereumWalletAccount.recoveryMethod)) {
            return false;
        }
        // The primitive fields are compared with != while the nullable ones go through areEqual.
        if (this.hdWalletIndex != embeddedEthereumWalletAccount.hdWalletIndex) {
            return false;
        }
        if (this.imported != embeddedEthereumWalletAccount.imported) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstVerifiedAt, embeddedEthereumWalletAccount.firstVerifiedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latestVerifiedAt, embeddedEthereumWalletAccount.latestVerifiedAt)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the id, which may be null.
     */
    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        int lastHash = 0;
        // id may be null and counts as 0; address is hashed directly since the constructor rejects
        // null.
        int hash1 = ((id == null ? 0 : id.hashCode()) * 31 + this.address.hashCode()) * 31;
        String chainId = this.chainId;
        int hash2 = (hash1 + (chainId == null ? 0 : chainId.hashCode())) * 31;
        String recoveryMethod = this.recoveryMethod;
        // This expands to (((hash2 + recovery)*31 + index)*31 + imported)*31, where
        // Integer.hashCode(i) is i and Boolean.hashCode gives 1231 for true and 1237 for false;
        // e.g. hash2 = 0, recovery null, index 2 and imported false yield ((0*31+2)*31+1237)*31 =
        // 1299*31 = 40269.
        int hash3 = (Boolean.hashCode(this.imported) + ((Integer.hashCode(this.hdWalletIndex) + ((hash2 + (recoveryMethod == null ? 0 : recoveryMethod.hashCode())) * 31)) * 31)) * 31;
        Integer firstVerifiedAt = this.firstVerifiedAt;
        int hash4 = (hash3 + (firstVerifiedAt == null ? 0 : firstVerifiedAt.hashCode())) * 31;
        Integer latestVerifiedAt = this.latestVerifiedAt;
        // latestVerifiedAt is added last without a further multiply, ending the chain.
        if (latestVerifiedAt != null) {
            lastHash = latestVerifiedAt.hashCode();
        }
        return hash4 + lastHash;
    }

    @Override
    public final String toString() {
        // Nulls in id, chainId or recoveryMethod print as "null" through StringBuilder.
        StringBuilder builder = new StringBuilder("EmbeddedEthereumWalletAccount(id=").append(this.id).append(", address=").append(this.address).append(", chainId=");
        builder.append(this.chainId).append(", recoveryMethod=").append(this.recoveryMethod).append(", hdWalletIndex=");
        builder.append(this.hdWalletIndex);
        builder.append(", imported=");
        builder.append(this.imported);
        builder.append(", firstVerifiedAt=");
        builder.append(this.firstVerifiedAt);
        builder.append(", latestVerifiedAt=");
        builder.append(this.latestVerifiedAt);
        builder.append(")");
        return builder.toString();
    }
}
