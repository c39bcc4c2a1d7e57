/*
 * Gives callers the single shared serializer for EthereumSecp256k1Sign requests.
 */
package app.wallet.request;

import kotlinx.serialization.KSerializer;

public final class EthereumSecp256k1SignCompanion {
    public final KSerializer serializer() {
        return EthereumSecp256k1SignParamsSerializer.instance;
    }
}
