package wallet.webview

/** Builds a request envelope for the wallet page. */
fun <T> IFrameRequest(id: String, event: PrivyIFrameEvent, data: T): PrivyIFrameRequest<T> =
    PrivyIFrameRequest(id, event, data)

/** Result of a page request whose success reply carries data of type T. */
typealias IframeResponse<T> = RpcResult
