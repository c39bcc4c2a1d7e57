/*
 * Creates primary and additional Ethereum and Solana wallets through a web view manager and
 * returns each new address as a Result. Before any request, every method connects the embedded
 * wallet when the connector reports one, and returns that failure if connecting fails. Primary
 * creations send an IFrameRequest with a fresh UUID id, a 60-second timeout and mfaEnabled set,
 * decoding the JSON payload into a typed response. Additional creations call
 * createAdditionalFactor with a chain name and an index. In every path, ErrorInfo is logged and
 * returned as an AuthException failure, while SuccessResult is cast to the expected response type
 * to read the address.
 */
package app.wallet

import app.rpc.WalletTarget
import app.account.AuthException
import java.util.UUID
import kotlin.time.Duration.Companion.seconds
import kotlinx.serialization.KSerializer
import logging.AuthLogger
import webview.CreateEthereumWalletRequestData
import webview.CreateSolanaWalletRequestData
import webview.WebViewManager
import wallet.webview.CreateAdditionalWalletResponse
import wallet.webview.CreateEthereumWalletResponse
import wallet.webview.CreateSolanaWalletResponse
import wallet.webview.CreateSolanaWalletSerializer
import wallet.webview.CreateWalletResponseSerializer
import wallet.webview.ErrorInfo
import wallet.webview.PrivyIFrameEvent as IFrameEvent
import wallet.webview.IFrameRequest
import wallet.webview.SuccessResult
import wallet.webview.WalletConnector

/**
 * Concrete implementation of WalletCreator that uses a WebViewManager for operations.
 */
