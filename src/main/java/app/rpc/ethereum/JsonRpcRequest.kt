package app.rpc.ethereum

/** An EIP-1193 request to an embedded Ethereum wallet: the method and its params as given. */
data class JsonRpcRequest(
    val method: String,
    val params: List<Any?>,
)
