/*
 * Returns the one shared serializer instance for PrivyIFrameErrorResponse.
 */
package wallet.webview;

import kotlinx.serialization.KSerializer;

public final class PrivyIFrameErrorResponseCompanion {
    public final KSerializer serializer() {
        return PrivyIFrameErrorResponseSerializer.INSTANCE;
    }
}
