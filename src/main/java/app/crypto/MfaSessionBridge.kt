package app.crypto

import account.model.InternalAuthSession
import app.account.SessionRepository
import app.mfa.MfaGate
import logging.AuthLogger
import profile.MfaProfileService
import java.math.BigInteger
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.spec.ECPrivateKeySpec
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64

/**
 * Signs wallet-API requests for the current session with the user-signer key (P-256 ECDSA over
 * SHA-256, DER-encoded). The key is fetched through [userSigner] under the MFA gate, so a key fetch
 * that needs MFA prompts the user once.
 */
class MfaSessionBridge(
    private val userSigner: MfaProfileService,
    private val sessionRepository: SessionRepository,
    private val mfaGate: MfaGate,
    private val logger: AuthLogger,
) {
    /** The access token of the current session. */
    suspend fun accessToken(): Result<String> =
        sessionRepository.getSession().map { it.accessToken }

    /** The current session, refreshed when it is about to expire. */
    suspend fun session(): Result<InternalAuthSession> = sessionRepository.getSession()

    /** The authorization signature of [data] (the canonical JSON of a request). */
    suspend fun encrypt(data: ByteArray): Result<ByteArray> {
        val token = accessToken().getOrElse { return Result.failure(it) }
        // The key is fetched anew on every call and never cached. If fetching fails, the failure
        // is logged and returned, and nothing is signed.
        val key = mfaGate.runWithMfaRetry { userSigner.getUserSignerKey(token) }.getOrElse {
            logger.error("Authorization signature: no user signer key - ${it.message}")
            return Result.failure(it)
        }
        // Provider, decoding and key errors are caught here and returned as a failure instead of
        // being thrown.
        return runCatching {
            // SHA256withECDSA hashes data itself, so data must be the exact canonical bytes; any
            // change alters the signature.
            Signature.getInstance("SHA256withECDSA").run {
                initSign(privateKeyOf(key.privateKeyBase64))
                update(data)
                sign()
            }
        }.onFailure { logger.error("Authorization signature: signing failed - ${it.message}") }
    }

    private fun privateKeyOf(base64: String): PrivateKey {
        val bytes = Base64.getDecoder().decode(base64)
        val factory = KeyFactory.getInstance("EC")
        // A bare 32-byte scalar is accepted as well as a PKCS#8 structure.
        if (bytes.size == 32) {
            val parameters = AlgorithmParameters.getInstance("EC").apply { init(ECGenParameterSpec("secp256r1")) }
            return factory.generatePrivate(ECPrivateKeySpec(BigInteger(1, bytes), parameters.getParameterSpec(ECParameterSpec::class.java)))
        }
        // Every other length is parsed as PKCS#8 DER; malformed bytes throw, and encrypt turns
        // that into a failure.
        return factory.generatePrivate(PKCS8EncodedKeySpec(bytes))
    }
}
