package wallet.webview;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared serializer for SetMfaTokenResponse.
 */
public final class SetMfaTokenResponseCompanion {
    /**
     * Every call returns the same shared serializer instance.
     */
    public final KSerializer serializer() {
        return SetMfaTokenResponseSerializer.INSTANCE;
    }
}
