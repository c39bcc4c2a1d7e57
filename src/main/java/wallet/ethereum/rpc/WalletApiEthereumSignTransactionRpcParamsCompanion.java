/*
 * Returns the shared serializer singleton for the sign-transaction parameters.
 */
package wallet.ethereum.rpc;

import kotlinx.serialization.KSerializer;

public final class WalletApiEthereumSignTransactionRpcParamsCompanion {
    public final KSerializer serializer() {
        return WalletApiEthereumSignTransactionRpcParamsSerializer.instance;
    }
}
