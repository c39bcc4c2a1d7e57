package app.auth3

suspend fun addSignersCoroutine(
    promise: MethodResult,
    signers: List<Map<String?, Any?>>,
    walletAddress: String,
) {
    try {
        val user = PrivyHolder.privy.userManager.currentUser()
        if (user == null) {
            reject(promise, "USER_NOT_AUTHENTICATED", "User is not authenticated.")
            return
        }

        // Look in the second wallet list only when the first has no match.
        val wallet = user.wallets.find { it.address == walletAddress }
            ?: user.passkeys.find { it.address == walletAddress }

        // Rejects when neither wallet list has the address.
        if (wallet == null) {
            reject(promise, "WALLET_NOT_FOUND", "No wallet found for the given address.")
            return
        }

        // A missing or non-string signer_id throws while mapping; the catch below rejects the
        // whole call.
        val signerRequests = signers.map { signer ->
            val signerId = signer["signer_id"] as String
            // A missing or non-list value becomes null instead of failing.
            val overridePolicyIds = signer["override_policy_ids"] as? List<String>
            SignerRequest(signerId, overridePolicyIds)
        }

        // All signers are sent in one call, so a failure rejects the whole batch.
        val result = wallet.addSigners(signerRequests)

        result.fold(
            onSuccess = { resolve(promise, null) },
            onFailure = { failure ->
                val failureCode = extractErrorCode(failure)
                reject(promise, failureCode ?: "ADD_SIGNERS_ERROR", failure.message, null)
            }
        )
    } catch (error: Exception) {
        val code = extractErrorCode(error)
        reject(promise, code ?: "ADD_SIGNERS_ERROR", error.message, null)
    }
}
