package solana.wire

import app.rpc.RpcRequest
import app.rpc.SignerConfig
import app.rpc.Wallet
import wallet.signer.WalletSigners

/** An embedded Solana wallet of the user, with its signer. */
class EmbeddedWallet internal constructor(
    override val info: RpcRequest,
    private val signerFactory: (RpcRequest) -> SolanaWalletFactory,
    private val signers: WalletSigners,
    private val config: Any?,
) : Wallet {
    /** The wallet's signer, built on first use. */
    val signer: SolanaWalletFactory by lazy { signerFactory(info) }

    override suspend fun addSigners(signers: List<SignerConfig>): Result<Unit> = this.signers.addSigners(this, signers)

    override suspend fun removeSigner(signerId: String): Result<Unit> = signers.removeSigner(this, signerId)

    override suspend fun removeAllSigners(): Result<Unit> = signers.removeAllSigners(this)
}
