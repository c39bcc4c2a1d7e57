package app.rpc.ethereum

/** The answer to a [JsonRpcRequest]: the method and its result. */
data class RpcResponse(
    val method: String,
    val result: Any?,
) {
    /**
     * Another name for result; both always return the same value.
     */
    val data: Any? get() = result
}
