package wallet.webview;

import serialization.KSerializer;

/**
 * Hands out the shared serializer for ClearMfaResponse.
 */
public final class ClearMfaResponseCompanion {
    public final KSerializer serializer() {
        return ClearMfaResponseSerializer.INSTANCE;
    }
}
