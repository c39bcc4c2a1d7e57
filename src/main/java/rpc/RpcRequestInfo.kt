package rpc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The request slot of an iframe RPC: what the wallet page is asked to do with the wallet. The
 * subclass is written under the "type" key.
 */
@Serializable
sealed class RpcRequestInfo {
    /**
     * Each subclass writes its own method name next to the "type" discriminator.
     */
    abstract val method: String
}

/** Bytes to sign, Base64-encoded. */
@Serializable
data class SigningParams(val message: String, val encoding: String)

/** A message signature over the given bytes. */
@Serializable
data class SigningRpcRequestInfo(
    override val method: String,
    val params: SigningParams,
) : RpcRequestInfo()

/** A serialized transaction, Base64-encoded. */
@Serializable
data class TransactionParams(val transaction: String, val encoding: String)

/** A transaction to sign. */
@Serializable
data class TransactionRpcRequestInfo(
    override val method: String,
    val params: TransactionParams,
) : RpcRequestInfo()

/** Any wallet RPC method with its params passed through as given. */
@Serializable
data class WalletRpcRequestInfo(
    override val method: String,
    val params: JsonElement?,
) : RpcRequestInfo()

/** Shared serializer instances, read from Java as INSTANCE. */
object SigningRpcRequestInfoSerializer : KSerializer<SigningRpcRequestInfo> by SigningRpcRequestInfo.serializer()

/**
 * These objects forward every call to the generated serializer, so they encode exactly as
 * serializer() does.
 */
object TransactionRpcRequestInfoSerializer : KSerializer<TransactionRpcRequestInfo> by TransactionRpcRequestInfo.serializer()

/**
 * params may be null here, unlike the typed signing and transaction params.
 */
object WalletRpcRequestInfoSerializer : KSerializer<WalletRpcRequestInfo> by WalletRpcRequestInfo.serializer()
