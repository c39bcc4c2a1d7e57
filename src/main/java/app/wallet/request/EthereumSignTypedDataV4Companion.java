/*
 * Gives callers the single shared serializer for EthereumSignTypedDataV4 requests.
 */
package app.wallet.request;

import kotlinx.serialization.KSerializer;

public final class EthereumSignTypedDataV4Companion {
    public final KSerializer serializer() {
        return EthereumSignTypedDataV4ParamsSerializer.instance;
    }
}
