/*
 * Holds one Solana message-signing request as its params object, with equality, hashing and text
 * based on that one field. The mask constructor serves decoding and refuses input in which params
 * was not seen. The other constructor takes params directly.
 */
package app.wallet.request;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.solana.rpc.WalletApiSolanaSignMessageRpcParams;

/**
 * Solana "signMessage" request carrying the Base64 message as "params".
 */
public final class SignMessage extends WalletRequest {
    public static final SignMessageCompanion Companion = new SignMessageCompanion();
    public final WalletApiSolanaSignMessageRpcParams params;

    // Used by the serializer; bit 0 of mask tells that "params" was decoded.
    public SignMessage(int mask, WalletApiSolanaSignMessageRpcParams params) {
        super();
        // throwMissingFieldException always throws here; the throw null after it only ends the
        // branch for flow analysis.
        if (1 != (mask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, SignMessageSerializer.instance.getDescriptor());
            throw null;
        }
        this.params = params;
    }

    public SignMessage(WalletApiSolanaSignMessageRpcParams params) {
        super();
        this.params = params;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignMessage)) {
            return false;
        }
        // areEqual is null-aware, so two requests with null params compare equal.
        return Intrinsics.areEqual(this.params, ((SignMessage) obj).params);
    }

    public final int hashCode() {
        // Calls params.hashCode directly, so this needs non-null params.
        return this.params.hashCode();
    }

    public final String toString() {
        return "SignMessage(params=" + this.params + ")";
    }
}
