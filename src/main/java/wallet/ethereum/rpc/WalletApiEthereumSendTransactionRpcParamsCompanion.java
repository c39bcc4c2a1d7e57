/*
 * Returns the shared serializer singleton for the send-transaction parameters.
 */
package wallet.ethereum.rpc;

import kotlinx.serialization.KSerializer;

public final class WalletApiEthereumSendTransactionRpcParamsCompanion {
    public final KSerializer serializer() {
        return WalletApiEthereumSendTransactionRpcParamsSerializer.instance;
    }
}
