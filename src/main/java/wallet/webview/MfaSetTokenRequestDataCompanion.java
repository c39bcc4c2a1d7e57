package wallet.webview;

import serialization.Serializer;

public final class MfaSetTokenRequestDataCompanion {
    /**
     * Returns the single shared serializer instance.
     */
    public final Serializer serializer() {
        return MfaSetTokenRequestDataSerializer.INSTANCE;
    }
}
