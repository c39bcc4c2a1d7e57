package wallet.ethereum.rpc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Wallet-API params of "personal_sign": the message and how it is encoded.
 */
@Serializable
data class WalletApiEthereumPersonalSignRpcParams(
    val data: String,
    val encoding: MessageEncoding
)

/**
 * Gives the Java request serializers the generated serializer under the name they use.
 */
object WalletApiEthereumPersonalSignRpcParamsSerializer {
    @JvmField
    val instance: KSerializer<WalletApiEthereumPersonalSignRpcParams> = WalletApiEthereumPersonalSignRpcParams.serializer()
}
