/*
 * Returns the shared serializer singleton for the sign-transaction response data.
 */
package wallet.ethereum.rpc;

import kotlinx.serialization.KSerializer;

public final class WalletApiEthereumSignTransactionRpcResponseDataCompanion {
    public final KSerializer serializer() {
        return WalletApiEthereumSignTransactionRpcResponseDataSerializer.instance;
    }
}
