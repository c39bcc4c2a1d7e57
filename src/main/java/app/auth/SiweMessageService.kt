/*
 * Builds sign-in messages for Ethereum or Solana wallets and submits the signed ones.
 * generateMessage and generateSiwsMessage fetch a nonce from AuthApi and embed it in the text the
 * wallet signs. The login and link methods send that message and its signature as a JSON body to
 * SessionManager. variant picks the access-token kind and the unlink identifier, while the
 * generate method that is called fixes the chain named in the message.
 */
package app.auth

import account.model.AccessTokenKind
import account.model.AuthApi
import account.model.AuthUser
import account.model.SessionManager
import api.toResult
import app.account.SiweIdentifier
import app.account.SiwsIdentifier
import java.time.Instant
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import logging.AuthLogger
import siwe.AuthMetadata
import siwe.SiweParams
import siws.SiwsRequest

/**
 * Sign-In-With-Ethereum ([variant] 0) or Sign-In-With-Solana (any other variant): builds the
 * message the wallet signs, with a nonce from the server, then logs in or links with the signed
 * message, or unlinks a wallet address.
 */
class SiweMessageService(
    private val api: AuthApi,
    private val internalAuthManager: SessionManager,
    private val logger: AuthLogger,
    private val variant: Int,
) {
    /**
     * Computed from variant on each read: 0 gives SIWE and any other value gives SIWS. All four
     * login and link methods use it, so siweLogin on a non-zero variant still sends SIWS.
     */
    private val loginMethod: AccessTokenKind
        get() = if (variant == 0) AccessTokenKind.SIWE else AccessTokenKind.SIWS

    /** The EIP-4361 message for [params]. */
    suspend fun generateMessage(params: SiweParams): Result<String> {
        // A failed nonce request is logged and returned as the same failure, and no message is
        // built. On success only the response's nonce is kept.
        val nonce = api.initSiwe(params.walletAddress).toResult().getOrElse {
            logger.error("SIWE: Failed to get a nonce - ${it.message}")
            return Result.failure(it)
        }.nonce
        return Result.success(
            message(params.appDomain, "Ethereum", params.walletAddress, params.appUri, params.chainId, nonce)
        )
    }

    /** The Sign-In-With-Solana message for [request]. */
    suspend fun generateSiwsMessage(request: SiwsRequest): Result<String> {
        val nonce = api.initSiws(request.walletAddress).toResult().getOrElse {
            logger.error("SIWS: Failed to get a nonce - ${it.message}")
            return Result.failure(it)
        }.nonce
        // The chainId argument is null, so Solana messages have no Chain ID line.
        return Result.success(message(request.appDomain, "Solana", request.walletAddress, request.appUri, null, nonce))
    }

    /**
     * params is not put into the body; only the message, the signature and the metadata fields are
     * sent.
     */
    suspend fun siweLogin(message: String, signature: String, params: SiweParams, metadata: AuthMetadata?): Result<AuthUser> =
        internalAuthManager.authenticate(loginMethod, body(message, signature, metadata))

    suspend fun siweLink(message: String, signature: String, params: SiweParams, metadata: AuthMetadata?): Result<AuthUser> =
        internalAuthManager.link(loginMethod, body(message, signature, metadata))

    suspend fun signInWithSolana(message: String, signature: String, request: SiwsRequest, metadata: AuthMetadata?): Result<AuthUser> =
        internalAuthManager.authenticate(loginMethod, body(message, signature, metadata))

    suspend fun siwsLink(message: String, signature: String, request: SiwsRequest, metadata: AuthMetadata?): Result<AuthUser> =
        internalAuthManager.link(loginMethod, body(message, signature, metadata))

    /** Unlinks the wallet [address] from the signed-in user. */
    suspend fun unlinkAccount(address: String): Result<AuthUser> =
        internalAuthManager.unlink(if (variant == 0) SiweIdentifier(address) else SiwsIdentifier(address))

    /**
     * wallet_client_type and connector_type are added only when metadata and that field are
     * non-null, so a null metadata sends just the message and the signature.
     */
    private fun body(message: String, signature: String, metadata: AuthMetadata?): JsonObject =
        buildJsonObject {
            put("message", message)
            put("signature", signature)
            metadata?.walletClientType?.let { put("wallet_client_type", it) }
            metadata?.connectorType?.let { put("connector_type", it) }
        }

    private fun message(domain: String, chain: String, address: String, uri: String, chainId: String?, nonce: String): String =
        buildString {
            // With chain Ethereum and chainId 1, the text has the header line, the address, a
            // blank line, the fixed statement, a blank line, then the URI, Version, Chain ID: 1,
            // Nonce and Issued At lines.
            append("$domain wants you to sign in with your $chain account:\n")
            append("$address\n\n")
            append("By signing, you are proving you own this wallet and logging in. This does not initiate a transaction or cost any fees.\n\n")
            append("URI: $uri\n")
            append("Version: 1\n")
            if (chainId != null) append("Chain ID: $chainId\n")
            append("Nonce: $nonce\n")
            // Issued At is the current instant in the ISO-8601 UTC form of Instant.toString, so
            // the text depends on when it is built, even for the same nonce.
            append("Issued At: ${Instant.now()}")
        }
}
