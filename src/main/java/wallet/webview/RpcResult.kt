package wallet.webview

/**
 * Outcome of one iframe request: the decoded success reply, or the error type and message.
 */
sealed class RpcResult

/**
 * Holds the decoded reply; its concrete subtype follows the event.
 */
data class SuccessResult(val value: WalletResponse) : RpcResult()

data class ErrorInfo(val type: String, val message: String) : RpcResult()
