/*
 * Hands out the one shared serializer for the secp256k1 signing params, so every caller gets the
 * same instance.
 */
package wallet.ethereum.rpc;

import kotlinx.serialization.KSerializer;

public final class WalletApiEthereumSecp256k1SignRpcParamsCompanion {
    public final KSerializer serializer() {
        return WalletApiEthereumSecp256k1SignRpcParamsSerializer.instance;
    }
}
