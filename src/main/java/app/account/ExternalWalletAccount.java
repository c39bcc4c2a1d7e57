/*
 * Immutable record of a wallet connected from outside, keyed by a required address. It also
 * carries an optional chain type and chain id, client and connector type strings, and first and
 * latest verification stamps. Equality, hashing and the text form walk all seven fields in the
 * same order, so instances that are equal always share a hash code.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import app.rpc.ChainType;

public final class ExternalWalletAccount implements AccountDetails {
    public final String address;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;
    public final String walletClientType;
    public final String connectorType;
    public final ChainType chainType;
    public final String chainId;

    /**
     * Only address is checked for null. Every other argument, including chainType, is stored as
     * given and may be null.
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
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof ExternalWalletAccount)) {
            return false;
        }
        ExternalWalletAccount other = (ExternalWalletAccount) that;
        // chainType is compared by reference with ==, so a null matches only a null. The remaining
        // fields go through the null-safe areEqual.
        return Intrinsics.areEqual(this.address, other.address) && this.chainType == other.chainType && Intrinsics.areEqual(this.chainId, other.chainId) && Intrinsics.areEqual(this.walletClientType, other.walletClientType) && Intrinsics.areEqual(this.connectorType, other.connectorType) && Intrinsics.areEqual(this.firstVerifiedAt, other.firstVerifiedAt) && Intrinsics.areEqual(this.latestVerifiedAt, other.latestVerifiedAt);
    }

    @Override
    public int hashCode() {
        int result = this.address.hashCode();
        String str0 = this.chainId;
        // A null chainType or chainId adds 0. For example, address "a" (97) with both null gives
        // ((97*31+0)*31+0)*31 = 2889727, which already includes the multiply for the next field.
        int result2 = ((((result * 31) + (this.chainType == null ? 0 : this.chainType.hashCode())) * 31) + (str0 == null ? 0 : str0.hashCode())) * 31;
        String str = this.walletClientType;
        int result3 = (result2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.connectorType;
        int result4 = (result3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.firstVerifiedAt;
        Integer num2 = this.latestVerifiedAt;
        return ((result4 + (num != null ? num.hashCode() : 0)) * 31) + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ExternalWalletAccount(address=" + this.address + ", chainType=" + this.chainType + ", chainId=" + this.chainId + ", walletClientType=" + this.walletClientType + ", connectorType=" + this.connectorType + ", firstVerifiedAt=" + this.firstVerifiedAt + ", latestVerifiedAt=" + this.latestVerifiedAt + ")";
    }
}
