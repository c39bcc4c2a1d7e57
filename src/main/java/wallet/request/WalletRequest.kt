package wallet.request

import kotlinx.serialization.json.JsonElement

/** A generic wallet RPC request: the method name and its params as given. */
data class WalletRequest(val method: String, val params: JsonElement?)

/** The wallet page's answer to a WalletRequest: the method and its result text. */
data class WalletRequestResponse(val method: String, val data: String)
