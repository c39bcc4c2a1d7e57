/*
 * Gives callers the single shared serializer for EthereumSignTransaction requests.
 */
package app.wallet.request;

import kotlinx.serialization.KSerializer;

public final class EthereumSignTransactionCompanion {
    public final KSerializer serializer() {
        return EthereumSignTransactionParamsSerializer.instance;
    }
}
