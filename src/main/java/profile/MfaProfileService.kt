package profile

import api.toResult
import app.crypto.HpkeCipher
import app.crypto.UserSignerKey
import app.wallet.WalletHelper
import logging.AuthLogger

/**
 * Keeps the user-signer key: the stored key while it is valid, else a new one fetched HPKE-encrypted
 * to a fresh recipient key and stored. MFA enrollment changes and logout drop the stored key.
 */
class MfaProfileService(
    private val api: WalletHelper,
    private val cipherFactory: () -> HpkeCipher,
    private val keyStore: UserSignerKeyStore,
    private val logger: AuthLogger,
) {
    /**
     * The user-signer key for the session of [accessToken]: the stored one unless it expires within
     * [EXPIRY_MARGIN_MS], else a new one from the server.
     */
    suspend fun getUserSignerKey(accessToken: String): Result<UserSignerKey> {
        val stored = keyStore.loadUserSignerKey()
        // Times are epoch milliseconds; a key expiring in 30 s fails this check with the 60 s
        // margin and is refetched.
        if (stored != null && stored.expiresAtMs - EXPIRY_MARGIN_MS > System.currentTimeMillis()) {
            return Result.success(stored)
        }
        logger.debug("UserSigner: Fetching a new user signer key")
        return submitRequest(accessToken)
    }

    /** Fetches a new key for [accessToken], decrypts it with a fresh recipient key and stores it. */
    private suspend fun submitRequest(accessToken: String): Result<UserSignerKey> {
        // A new cipher per request, so only its key can decrypt this response.
        val cipher = cipherFactory()
        // On a failed request nothing is saved, and the previously stored key is left as it was.
        val response = api.authenticateWallet(accessToken, cipher.publicKeyBase64).toResult().getOrElse {
            logger.error("UserSigner: Failed to fetch the user signer key - ${it.message}")
            return Result.failure(it)
        }
        // A decryption failure is logged and returned the same way, and nothing is saved.
        val key = runCatching {
            UserSignerKey(cipher.decrypt(response.ciphertext, response.encapsulatedKey), response.expiresAt)
        }.getOrElse {
            logger.error("UserSigner: Failed to decrypt the user signer key - ${it.message}")
            return Result.failure(it)
        }
        // The key is saved only after it has been decrypted.
        keyStore.saveUserSignerKey(key)
        return Result.success(key)
    }

    /** Drops the stored key, so the next use fetches a new one. */
    suspend fun refresh() {
        logger.debug("UserSigner: Clearing the stored user signer key")
        keyStore.clearUserSignerKey()
    }

    /** Same as [refresh]. */
    suspend fun sync() = refresh()

    /** Same as [refresh]; called on logout. */
    suspend fun refreshNow() = refresh()

    private companion object {
        /** A key this close to its expiry is replaced rather than used. */
        const val EXPIRY_MARGIN_MS = 60_000L
    }
}
