package wallet.solana.rpc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Wallet-API params of the Solana "signMessage" request: the Base64 message.
 */
public final class WalletApiSolanaSignMessageRpcParams {
    /**
     * The direct constructor can leave this null. equals copes with that, but hashCode does not.
     */
    public final String message;

    /**
     * Direct constructor; it does no checks, so null is stored as given.
     */
    public WalletApiSolanaSignMessageRpcParams(String message) {
        this.message = message;
    }

    /**
     * Used by the serializer. Every bit of seen must be set (one per field); otherwise this
     * throws MissingFieldException naming the absent field.
     */
    public WalletApiSolanaSignMessageRpcParams(int seen, String message) {
        // Only bit 0 is tested, because there is one field. For example, seen = 1 passes and seen
        // = 0 throws.
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, WalletApiSolanaSignMessageRpcParamsSerializer.instance.getDescriptor());
            // Never reached, because the call above always throws.
            throw null;
        }
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WalletApiSolanaSignMessageRpcParams)) return false;
        WalletApiSolanaSignMessageRpcParams that = (WalletApiSolanaSignMessageRpcParams) other;
        // Intrinsics.areEqual treats two nulls as equal, so comparing unchecked instances never
        // throws here.
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws when a field is null, like the other wallet-API types.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the whole message text, so anything logged with this carries the full payload.
        return "WalletApiSolanaSignMessageRpcParams(message=" + this.message + ")";
    }
}
