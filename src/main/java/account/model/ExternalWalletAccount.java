/*
 * Immutable account value for an externally held wallet: an address and a chain type plus an
 * optional chain id, client type, connector type and verification times, all seven of which decide
 * equals, hashCode and toString.
 */
package account.model;

import kotlin.jvm.internal.Intrinsics;
import app.rpc.ChainType;

public final class ExternalWalletAccount implements Account {
    public final String address;
    public final ChainType chainType;
    public final String chainId;
    public final String walletClientType;
    public final String connectorType;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    /**
     * Only address is null-checked; chainType and the remaining strings and times are stored as
     * given.
     */
    public ExternalWalletAccount(String address, ChainType chainType, String chainId, String walletClientType, String connectorType, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        Intrinsics.checkNotNullParameter(address, "address");
        this.address = address;
        this.chainType = chainType;
        this.chainId = chainId;
        this.walletClientType = walletClientType;
        this.connectorType = connectorType;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ExternalWalletAccount)) {
            return false;
        }
        ExternalWalletAccount externalWalletAccount = (ExternalWalletAccount) object;
        // The first field that differs ends the comparison with false.
        if (!Intrinsics.areEqual(this.address, externalWalletAccount.address)) {
            return false;
        }
        // chainType is compared by reference with !=, unlike the other fields, which go through
        // areEqual.
        if (this.chainType != externalWalletAccount.chainType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chainId, externalWalletAccount.chainId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.walletClientType, externalWalletAccount.walletClientType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connectorType, externalWalletAccount.connectorType)) {
            return false;
        }
        // The Integer times compare by value through areEqual, not by reference.
        if (!Intrinsics.areEqual(this.firstVerifiedAt, externalWalletAccount.firstVerifiedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latestVerifiedAt, externalWalletAccount.latestVerifiedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is written as chainType + address*31 but equals the usual (address*31 + chainType)
        // order, since addition commutes.
        int hash1 = (this.chainType.hashCode() + (this.address.hashCode() * 31)) * 31;
        String chainId = this.chainId;
        int lastHash = 0;
        // Each optional field adds its hash, or 0 for null, and the sum is multiplied by 31, so a
        // field's position in the chain matters; e.g. hash1 = 10 with chainId null gives hash2 =
        // 310, and walletClientType "a" (97) then gives hash3 = (310+97)*31 = 12617.
        int hash2 = (hash1 + (chainId == null ? 0 : chainId.hashCode())) * 31;
        String walletClientType = this.walletClientType;
        int hash3 = (hash2 + (walletClientType == null ? 0 : walletClientType.hashCode())) * 31;
        String connectorType = this.connectorType;
        int hash4 = (hash3 + (connectorType == null ? 0 : connectorType.hashCode())) * 31;
        Integer firstVerifiedAt = this.firstVerifiedAt;
        int hash5 = (hash4 + (firstVerifiedAt == null ? 0 : firstVerifiedAt.hashCode())) * 31;
        Integer latestVerifiedAt = this.latestVerifiedAt;
        // latestVerifiedAt is added last with no multiply after it.
        if (latestVerifiedAt != null) {
            lastHash = latestVerifiedAt.hashCode();
        }
        return hash5 + lastHash;
    }

    @Override
    public final String toString() {
        // Fields print in declaration order; nulls render as "null" through StringBuilder.
        StringBuilder sb = new StringBuilder("ExternalWalletAccount(address=");
        sb.append(this.address);
        sb.append(", chainType=");
        sb.append(this.chainType);
        sb.append(", chainId=");
        sb.append(this.chainId).append(", walletClientType=").append(this.walletClientType).append(", connectorType=");
        sb.append(this.connectorType);
        sb.append(", firstVerifiedAt=");
        sb.append(this.firstVerifiedAt);
        sb.append(", latestVerifiedAt=");
        sb.append(this.latestVerifiedAt);
        sb.append(")");
        return sb.toString();
    }
}
