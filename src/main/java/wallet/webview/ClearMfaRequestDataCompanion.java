package wallet.webview;

/**
 * Hands out the shared serializer for ClearMfaRequestData.
 */
public final class ClearMfaRequestDataCompanion {
    public final p4.a_2 serializer() {
        return ClearMfaRequestDataSerializer.INSTANCE;
    }
}
