package wallet.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

/**
 * Builds an RPC success reply serializer for the given payload serializer.
 */
public final class WalletRpcResponse2Companion {
    /**
     * Each call builds a new serializer with its own descriptor for the given payload serializer.
     */
    public final KSerializer serializer(KSerializer kSerializer) {
        // A null payload serializer is rejected before anything is built.
        Intrinsics.checkNotNullParameter(kSerializer, "typeSerial0");
        return new WalletRpcResponseSerializer(kSerializer);
    }
}
