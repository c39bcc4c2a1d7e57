/*
 * Holds the result of a send-transaction call: a transaction id, a hash string and a Caip2 value.
 * Instances come only from the constructor taking a seen bit mask.
 * WalletApiEthereumSendTransactionRpcResponseDataSerializer.deserialize calls it after reading the
 * three elements. Equality compares all three fields.
 */
package wallet.ethereum.rpc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class WalletApiEthereumSendTransactionRpcResponseData {
    public static final WalletApiEthereumSendTransactionRpcResponseDataCompanion Companion = new WalletApiEthereumSendTransactionRpcResponseDataCompanion();
    public final Caip2 caip2;
    public final String hash;
    public final String transactionId;

    /**
     * Checks transactionId, then hash, then caip2, returning false at the first mismatch.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WalletApiEthereumSendTransactionRpcResponseData)) return false;
        WalletApiEthereumSendTransactionRpcResponseData that = (WalletApiEthereumSendTransactionRpcResponseData) other;
        if (!Intrinsics.areEqual(this.transactionId, that.transactionId)) return false;
        if (!Intrinsics.areEqual(this.hash, that.hash)) return false;
        if (!Intrinsics.areEqual(this.caip2, that.caip2)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines transactionId, hash and then caip2's value with a multiplier of 31. For
        // example, hashes 1, 2 and 3 give (1*31 + 2)*31 + 3 = 1026.
        return this.caip2.value.hashCode() + ((this.transactionId.hashCode() * 31) + this.hash.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // caip2 is appended through its own toString after the two strings.
        StringBuilder sb = new StringBuilder("WalletApiEthereumSendTransactionRpcResponseData(transactionId=" + this.transactionId + ", hash=" + this.hash + ", caip2=");
        sb.append(this.caip2);
        sb.append(")");
        return sb.toString();
    }

    public WalletApiEthereumSendTransactionRpcResponseData(int seen, String transactionId, String hash, Caip2 caip2) {
        // Bits 0, 1 and 2 mark transactionId, hash and caip2, and all three are required, so the
        // mask must equal 7. For seen 5 (hash missing), 5 & 7 is 5, and the missing-field
        // exception is thrown with 7 as the required mask.
        if ((seen & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, WalletApiEthereumSendTransactionRpcResponseDataSerializer.instance.getDescriptor());
            throw null;
        }
        this.transactionId = transactionId;
        this.hash = hash;
        this.caip2 = caip2;
    }
}
