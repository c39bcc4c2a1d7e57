/*
 * Guards and runs signer changes on a wallet. Each public method first rejects wallets that are
 * not TEE or have no id. It then builds an action carrying this instance and the wallet id, and
 * hands the action to the session repository's runWithSession. On success the Result is mapped
 * only to add a log line, and a follow-up session lookup on the current user runs before that same
 * Result is returned. The session repository comes from serviceLazy, so it is first created when a
 * call gets past validation.
 */
package wallet.signer

import app.account.SessionRepository
import app.rpc.SignerConfig
import app.rpc.Wallet
import app.rpc.WalletType
import errors.HpkeException
import logging.AuthLogger
import utils.walletType

/**
 * Signer mutations that require a TEE wallet.
 */
internal class WalletSigners(
    val repository: Lazy<WalletsRepository>,
    val serviceLazy: Lazy<SessionRepository>,
    val logger: AuthLogger,
) {
    /**
     * Reads through the Lazy on each access; the wrapped repository is initialized once, on the
     * first read.
     */
    val service: SessionRepository get() = serviceLazy.value

    suspend fun addSigners(wallet: Wallet, signers: List<SignerConfig>): Result<Unit> {
        logger.debug("Add signers: Starting for wallet ${wallet.address} with ${signers.size} signer(s)")

        val walletId = wallet.id
        // Copying wallet.id into a local lets the null check smart-cast it to non-null for the
        // action below. A failed check returns before any session work.
        if (wallet.walletType != WalletType.TEE || walletId == null) {
            logger.error("addSigners requires a TEE wallet.")
            return Result.failure(HpkeException("addSigners requires a TEE wallet.", false))
        }
        // An empty list fails here, so the action never runs with zero signers.
        if (signers.isEmpty()) {
            logger.error("At least one signer is required.")
            return Result.failure(HpkeException("At least one signer is required.", false))
        }

        logger.debug("Add signers: Adding signers ${signers.map { it.signerId }} to wallet $walletId")
        val action = AddSignersAction(this, walletId, signers)
        val result = service.runWithSession(action)
            .map {
                logger.debug("Add signers: Successfully added ${signers.size} signer(s) to wallet $walletId")
            }
        // Follow-up call on the current user, if any; its result is not used.
        service.getUserIfAuthenticated()?.getSession()
        // The follow-up lookup runs whether or not the action succeeded, and the action's own
        // Result is returned either way.
        return result
    }

    suspend fun removeSigner(wallet: Wallet, signerId: String): Result<Unit> {
        logger.debug("Remove signer: Starting for wallet ${wallet.address} with signer $signerId")

        val walletId = wallet.id
        if (wallet.walletType != WalletType.TEE || walletId == null) {
            logger.error("removeSigner requires a TEE wallet.")
            return Result.failure(HpkeException("removeSigner requires a TEE wallet.", false))
        }

        val action = RemoveSignerAction(this, walletId, signerId)
        val result = service.runWithSession(action)
            .map {
                logger.debug("Remove signer: Successfully removed signer $signerId from wallet $walletId")
            }
        // Follow-up call on the current user, if any; its result is not used.
        service.getUserIfAuthenticated()?.getSession()
        return result
    }

    suspend fun removeAllSigners(wallet: Wallet): Result<Unit> {
        logger.debug("Remove all signers: Starting for wallet ${wallet.address}")

        val walletId = wallet.id
        if (wallet.walletType != WalletType.TEE || walletId == null) {
            logger.error("removeAllSigners requires a TEE wallet.")
            return Result.failure(HpkeException("removeAllSigners requires a TEE wallet.", false))
        }

        val action = RemoveAllSignersAction(this, walletId)
        val result = service.runWithSession(action)
            .map {
                logger.debug("Remove all signers: Successfully removed all signers from wallet $walletId")
            }
        // Follow-up call on the current user, if any; its result is not used.
        service.getUserIfAuthenticated()?.getSession()
        return result
    }
}
