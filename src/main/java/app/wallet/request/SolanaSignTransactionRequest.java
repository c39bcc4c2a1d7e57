/*
 * Holds one Solana transaction-signing request as its params object, with equality, hashing and
 * text based on that one field. The mask constructor is called by
 * SolanaSignTransactionRequestSerializer after decoding and fails when params was not seen. The
 * other constructor takes params directly for requests built in code.
 */
package app.wallet.request;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.solana.rpc.WalletApiSolanaSignTransactionRpcParams;

/**
 * Solana "signTransaction" request carrying the Base64 transaction as "params".
 */
public final class SolanaSignTransactionRequest extends WalletRequest {
    public final WalletApiSolanaSignTransactionRpcParams params;

    // Used by the serializer; bit 0 of mask tells that "params" was decoded.
    public SolanaSignTransactionRequest(int mask, WalletApiSolanaSignTransactionRpcParams params) {
        super();
        // A clear bit 1 means the input had no params; the helper throws a missing-field error
        // naming this descriptor.
        if (1 != (mask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, SolanaSignTransactionRequestSerializer.instance.getDescriptor());
            throw null;
        }
        this.params = params;
    }

    public SolanaSignTransactionRequest(WalletApiSolanaSignTransactionRpcParams params) {
        super();
        this.params = params;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolanaSignTransactionRequest)) {
            return false;
        }
        // Null-aware comparison, so two requests holding null params are equal.
        return Intrinsics.areEqual(this.params, ((SolanaSignTransactionRequest) obj).params);
    }

    public final int hashCode() {
        // Dereferences params directly, so hashing needs non-null params, unlike equals.
        return this.params.hashCode();
    }

    public final String toString() {
        return "SolanaSignTransactionRequest(params=" + this.params + ")";
    }
}