class WebViewWalletCreator(
    private val walletService: WebViewManager,
    private val logger: AuthLogger,
    private val webViewWalletConnector: WalletConnector
) : WalletCreator {

    /**
     * Passes straight through to the connector; no embedded wallet connection or web view request
     * happens here.
     */
    override suspend fun currentSession() = webViewWalletConnector.getAuthenticatedUser()

    override suspend fun createAdditionalEthereumWallet(accessToken: String, index: Int, walletTarget: WalletTarget): Result<String> {
        // Comparing with true treats a null answer like false, so no connection is attempted.
        // Because onFailure is inline, the return inside its lambda exits this whole function, so
        // no creation request is sent after a failed connection.
        if (webViewWalletConnector.hasEmbeddedWallet() == true) {
            // If we have an embedded wallet, we need to connect it first.
            webViewWalletConnector.connectEmbeddedWallet().onFailure { return Result.failure(it) }
        }
        // Sends the chain name "ethereum" with the target's ethereumAddress, id and index; the
        // Solana variant sends walletTarget.address instead of ethereumAddress.
        return when (val response = walletService.createAdditionalFactor(accessToken, "ethereum",walletTarget.ethereumAddress,  walletTarget.id,  index)) {
            is ErrorInfo -> {
                logger.error("Error creating additional ethereum wallet: ${response.message}")
                Result.failure(AuthException(response.message))
            }

            is SuccessResult -> {
                // The as cast throws ClassCastException if the success value is another type, so
                // that case escapes as an exception rather than a Result.failure.
                val ethereumAddress =
                    (response.value as CreateAdditionalWalletResponse).data.address
                logger.info("Newly created ethereum wallet address: $ethereumAddress")
                Result.success(ethereumAddress)
            }
        }
    }

    override suspend fun createEthereumWallet(accessToken: String, solanaAddress: String): Result<String> {
        if (webViewWalletConnector.hasEmbeddedWallet() == true) {
            // If we have an embedded wallet, we need to connect it first.
            webViewWalletConnector.connectEmbeddedWallet().onFailure { return Result.failure(it) }
        }

        // Each call builds its own random id for the IFrameRequest sent below.
        val requestId = UUID.randomUUID().toString().lowercase()
        // The successMapper decodes the raw JSON payload with CreateWalletResponseSerializer, cast
        // to the Ethereum response type, so the SuccessResult value below is expected to be a
        // CreateEthereumWalletResponse.
        val rpcResult = walletService.executeRpc(
            request = IFrameRequest(
                id = requestId,
                event = IFrameEvent.CreateEthereumWallet,
                data = CreateEthereumWalletRequestData(
                    accessToken,
                    solanaAddress
                )
            ),
            timeout = 60.seconds,
            successMapper = { payload ->
                jsonParser.decodeFromJsonElement(CreateWalletResponseSerializer.INSTANCE as KSerializer<CreateEthereumWalletResponse>, payload)
            },
            mfaEnabled = true
        )
        // The ErrorInfo message is both logged and reused as the AuthException message returned to
        // the caller.
        return when (rpcResult) {
            is ErrorInfo -> {
                logger.error("Error creating Ethereum wallet: ${rpcResult.message}")
                Result.failure(AuthException(rpcResult.message))
            }

            is SuccessResult -> {
                val ethereumAddress =
                    (rpcResult.value as CreateEthereumWalletResponse).data.address
                logger.info("Newly created Ethereum wallet address: $ethereumAddress")
                Result.success(ethereumAddress)
            }
        }
    }

    /**
     * Follows the same steps as createEthereumWallet, with the Solana event, request data and
     * serializer, and an extra log line before connecting.
     */
    override suspend fun createSolanaWallet(accessToken: String, ethereumAddress: String): Result<String> {
        if (webViewWalletConnector.hasEmbeddedWallet() == true) {
            // If we have an embedded wallet, we need to connect it first.
            logger.info("Primary wallet requires connection before creating wallet. Connecting first.")
            webViewWalletConnector.connectEmbeddedWallet().onFailure { return Result.failure(it) }
        }

        // A fresh id for this request, built the same way as in createEthereumWallet.
        val requestId = UUID.randomUUID().toString().lowercase()
        val rpcResult = walletService.executeRpc(
            request = IFrameRequest(
                id = requestId,
                event = IFrameEvent.CreateSolanaWallet,
                data = CreateSolanaWalletRequestData(
                    accessToken,
                    ethereumAddress
                )
            ),
            timeout = 60.seconds,
            successMapper = { payload ->
                jsonParser.decodeFromJsonElement(CreateSolanaWalletSerializer.INSTANCE as KSerializer<CreateSolanaWalletResponse>, payload)
            },
            mfaEnabled = true
        )
        return when (rpcResult) {
            is ErrorInfo -> {
                logger.error("Error creating Solana wallet: ${rpcResult.message}")
                Result.failure(AuthException(rpcResult.message))
            }

            is SuccessResult -> {
                // The Solana response carries the address in data.publicKey, not in data.address
                // as the Ethereum responses do.
                val solanaAddress = (rpcResult.value as CreateSolanaWalletResponse).data.publicKey
                logger.info("Newly created Solana wallet address: $solanaAddress")
                Result.success(solanaAddress)
            }
        }
    }

    /**
     * Mirrors createAdditionalEthereumWallet, with the chain name "solana" and
     * walletTarget.address in place of ethereumAddress.
     */
    override suspend fun createAdditionalSolanaWallet(accessToken: String, index: Int, walletTarget: WalletTarget): Result<String> {
        if (webViewWalletConnector.hasEmbeddedWallet() == true) {
            // If we have an embedded wallet, we need to connect it first.
            webViewWalletConnector.connectEmbeddedWallet().onFailure { return Result.failure(it) }
        }

        return when (val response = walletService.createAdditionalFactor(accessToken, "solana", walletTarget.address, walletTarget.id, index)) {
            is ErrorInfo -> {
                logger.error("Error creating additional solana wallet: ${response.message}")
                Result.failure(AuthException(response.message))
            }
            is SuccessResult -> {
                // Additional wallets of both chains decode to CreateAdditionalWalletResponse, so
                // the same cast and data.address field serve here.
                val solanaAddress = (response.value as CreateAdditionalWalletResponse).data.address
                // Unlike the Ethereum variant, this log line also includes walletTarget.id next to
                // the new address.
                logger.info("Successfully created additional solana wallet with ${walletTarget.id}: $solanaAddress")
                Result.success(solanaAddress)
            }
        }
    }
}
