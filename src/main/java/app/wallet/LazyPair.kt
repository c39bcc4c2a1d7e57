package app.wallet

import app.rpc.EmbeddedWalletAccount
import app.rpc.OnDeviceRpcClient
import app.rpc.TeeRpcClient
import app.rpc.WalletRpcClient
import app.rpc.WalletType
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
            WalletType.TEE -> TeeRpcClient(tee.value as AppComponent)
            WalletType.ON_DEVICE -> OnDeviceRpcClient(onDevice.value as SolanaWallet)
        }

    /**
     * The creator of new wallets. New wallets are made by the wallet page; a TEE creator is used
     * only when the second half is one.
     */
    fun walletCreator(walletConfig: WalletConfig): WalletCreator =
        (onDevice.value as? WalletCreator) ?: (tee.value as WalletCreator)
}
