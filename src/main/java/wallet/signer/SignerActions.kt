package wallet.signer

import account.model.InternalAuthSession
import app.rpc.SignerConfig
import wallet.WalletService
import wallet.api.WalletApiClient

/** The wallet-API facade the signer actions go through. */
typealias WalletsRepository = WalletService

/**
 * The wallet-API facade of [WalletSigners.repository]. The container may hand over the bare
 * wallet-API client instead; it is then wrapped here with the signers' logger.
 */
internal fun WalletSigners.walletsRepository(): WalletsRepository {
    // This cast is unchecked. A repository that is not a Lazy fails here with ClassCastException,
    // and reading value runs the Lazy's initializer on first use.
    @Suppress("UNCHECKED_CAST")
    val value: Any = (repository as Lazy<Any>).value
    // A value that is neither a WalletService nor a WalletApiClient throws ClassCastException. For
    // a bare client, each call builds a new WalletService.
    return value as? WalletService ?: WalletService(value as WalletApiClient, logger)
}

/** Adds signers to a TEE wallet within the current session. */
internal class AddSignersAction(
    private val owner: WalletSigners,
    private val walletId: String,
    private val signers: List<SignerConfig>,
) : suspend (InternalAuthSession) -> Result<Unit> {
    /**
     * The session is unused here. It only gives the action the shape the session runner expects.
     */
    override suspend fun invoke(session: InternalAuthSession): Result<Unit> =
        owner.walletsRepository().addSigners(walletId, signers)
}

/** Removes one signer from a TEE wallet within the current session. */
internal class RemoveSignerAction(
    private val owner: WalletSigners,
    private val walletId: String,
    private val signerId: String,
) : suspend (InternalAuthSession) -> Result<Unit> {
    override suspend fun invoke(session: InternalAuthSession): Result<Unit> =
        owner.walletsRepository().removeSigner(walletId, signerId)
}

/** Removes every signer from a TEE wallet within the current session. */
internal class RemoveAllSignersAction(
    private val owner: WalletSigners,
    private val walletId: String,
) : suspend (InternalAuthSession) -> Result<Unit> {
    override suspend fun invoke(session: InternalAuthSession): Result<Unit> =
        owner.walletsRepository().removeAllSigners(walletId)
}
