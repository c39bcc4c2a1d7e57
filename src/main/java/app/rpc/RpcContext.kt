package app.rpc

/** The wallet and chain a wallet-API RPC call is made for. */
data class RpcContext(
    val walletId: String?,
    val chainId: String?,
)
