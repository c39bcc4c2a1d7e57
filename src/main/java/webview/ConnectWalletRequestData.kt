package webview

import kotlinx.serialization.Serializable
import wallet.webview.EmbeddedWalletAccountData

/** Data of the connect event: whose wallet (the session's access token) and which wallet. */
@Serializable
data class ConnectWalletRequestData(
    val walletId: String,
    val embeddedWallet: EmbeddedWalletAccountData,
)
