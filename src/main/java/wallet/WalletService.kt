/*
 * Creates TEE wallets and changes their signers through WalletApiClient. Each of the four create
 * methods calls create with either "ethereum" or "solana", which posts to the wallets endpoint and
 * yields the new address. Each signer change builds a JSON body and passes it to update, which
 * PATCHes wallets/{id}. Both helpers log failures and return the client's Result unchanged, so
 * callers see the same failure.
 */
package wallet

import account.model.InternalAuthSession
import app.rpc.SignerConfig
import app.rpc.WalletTarget
import app.wallet.WalletCreator
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import logging.AuthLogger
import wallet.api.WalletApiClient

/**
 * TEE wallets: their creation (`POST wallets`, one wallet per chain type) and their signer changes,
 * sent to the wallet API as updates of the wallet.
 */
class WalletService(
    private val walletApiClient: WalletApiClient,
    private val logger: AuthLogger,
) : WalletCreator {
    /**
     * The session comes from the wallet API client's signer bridge.
     */
    override suspend fun currentSession(): Result<InternalAuthSession> = walletApiClient.session()

    override suspend fun createEthereumWallet(accessToken: String, solanaAddress: String): Result<String> = create("ethereum")

    override suspend fun createSolanaWallet(accessToken: String, ethereumAddress: String): Result<String> = create("solana")

    override suspend fun createAdditionalEthereumWallet(accessToken: String, index: Int, walletTarget: WalletTarget): Result<String> =
        create("ethereum")

    override suspend fun createAdditionalSolanaWallet(accessToken: String, index: Int, walletTarget: WalletTarget): Result<String> =
        create("solana")

    /**
     * Logs the outcome and returns the client's Result unchanged; on success it holds the address
     * read from the reply's "address" field.
     */
    private suspend fun create(chainType: String): Result<String> =
        walletApiClient.createWallet(chainType)
            .onSuccess { logger.info("Newly created $chainType wallet address: $it") }
            .onFailure { logger.error("Error creating $chainType wallet: ${it.message}") }

    /** Adds [signers] to the wallet: `PATCH wallets/{id} {"additional_signers":[…]}`. */
    suspend fun addSigners(walletId: String, signers: List<SignerConfig>): Result<Unit> =
        update(walletId, JsonObject(mapOf("additional_signers" to Json.encodeToJsonElement(signers))))

    /** Removes one signer: `PATCH wallets/{id} {"remove_signers":[{"signer_id"}]}`. */
    suspend fun removeSigner(walletId: String, signerId: String): Result<Unit> =
        update(walletId, JsonObject(mapOf("remove_signers" to JsonArray(listOf(JsonObject(mapOf("signer_id" to JsonPrimitive(signerId))))))))

    /** Removes every signer: `PATCH wallets/{id} {"additional_signers":[]}`. */
    suspend fun removeAllSigners(walletId: String): Result<Unit> =
        update(walletId, JsonObject(mapOf("additional_signers" to JsonArray(emptyList()))))

    /**
     * Only failures are logged; callers get Unit on success because updateWallet discards the
     * reply body.
     */
    private suspend fun update(walletId: String, body: JsonObject): Result<Unit> =
        walletApiClient.updateWallet(walletId, body)
            .onFailure { logger.error("Wallet $walletId update failed: ${it.message}") }
}
