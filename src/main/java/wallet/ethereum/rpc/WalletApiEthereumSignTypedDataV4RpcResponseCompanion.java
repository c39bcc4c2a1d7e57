/*
 * Returns the shared serializer singleton for the typed-data signing response.
 */
package wallet.ethereum.rpc;

import kotlinx.serialization.KSerializer;

public final class WalletApiEthereumSignTypedDataV4RpcResponseCompanion {
    public final KSerializer serializer() {
        return WalletApiEthereumSignTypedDataV4RpcResponseSerializer.instance;
    }
}
