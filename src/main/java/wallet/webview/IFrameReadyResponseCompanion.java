/*
 * Returns the single IFrameReadyResponse serializer, reachable through the class's Companion
 * field.
 */
package wallet.webview;

import kotlinx.serialization.KSerializer;

public final class IFrameReadyResponseCompanion {
    public final KSerializer serializer() {
        return IFrameReadyResponseSerializer.INSTANCE;
    }
}
