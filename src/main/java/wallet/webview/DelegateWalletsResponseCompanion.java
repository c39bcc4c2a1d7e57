package wallet.webview;

/**
 * Returns the consent serializer, which is the one registered for DelegateWalletsResponse.
 */
public final class DelegateWalletsResponseCompanion {
    public final p4.a_2 serializer() {
        return DelegateActionsConsentSerializer.INSTANCE;
    }
}
