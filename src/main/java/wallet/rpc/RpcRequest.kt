package wallet.rpc

/** A wallet RPC request (method and params) sent through the wallet page. */
typealias RpcRequest = rpc.WalletRpcRequestInfo
