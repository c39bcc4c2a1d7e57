package auth

import account.model.AuthApi
import account.model.SessionManager
import android.content.Intent
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import browser.AuthBrowserActivity
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.proto.KeyData
import errors.CryptoException
import api.toResult
import encryption.DataEncryptor
import kotlinx.coroutines.flow.first
import logging.AuthLogger
import app.account.AuthException
import app.account.OAuthCredential
import context.ContextProvider
import pkce.PkceHelper
import com.google.crypto.tink.proto.OutputPrefixType
import profile.UserSignerKeyStore
import kotlinx.serialization.json.Json
import app.crypto.UserSignerKey
import signer.UserSignerKeyData
import io.ktor.http.Url
import java.security.GeneralSecurityException
import account.model.OAuthInitRequest
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * Runs the PKCE OAuth flow and keeps the user signer key on disk.
 * The same fields also back a proto key serialization (Tink's, merged in).
 */
@OptIn(ExperimentalEncodingApi::class)
@Suppress("UNCHECKED_CAST")
class AuthFlowHandler : UserSignerKeyStore {

    /**
     * Each field's meaning depends on the constructor or factory that filled it, and every method
     * casts the fields to the types it expects. Calling a method on an instance set up for another
     * role fails with a ClassCastException.
     */
    @JvmField
    var oAuthHandler: Any? = null

    @JvmField
    var pkceHelper: Any? = null

    @JvmField
    var storage: Any? = null

    @JvmField
    var internalAuthManager: Any? = null

    @JvmField
    var logger: Any? = null

    constructor(
        oAuthHandler: ContextProvider,
        pkceHelper: PkceHelper,
        storage: AuthApi?,
        internalAuthManager: SessionManager,
        logger: AuthLogger?
    ) {
        this.oAuthHandler = oAuthHandler
        this.pkceHelper = pkceHelper
        this.storage = storage
        this.internalAuthManager = internalAuthManager
        this.logger = logger
    }

    constructor()

    /**
     * Removes the stored user signer key.
     */
    override suspend fun clearUserSignerKey() {
        (pkceHelper as DataStore<Preferences>).edit { preferences ->
            preferences.remove(storage as Preferences.Key<String>)
        }
    }

    /**
     * Runs the OAuth flow exclusively through the session manager and links its credential to the
     * signed-in user.
     */
    suspend fun requestAuthentication(tokens: AuthContext, authContext: String): Result<Any?> =
        (internalAuthManager as SessionManager).runExclusive {
            val result = performOAuth(tokens, authContext, null).getOrElse { return@runExclusive Result.failure(it) }
            (internalAuthManager as SessionManager).link(OAuthCredential(result.provider, result.code, result.codeVerifier, result.state))
        }

    /**
     * Reads the user signer key from disk, decrypting it when an encryption key is available.
     * An entry that cannot be deserialized is removed.
     *
     * @return The stored key, or null if none is stored or it is unreadable
     */
    override suspend fun loadUserSignerKey(): UserSignerKey? {
        val preferences = (pkceHelper as DataStore<Preferences>).data.first()
        val key = storage as Preferences.Key<String>
        val appLogger = logger as AuthLogger
        val encryptionProvider = oAuthHandler as DataEncryptor
        // With no stored entry the method returns null at once, and nothing is decrypted or
        // removed.
        var signerKey = preferences[key] ?: return null

        // Decrypt if we have an encrypted key
        // Fall back to plaintext if decryption fails
        val encryptionKey = encryptionProvider.aead
        if (encryptionKey != null) {
            try {
                if (encryptionKey == null) {
                    throw CryptoException(3, "Decryption not available", null)
                }
                val encrypted = Base64.Default.decode(signerKey)
                // The associated data must match the bytes used in saveUserSignerKey. If they
                // differ, decryption fails for every stored key.
                val decrypted = encryptionKey.decrypt(encrypted, "user_signer_key_v1".encodeToByteArray())!!
                signerKey = String(decrypted, Charsets.UTF_8)
            } catch (e: Exception) {
                // A failed decrypt keeps the original stored text, so a key saved in plaintext
                // still loads through the JSON decode below.
                appLogger.debug("UserSignerKeyStore: Decrypt failed, trying as plaintext - ${e.message}")
            }
        }

        try {
            val data = (internalAuthManager as Json).decodeFromString(UserSignerKeyData.serializer(), signerKey)
            return UserSignerKey(data.privateKeyBase64, data.expiresAtMs)
        } catch (e: Exception) {
            appLogger.error("UserSignerKeyStore: Failed to deserialize - ${e.message}")
            // An entry that fails to decode is removed, so later loads return null straight away
            // instead of failing each time.
            clearUserSignerKey()
            return null
        }
    }

    /**
     * Completes OAuth login: performs OAuth and authenticates with the validated redirect.
     *
     * @param tokens The OAuth provider
     * @param redirectUrl The app URL scheme
     * @return The authentication result, or the failure of the OAuth step
     */
    suspend fun completeOAuthLogin(tokens: AuthContext, redirectUrl: String): Result<Any?> {
        val oauthResult = performOAuth(tokens, redirectUrl, null)

        // Handle error case
        val error = oauthResult.exceptionOrNull()
        // A failure from performOAuth is passed on unchanged, and the session manager is never
        // called.
        if (error != null) {
            return Result.failure(error)
        }

        val result = oauthResult.getOrThrow()

        (logger as AuthLogger).info("OAuth redirect validated, completing authentication")

        // Continue authentication with OAuth result
        return (internalAuthManager as SessionManager).authenticateWithOAuth(
            OAuthCredential(result.provider, result.code, result.codeVerifier, result.state)
        )
    }

    /**
     * Performs the PKCE OAuth flow with any provider:
     * 1. Generate code verifier, challenge and state
     * 2. Start OAuth with the server and launch the browser
     * 3. Wait for the deep link redirect
     * 4. Validate the redirect parameters
     *
     * @param provider The OAuth provider
     * @param redirectUrl The app URL scheme
     * @param authorizationCode Optional authorization code passed to the server
     * @return OAuthResult or the failure
     */
    suspend fun performOAuth(
        provider: AuthContext,
        redirectUrl: String,
        authorizationCode: String?
    ): Result<OAuthResult> {
        val helper = pkceHelper as PkceHelper

        // Validate redirect URL
        if (redirectUrl.isEmpty()) {
            (logger as AuthLogger).error("OAuth failed: App URL scheme not provided")
            return Result.failure(AuthException("App URL scheme must be provided"))
        }

        // Generate PKCE parameters
        val codeVerifier = helper.generateCodeVerifier()
        // Only the challenge leaves the app when the flow starts. The verifier stays in memory
        // until the code is exchanged.
        val codeChallenge = helper.generateCodeChallenge(codeVerifier)
        val stateCode = helper.generateState()

        // Launch OAuth browser
        val launchResult = launchAuthBrowser(
            provider = provider,
            redirectUrl = redirectUrl,
            codeChallenge = codeChallenge,
            stateCode = stateCode,
            authorizationCode = authorizationCode
        )
        // The caller gets a generic message here instead of the server's error.
        if (launchResult.isFailure) {
            (logger as AuthLogger).error("Failed to launch OAuth browser")
            return Result.failure(AuthException("Failed to launch OAuth browser"))
        }

        // Wait for the deep link redirect
        val redirect = OAuthRedirectAwaiter.awaitRedirect()
        val redirectError = redirect.exceptionOrNull()
        if (redirectError != null) {
            return Result.failure(redirectError)
        }
        val finalRedirectUrl = redirect.getOrThrow()
        val appLogger = logger as AuthLogger

        // Parse redirect parameters
        val redirectResult = run {
            // An empty redirect, a URL that cannot be parsed, or a missing code or state all lead
            // to the same failure below.
            if (finalRedirectUrl.isEmpty()) null
            else try {
                val parameters = Url(finalRedirectUrl).parameters
                val codeParam = parameters.get("privy_oauth_code")
                val stateParam = parameters.get("privy_oauth_state")
                if (codeParam != null && stateParam != null) {
                    OAuthRedirectParams(codeParam, stateParam)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }

        if (redirectResult == null) {
            appLogger.error("OAuth redirect missing required parameters")
            return Result.failure(AuthException("Invalid OAuth redirect - missing required parameters"))
        }

        // Validate state parameter
        if (redirectResult.state != stateCode) {
            appLogger.error("OAuth state mismatch")
            return Result.failure(AuthException("OAuth state mismatch"))
        }

        // The returned result carries the verifier from this call. It is needed later to exchange
        // the code.
        return Result.success(OAuthResult(provider, redirectResult.code, codeVerifier, redirectResult.state))
    }

    /**
     * Starts OAuth with the server and opens the returned auth URL.
     *
     * @param provider The OAuth provider
     * @param redirectUrl The app URL scheme
     * @param codeChallenge The PKCE code challenge
     * @param stateCode The OAuth state code
     * @param authorizationCode Optional authorization code passed to the server
     * @return Success once the browser activity is started, or the server's failure
     */
    suspend fun launchAuthBrowser(
        provider: AuthContext,
        redirectUrl: String,
        codeChallenge: String,
        stateCode: String,
        authorizationCode: String?
    ): Result<Unit> {
        // Ensure redirect URL has proper scheme
        val redirectUrlStr = redirectUrl.let { url ->
            if (url.contains("://")) url else "$url://"
        }

        // Ask the server to start the OAuth flow
        val request = OAuthInitRequest(provider.name.lowercase(), redirectUrlStr, codeChallenge, stateCode)

        val authUrlResult = (storage as AuthApi).initOAuth(request, authorizationCode).toResult()
        val error = authUrlResult.exceptionOrNull()
        if (error != null) {
            return Result.failure(error)
        }
        val initResponse = authUrlResult.getOrThrow()

        // Open the auth URL in the browser activity; Telegram uses a web view
        val handler = oAuthHandler as ContextProvider
        val authUrl = initResponse.authUrl
        val context = handler.context
        val intent = Intent(context, AuthBrowserActivity::class.java).apply {
            // NEW_TASK is needed because the handler's context may not be an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("url", authUrl)
            // The web-view flag is true only for the Telegram provider.
            putExtra("useWebView", provider == AuthContext.Telegram)
        }
        context.startActivity(intent)
        // Success means only that the activity was started. The login result arrives later through
        // the redirect.
        return Result.success(Unit)
    }

    /**
     * Saves the user signer key, encrypted when an encryption key is available.
     *
     * @param key The user signer key to save
     */
    override suspend fun saveUserSignerKey(key: UserSignerKey) {
        val appLogger = logger as AuthLogger
        val encryptionProvider = oAuthHandler as DataEncryptor

        // Serialize to JSON
        val jsonString = (internalAuthManager as Json).encodeToString(
            UserSignerKeyData.serializer(),
            UserSignerKeyData(key.privateKeyBase64, key.expiresAtMs)
        )

        // Encrypt the JSON string if encryption key is available
        // Fall back to plaintext otherwise
        val encryptionKey = encryptionProvider.aead

        // With no encryption key, or when encryption throws, the JSON is stored in plaintext.
        // loadUserSignerKey reads both forms.
        val textToStore = if (encryptionKey != null) {
            try {
                if (encryptionKey == null) {
                    throw CryptoException(3, "Encryption not available", null)
                }
                val encrypted = encryptionKey.encrypt(
                    jsonString.encodeToByteArray(), "user_signer_key_v1".encodeToByteArray()
                )!!
                // Base64 turns the ciphertext bytes into a string, since the preference holds
                // strings.
                val encoded = Base64.Default.encode(encrypted)
                encoded
            } catch (e: Exception) {
                appLogger.error("UserSignerKeyStore: Encryption failed, storing plaintext - ${e.message}")
                jsonString
            }
        } else {
            appLogger.debug("UserSignerKeyStore: Encryption unavailable, storing plaintext")
            jsonString
        }

        // Write to disk
        (pkceHelper as DataStore<Preferences>).edit { preferences ->
            preferences[storage as Preferences.Key<String>] = textToStore
        }

        appLogger.debug("UserSignerKeyStore: Saved signer key to disk")
    }

    /**
     * Runs the OAuth flow exclusively through the session manager.
     */
    suspend fun requestOAuth(provider: AuthContext, redirectUrl: String): Result<OAuthResult> =
        (internalAuthManager as SessionManager).runExclusive {
            performOAuth(provider, redirectUrl, null)
        }

    companion object {
        /**
         * Creates a proto key serialization after validating the id requirement and the type URL.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun create(
            typeUrl: String,
            value: ByteString,
            keyMaterialType: KeyData.KeyMaterialType,
            outputPrefixType: OutputPrefixType,
            idRequirement: Int?
        ): AuthFlowHandler {
            val raw = OutputPrefixType.RAW
            // A RAW output prefix carries no key id, so giving an id requirement with RAW is an
            // error.
            if (idRequirement != null && outputPrefixType == raw) {
                throw GeneralSecurityException("Cannot set idRequirement for OutputPrefixType RAW")
            }
            // Every prefix type other than RAW needs an id requirement.
            if (idRequirement == null && outputPrefixType != raw) {
                throw GeneralSecurityException("Cannot have null idRequirement unless OutputPrefixType is RAW")
            }
            // Each type URL character must be printable ASCII from '!' to '~'. Spaces and control
            // characters are rejected along with non-ASCII characters.
            for (i in 0 until typeUrl.length) {
                val c = typeUrl[i]
                if (c < '!' || c > '~') {
                    throw GeneralSecurityException("typeURL $typeUrl contains non-ascii character at position $i")
                }
            }
            // Here the fields hold the serialization parts: type URL, value, key material type,
            // output prefix type and id requirement.
            val serialization = AuthFlowHandler()
            serialization.oAuthHandler = typeUrl
            serialization.pkceHelper = value
            serialization.storage = keyMaterialType
            serialization.internalAuthManager = outputPrefixType
            serialization.logger = idRequirement
            return serialization
        }
    }
}

/**
 * Outcome of the OAuth browser step: the provider, the code and state of the redirect, and the
 * PKCE verifier of this flow, needed to exchange the code.
 */
data class OAuthResult(
    val provider: AuthContext,
    val code: String,
    val codeVerifier: String,
    val state: String,
)

/** The code and state query parameters of the OAuth redirect. */
data class OAuthRedirectParams(val code: String, val state: String)
