/*
 * Signs and broadcasts a Solana transaction with the current user's wallet whose address matches,
 * and reports the outcome through a Flutter method-channel result. Every path ends in one reply
 * call: a not-authenticated error, a missing-wallet error, the signer's success or failure, or a
 * caught exception.
 */
package app.auth3

import solana.wire.SolanaCluster.Devnet
import solana.wire.SolanaCluster.Mainnet
import solana.wire.SolanaCluster
import solana.wire.SolanaCluster.Testnet
import java.util.Locale
import a.errorCode
import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder
import io.flutter.plugin.common.MethodChannel
import solana.wire.SendOptions

internal suspend fun signAndSendSolanaTransaction(
    callback: MethodChannel.Result,
    chainId: String?,
    options: Map<String, Any>?,
    transaction: ByteArray,
    rpcUrl: String?,
    address: String
) {
    // Used whenever a signer failure or thrown exception carries no errorCode of its own.
    val fallbackError = "SOLANA_SIGN_AND_SEND_TRANSACTION_ERROR"
    try {
        val p = PrivyHolder.privy
        val currentUser = p.getUser()
        if (currentUser == null) {
            sendError(callback, "USER_NOT_AUTHENTICATED", "User is not authenticated.")
            return
        }
        // Exact string match on address; if several wallets share it, the first one wins.
        val wallet = currentUser.passkeys.firstOrNull { w ->
            w.address == address
        }
        if (wallet == null) {
            sendError(callback, "WALLET_NOT_FOUND", "No Solana wallet found for the user.")
            return
        }
        // Case-insensitive, so "DevNet" selects Devnet; a null or unrecognised chainId falls back
        // to Mainnet.
        val cluster: SolanaCluster = when (chainId?.lowercase(Locale.ROOT)) {
            "mainnet" -> Mainnet
            "devnet" -> Devnet
            "testnet" -> Testnet
            else -> Mainnet
        }
        // Null options stay null and are not converted.
        val sendOptions: SendOptions? = options?.let { optionsMap ->
            PrivyHolder.toSendOptions(optionsMap)
        }
        wallet.signer.signAndSendTransaction(
            transaction = transaction,
            cluster = cluster,
            rpcUrl = rpcUrl,
            options = sendOptions
        ).fold(
            onSuccess = { signatureBase64 -> sendSuccess(callback, signatureBase64) },
            onFailure = { error ->
                sendError(
                    callback,
                    error.errorCode ?: fallbackError,
                    error.message
                )
            }
        )
    } catch (exception: Exception) {
        sendError(
            callback,
            exception.errorCode ?: fallbackError,
            exception.message
        )
    }
}
