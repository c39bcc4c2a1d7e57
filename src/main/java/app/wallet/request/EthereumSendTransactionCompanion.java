/*
 * Gives callers the single shared serializer for EthereumSendTransaction requests.
 */
package app.wallet.request;

import kotlinx.serialization.KSerializer;

public final class EthereumSendTransactionCompanion {
    public final KSerializer serializer() {
        return EthereumSendTransactionParamsSerializer.instance;
    }
}
