/*
 * Gives callers the single shared serializer for EthereumPersonalSign requests.
 */
package app.wallet.request;

import kotlinx.serialization.KSerializer;

public final class EthereumPersonalSignCompanion {
    public final KSerializer serializer() {
        return EthereumPersonalSignParamsSerializer.instance;
    }
}
