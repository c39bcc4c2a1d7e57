/*
 * Adds signers to one of the signed-in user's wallets and reports the outcome on a Flutter method
 * channel result. The wallet is found by address, each signer map becomes a SignerConfig, and the
 * result or any thrown exception is sent back as success with null or as an error code.
 */
package app.auth3

import a.errorCode
import app.rpc.SignerConfig
import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder
import io.flutter.plugin.common.MethodChannel

suspend fun addSignersCoroutine(
    promise: MethodChannel.Result,
    signers: List<Map<String?, Any?>>,
    walletAddress: String,
) {
    try {
        val user = PrivyHolder.privy.getUser()
        // With no user there are no wallets to search, so the call replies once and stops.
        if (user == null) {
            sendError(promise, "USER_NOT_AUTHENTICATED", "User is not authenticated.")
            return
        }

        // Look in the second wallet list only when the first has no match.
        val wallet = user.wallets.find { it.address == walletAddress }
            ?: user.passkeys.find { it.address == walletAddress }

        if (wallet == null) {
            sendError(promise, "WALLET_NOT_FOUND", "No wallet found for the given address.")
            return
        }

        // A missing or non-string signer_id makes the cast throw, which the catch below reports; a
        // missing or non-list override_policy_ids becomes null.
        val signerRequests = signers.map { signer ->
            val signerId = signer["signer_id"] as String
            val overridePolicyIds = signer["override_policy_ids"] as? List<String>
            SignerConfig(signerId, overridePolicyIds)
        }

        val result = wallet.addSigners(signerRequests)

        result.fold(
            onSuccess = { sendSuccess(promise, null) },
            onFailure = { failure ->
                val failureCode = failure.errorCode
                sendError(promise, failureCode ?: "ADD_SIGNERS_ERROR", failure.message, null)
            }
        )
    } catch (error: Exception) {
        // The error uses the exception's errorCode when one is present and ADD_SIGNERS_ERROR
        // otherwise, as in the onFailure branch.
        val code = error.errorCode
        sendError(promise, code ?: "ADD_SIGNERS_ERROR", error.message, null)
    }
}
