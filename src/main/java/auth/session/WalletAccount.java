/*
 * Immutable record for a linked wallet, holding eleven decoded values. address is decoded as a
 * plain string, while the other ten may hold null. WalletAccountSerializer builds it through the
 * constructor and passes a bitmask with one bit per element in descriptor order. The constructor
 * keeps the values only when every bit is set. equals, hashCode and toString walk the same eleven
 * fields in declaration order.
 */
package auth.session;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class WalletAccount implements LinkedAccount {

    public final String id;

    /**
     * The one field decoded as a non-nullable string, and hashCode calls it without a null check.
     */
    public final String address;

    public final String chainId;

    public final String chainType;

    public final String walletClientType;

    public final String connectorType;

    public final String recoveryMethod;

    /**
     * Carried under the serial name wallet_index, not a name derived from this field.
     */
    public final Integer hdWalletIndex;

    /**
     * Boxed so that an encoded null can be kept.
     */
    public final Integer firstVerifiedAt;

    public final Integer latestVerifiedAt;

    public final Boolean imported;

    public static final WalletAccountCompanion Companion;

    static {
        Companion = new WalletAccountCompanion();
    }

    // seenMask has one bit per decoded field; all eleven fields are required
    public WalletAccount(int seenMask, String id, String address, String chainId, String chainType, String walletClientType, String connectorType, String recoveryMethod, Integer hdWalletIndex, Integer firstVerifiedAt, Integer latestVerifiedAt, Boolean imported) {
        // 0x7FF is the low eleven bits, 2047. If only imported is missing, the mask is 0x3FF, the
        // test fails and nothing is assigned.
        if((seenMask & 0x7FF) == 0x7FF) {
            this.id = id;
            this.address = address;
            this.chainId = chainId;
            this.chainType = chainType;
            this.walletClientType = walletClientType;
            this.connectorType = connectorType;
            this.recoveryMethod = recoveryMethod;
            this.hdWalletIndex = hdWalletIndex;
            this.firstVerifiedAt = firstVerifiedAt;
            this.latestVerifiedAt = latestVerifiedAt;
            this.imported = imported;
            return;
        }
        // MissingFieldException is built from the mask and the descriptor, so it names each
        // element whose bit is clear.
        PluginExceptionsKt.throwMissingFieldException(seenMask, 0x7FF, WalletAccountSerializer.INSTANCE.getDescriptor());
        throw null;
    }

    public String toString() {
        // Null fields print as "null", since StringBuilder.append accepts null.
        StringBuilder stringBuilder = new StringBuilder("WalletAccount(id=").append(this.id).append(", address=").append(this.address).append(", chainId=");
        stringBuilder.append(this.chainId).append(", chainType=").append(this.chainType).append(", walletClientType=");
        stringBuilder.append(this.walletClientType).append(", connectorType=").append(this.connectorType).append(", recoveryMethod=");
        stringBuilder.append(this.recoveryMethod);
        stringBuilder.append(", hdWalletIndex=");
        stringBuilder.append(this.hdWalletIndex);
        stringBuilder.append(", firstVerifiedAt=");
        stringBuilder.append(this.firstVerifiedAt);
        stringBuilder.append(", latestVerifiedAt=");
        stringBuilder.append(this.latestVerifiedAt);
        stringBuilder.append(", imported=");
        stringBuilder.append(this.imported);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier scheme as list hashing, and each null adds 0. With every
        // nullable field null, the result is address.hashCode() times 31 to the ninth power,
        // wrapped in int arithmetic.
        int result = ((this.id == null ? 0 : this.id.hashCode()) * 31 + this.address.hashCode()) * 31;
        result = (result + (this.chainId == null ? 0 : this.chainId.hashCode())) * 31;
        result = (result + (this.chainType == null ? 0 : this.chainType.hashCode())) * 31;
        result = (result + (this.walletClientType == null ? 0 : this.walletClientType.hashCode())) * 31;
        result = (result + (this.connectorType == null ? 0 : this.connectorType.hashCode())) * 31;
        result = (result + (this.recoveryMethod == null ? 0 : this.recoveryMethod.hashCode())) * 31;
        result = (result + (this.hdWalletIndex == null ? 0 : this.hdWalletIndex.hashCode())) * 31;
        result = (result + (this.firstVerifiedAt == null ? 0 : this.firstVerifiedAt.hashCode())) * 31;
        result = (result + (this.latestVerifiedAt == null ? 0 : this.latestVerifiedAt.hashCode())) * 31;
        return result + (this.imported == null ? 0 : this.imported.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if (!(obj instanceof WalletAccount)) {
            return false;
        }
        // Fields are compared in declaration order and the first mismatch returns false; areEqual
        // treats two nulls as equal.
        if (!Intrinsics.areEqual(this.id, ((WalletAccount)obj).id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, ((WalletAccount)obj).address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chainId, ((WalletAccount)obj).chainId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chainType, ((WalletAccount)obj).chainType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.walletClientType, ((WalletAccount)obj).walletClientType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connectorType, ((WalletAccount)obj).connectorType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recoveryMethod, ((WalletAccount)obj).recoveryMethod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hdWalletIndex, ((WalletAccount)obj).hdWalletIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstVerifiedAt, ((WalletAccount)obj).firstVerifiedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latestVerifiedAt, ((WalletAccount)obj).latestVerifiedAt)) {
            return false;
        }
        return Intrinsics.areEqual(this.imported, ((WalletAccount)obj).imported);
    }
}
