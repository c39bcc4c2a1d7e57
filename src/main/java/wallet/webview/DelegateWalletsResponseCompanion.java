/*
 * Returns DelegateActionsConsentSerializer as the serializer for DelegateWalletsResponse, through
 * the Companion field.
 */
package wallet.webview;

import kotlinx.serialization.KSerializer;

public final class DelegateWalletsResponseCompanion {
    public final KSerializer serializer() {
        return DelegateActionsConsentSerializer.INSTANCE;
    }
}
