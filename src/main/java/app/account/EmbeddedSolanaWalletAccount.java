/*
 * Immutable record for an embedded wallet account, keyed by a required address. It also holds an
 * optional account id, chain id and recovery method, an HD wallet index and an imported flag.
 * Equality, hashing and the text form all read the same six fields, so two instances made from
 * equal values are interchangeable in sets and maps.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class EmbeddedSolanaWalletAccount implements AccountDetails {
    public final String address;
    public final String chainId;
    public final String recoveryMethod;
    public final boolean imported;
    public final int hdWalletIndex;
    public final String accountId;

    /**
     * The argument order begins with hdWalletIndex and accountId and differs from the field order,
     * so positional calls must match it. Only address is rejected when null.
     */
    public EmbeddedSolanaWalletAccount(int hdWalletIndex, String accountId, String address, String chainId, String recoveryMethod, boolean imported) {
        Intrinsics.checkNotNullParameter(address, "address");
        this.accountId = accountId;
        this.address = address;
        this.chainId = chainId;
        this.recoveryMethod = recoveryMethod;
        this.hdWalletIndex = hdWalletIndex;
        this.imported = imported;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o instanceof EmbeddedSolanaWalletAccount)) {
            EmbeddedSolanaWalletAccount that = (EmbeddedSolanaWalletAccount) o;
            return Intrinsics.areEqual(this.accountId, that.accountId) && Intrinsics.areEqual(this.address, that.address) && Intrinsics.areEqual(this.chainId, that.chainId) && Intrinsics.areEqual(this.recoveryMethod, that.recoveryMethod) && this.hdWalletIndex == that.hdWalletIndex && this.imported == that.imported;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded with multiplier 31, and a null string adds 0. Integer.hashCode
        // returns the index itself, and Boolean.hashCode adds 1231 for true or 1237 for false.
        String str = this.accountId;
        int result = str != null ? str.hashCode() : 0;
        String str2 = this.address;
        String str4 = this.chainId;
        int result4 = (((result * 31) + str2.hashCode()) * 31) + (str4 == null ? 0 : str4.hashCode());
        String str3 = this.recoveryMethod;
        return (((((result4 * 31) + (str3 != null ? str3.hashCode() : 0)) * 31) + Integer.hashCode(this.hdWalletIndex)) * 31) + Boolean.hashCode(this.imported);
    }

    @Override
    public String toString() {
        String str = this.accountId;
        String str2 = this.address;
        String str3 = this.chainId;
        // The text prints accountId under the label "id".
        return "EmbeddedSolanaWalletAccount(id=" + str + ", address=" + str2 + ", chainId=" + str3 + ", recoveryMethod=" + this.recoveryMethod + ", hdWalletIndex=" + this.hdWalletIndex + ", imported=" + this.imported + ")";
    }
}
