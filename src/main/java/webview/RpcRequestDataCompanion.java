/*
 * Returns the shared RpcRequestDataSerializer INSTANCE as RpcRequestData's serializer, reached
 * through RpcRequestData.Companion.
 */
package webview;

import kotlinx.serialization.KSerializer;

public final class RpcRequestDataCompanion {
    public final KSerializer serializer() {
        return RpcRequestDataSerializer.INSTANCE;
    }
}
