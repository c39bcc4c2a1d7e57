package app.link

import app.rpc.RpcRequest
import app.rpc.SignerConfig
import app.rpc.Wallet
import k3.LinkedAccountFactory
import wallet.signer.WalletSigners

/** An embedded Ethereum wallet of the user, with its EIP-1193 provider. */
class LinkedAccount internal constructor(
    override val info: RpcRequest,
    private val providerFactory: (RpcRequest) -> LinkedAccountFactory,
    private val signers: WalletSigners,
    private val config: Any?,
) : Wallet {
    /** The wallet's provider, built on first use. */
    val handler: LinkedAccountFactory by lazy { providerFactory(info) }

    /**
     * this.signers names the WalletSigners field, which the parameter shadows. The wallet passes
     * itself so the signer calls act on this wallet's identity.
     */
    override suspend fun addSigners(signers: List<SignerConfig>): Result<Unit> = this.signers.addSigners(this, signers)

    override suspend fun removeSigner(signerId: String): Result<Unit> = signers.removeSigner(this, signerId)

    override suspend fun removeAllSigners(): Result<Unit> = signers.removeAllSigners(this)
}
