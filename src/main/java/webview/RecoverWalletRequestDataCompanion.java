package webview;

public final class RecoverWalletRequestDataCompanion {
    /**
     * Returns the shared serializer instance for this request type.
     */
    public final p4.a_2 serializer() {
        return RecoverWalletRequestDataSerializer.INSTANCE;
    }
}
