/*
 * Returns the one shared serializer object for CreateAdditionalWalletRequestData.
 */
package webview;

import kotlinx.serialization.KSerializer;

public final class CreateAdditionalWalletRequestDataCompanion {
    public final KSerializer serializer() {
        return CreateAdditionalWalletRequestDataSerializer.INSTANCE;
    }
}
