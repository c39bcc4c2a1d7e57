package webview;

public final class CreateAdditionalWalletRequestDataCompanion {
    /**
     * Entry point used to look up this type's serializer.
     */
    public final p4.a_2 serializer() {
        return CreateAdditionalWalletRequestDataSerializer.INSTANCE;
    }
}
