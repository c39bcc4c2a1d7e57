package app.wallet

import app.rpc.EmbeddedWalletAccount
import app.rpc.OnDeviceRpcClient
import app.rpc.TeeRpcClient
import app.rpc.WalletRpcClient
import app.rpc.WalletType
import accounts.TEE_RECOVERY_METHOD
import appconfig.WalletConfig
import wallet.rpc.AppComponent
import wallet.rpc.SolanaWallet

/**
 * Two lazily built collaborators of the wallet manager: [onDevice] serves wallets kept by the
 * wallet page, [tee] those kept by the wallet API. Used once for the RPC clients and once for the
 * wallet creators.
 */
class LazyPair(
    private val onDevice: Lazy<Any>,
    private val tee: Lazy<Any>,
) {
    /** The RPC client of [wallet], by where its keys live. */
    fun rpcClient(wallet: EmbeddedWalletAccount): WalletRpcClient =
        when (wallet.walletType) {
            // Only the matched side is built: reading tee.value leaves onDevice unbuilt. A
            // collaborator of another type throws ClassCastException here.
            WalletType.TEE -> TeeRpcClient(tee.value as AppComponent)
            // A new client is made on every call, around the one shared SolanaWallet.
            WalletType.ON_DEVICE -> OnDeviceRpcClient(onDevice.value as SolanaWallet)
        }

    /**
     * The creator of new wallets: the wallet API's (the second half) when the app keeps its wallets
     * on the server (wallet type "tee"), else the wallet page's.
     */
    fun walletCreator(walletConfig: WalletConfig): WalletCreator =
        if (walletConfig.walletType == TEE_RECOVERY_METHOD) tee.value as WalletCreator else onDevice.value as WalletCreator
}
