/*
 * Returns the shared serializer singleton for the send-transaction response data.
 */
package wallet.ethereum.rpc;

import kotlinx.serialization.KSerializer;

public final class WalletApiEthereumSendTransactionRpcResponseDataCompanion {
    public final KSerializer serializer() {
        return WalletApiEthereumSendTransactionRpcResponseDataSerializer.instance;
    }
}
