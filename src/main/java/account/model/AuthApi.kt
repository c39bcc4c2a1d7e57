package account.model

import app.account.AuthTokens
import app.account.EmailCodeCredential
import app.account.EmailIdentifier
import app.account.EmailOtpCredential
import app.account.EmailUpdate
import app.account.Identifier
import app.account.OAuthCredential
import app.account.OAuthIdentifier
import app.account.PasskeyCredential
import app.account.PasskeyLoginRequest
import app.account.PasskeySignupRequest
import app.account.PhoneOtpCredential
import app.account.SiweIdentifier
import app.account.SiwsIdentifier
import app.account.SmsCodeCredential
import app.account.SmsIdentifier
import app.account.SmsUpdate
import auth.session.PrivyUserResponse
import auth.session.RawAuthSessionResponse
import auth.session.RefreshUserResponse
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import logging.AuthLogger
import network.AccessToken
import network.AuthHttpError
import network.HttpClient
import network.HttpFailure
import network.KtorProvider
import network.NetworkFailure
import network.NetworkResult
import network.NetworkSuccess
import network.RequestFailure
import network.Result
import network.lazyResourceSerializer
import network.resource
import passkey.ApiAuthenticatorAttestationResponse
import passkey.ApiClientExtensionResults
import passkey.ApiAuthenticationOptionsResponse
import passkey.ApiPasskeyAuthenticationResponse
import passkey.ApiRegistrationOptionsResponse
import passkey.AuthenticationOptions
import passkey.AuthenticatorSelection
import passkey.PasskeyAuthenticationResponse
import passkey.PasskeyRegisterRequest
import passkey.PasskeyRegistrationResponse
import passkey.PasskeyRegistrationResponse2
import passkey.PasskeyUnlinkRequest
import passkey.PubKeyCredParam
import passkey.PubKeyCredParam2
import passkey.RegistrationOptions
import passkey.RegistrationOptions2
import passkey.RelyingPartyInfo
import passkey.UserInfo
import refresh.ActionType
import refresh.AuthAction
import request.EmailCodeRequest
import request.PhoneCodeRequest
import util.toApiPasskeyAuthenticationResponse
import util.toAuthenticationOptions

/** Body of `oauth/init`: the provider, where to come back to, and the PKCE challenge and state. */
@Serializable
data class OAuthInitRequest(
    val provider: String,
    @SerialName("redirect_url") val redirectUrl: String,
    @SerialName("code_challenge") val codeChallenge: String,
    @SerialName("state_code") val stateCode: String,
    @SerialName("authorization_code") val authorizationCode: String? = null,
)

/** Answer of `oauth/init`: the page to open in the browser. */
@Serializable
data class OAuthInitResponse(@SerialName("auth_url") val authUrl: String)

/** Answer of `siwe/init` and `siws/init`: the nonce the message to sign must carry. */
@Serializable
data class SiweInitResponse(val nonce: String)

/**
 * The auth server's REST calls. Every call returns a [NetworkResult] (or, for the refresh, a
 * [Result] with an [AuthHttpError]); none throws. Paths come from the `@Resource` objects of this
 * package and are relative to the client's base URL. Calls that act on the signed-in user take its
 * access token, sent as a Bearer token.
 */
class AuthApi(
    private val httpClient: HttpClient,
    private val logger: AuthLogger,
) {
    // ---------------------------------------------------------------- one-time codes

    /** Sends a login code to an email address (`email/init`). */
    suspend fun sendEmailCode(request: EmailCodeRequest): NetworkResult<OtpInitResponse> =
        httpClient.execute<OtpInitResponse> {
            // No access token is needed here, since the code is sent before sign-in, so json is
            // used rather than authorize.
            post {
                resource(sendOtpSerializer, SendOtpRequest(apiPath(AccessTokenKind.EMAIL)))
                httpClient.json(this)
                setBody(request)
            }
        }

    /** Sends a login code by SMS to a phone number (`passwordless_sms/init`). */
    suspend fun sendEmailCode(request: PhoneCodeRequest): NetworkResult<OtpInitResponse> =
        httpClient.execute<OtpInitResponse> {
            post {
                // apiPath(SMS) is "passwordless_sms", so this posts to `passwordless_sms/init`
                // with a PhoneCodeRequest body.
                resource(sendOtpSerializer, SendOtpRequest(apiPath(AccessTokenKind.SMS)))
                httpClient.json(this)
                setBody(request)
            }
        }

    /** [sendEmailCode] by login method: EMAIL sends to an address, SMS to a phone number. */
    suspend fun sendOtp(loginMethod: AccessTokenKind, target: String): NetworkResult<OtpInitResponse> =
        if (loginMethod == AccessTokenKind.SMS) sendEmailCode(PhoneCodeRequest(target)) else sendEmailCode(EmailCodeRequest(target))

    // ---------------------------------------------------------------- login, link, unlink, update

    /**
     * Signs in with [credential] (`<method>/authenticate`): an [EmailOtpCredential],
     * [EmailCodeCredential], [PhoneOtpCredential], [SmsCodeCredential], [OAuthCredential] or
     * [PasskeyLoginRequest]. The answer carries the user and the new session's tokens.
     */
    suspend fun authenticate(credential: Any): NetworkResult<RawAuthSessionResponse> {
        // An unknown credential kind becomes a failure result, never an exception.
        val (method, body) = credentialBody(credential) ?: return unsupported(credential)
        return authenticate(method, body)
    }

    /** Signs in by [loginMethod] with a ready body (SIWE/SIWS `{message, signature, …}`, custom `{token}`). */
    suspend fun authenticate(loginMethod: AccessTokenKind, body: JsonObject): NetworkResult<RawAuthSessionResponse> =
        httpClient.execute<RawAuthSessionResponse> {
            post {
                // CUSTOM_AUTH maps to "custom_auth", so custom tokens post to
                // `custom_auth/authenticate`.
                resource(authenticateSerializer, AuthenticateRequest(apiPath(loginMethod)))
                httpClient.json(this)
                setBody(body)
            }
        }

    /** Signs in with a custom-auth JWT (`custom_auth/authenticate {"token"}`). */
    suspend fun authenticateWithCustomToken(token: String): NetworkResult<RawAuthSessionResponse> =
        authenticate(AccessTokenKind.CUSTOM_AUTH, buildJsonObject { put("token", token) })

    /**
     * Links [credential] to the signed-in user (`<method>/link`, or `passkeys/link` for a
     * [PasskeyCredential]); same credential kinds as [authenticate]. Answers the updated user.
     */
    suspend fun link(credential: Any, accessToken: String): NetworkResult<PrivyUserResponse> {
        // PasskeyCredential needs this fixed resource because credentialBody has no case for it
        // and would answer unsupported.
        if (credential is PasskeyCredential) {
            val body = PasskeyRegisterRequest(toApiRegistrationResponse(credential.credential), credential.relyingParty)
            return httpClient.execute<PrivyUserResponse> {
                post {
                    resource(lazyResourceSerializer<PasskeyLinkResource>(PasskeyLinkResource.lazySerializer), PasskeyLinkResource.INSTANCE)
                    httpClient.authorize(this, AccessToken(accessToken))
                    setBody(body)
                }
            }
        }
        // All other kinds share the body that authenticate builds.
        val (method, body) = credentialBody(credential) ?: return unsupported(credential)
        return link(method, body, accessToken)
    }

    /** Links by [loginMethod] with a ready body (SIWE/SIWS). */
    suspend fun link(loginMethod: AccessTokenKind, body: JsonObject, accessToken: String): NetworkResult<PrivyUserResponse> =
        httpClient.execute<PrivyUserResponse> {
            post {
                resource(linkSerializer, LinkAccountRequest(apiPath(loginMethod)))
                httpClient.authorize(this, AccessToken(accessToken))
                setBody(body)
            }
        }

    /**
     * Removes the account named by [identifier] from the signed-in user (`<method>/unlink`):
     * [EmailIdentifier], [SmsIdentifier], [OAuthIdentifier], [SiweIdentifier] or [SiwsIdentifier].
     */
    suspend fun unlinkAccount(identifier: Identifier, accessToken: String): NetworkResult<PrivyUserResponse> {
        // Each kind has its own body key: email, phone_number, provider plus subject, or address.
        val (method, body) = when (identifier) {
            is EmailIdentifier -> AccessTokenKind.EMAIL to buildJsonObject { put("email", identifier.email) }
            is SmsIdentifier -> AccessTokenKind.SMS to buildJsonObject { put("phone_number", identifier.phoneNumber) }
            is OAuthIdentifier -> AccessTokenKind.OAUTH to buildJsonObject {
                // The server takes the provider as the enum constant's name in lower case.
                put("provider", identifier.oAuthProvider.name.lowercase())
                put("subject", identifier.subject)
            }
            is SiweIdentifier -> AccessTokenKind.SIWE to buildJsonObject { put("address", identifier.address) }
            is SiwsIdentifier -> AccessTokenKind.SIWS to buildJsonObject { put("address", identifier.address) }
            else -> return unsupported(identifier)
        }
        return httpClient.execute<PrivyUserResponse> {
            post {
                resource(unlinkSerializer, UnlinkAccountRequest(apiPath(method)))
                httpClient.authorize(this, AccessToken(accessToken))
                setBody(body)
            }
        }
    }

    /**
     * Replaces the user's email address or phone number (`<method>/update`) with the one a code
     * was sent to: [EmailOtpCredential] / [PhoneOtpCredential] (new address and code), or
     * [EmailUpdate] / [SmsUpdate] (also naming the old one).
     */
    suspend fun updateAccount(update: Any, accessToken: String): NetworkResult<PrivyUserResponse> {
        // Here the OTP credentials mean the new address plus its code, unlike in authenticate.
        val (method, body) = when (update) {
            is EmailOtpCredential -> AccessTokenKind.EMAIL to buildJsonObject {
                // Without an address only the code is sent and new_email is left out.
                update.emailAddress?.let { put("new_email", it) }
                put("code", update.code)
            }
            is PhoneOtpCredential -> AccessTokenKind.SMS to buildJsonObject {
                update.phoneNumber?.let { put("new_phone_number", it) }
                put("code", update.code)
            }
            is EmailUpdate -> AccessTokenKind.EMAIL to buildJsonObject {
                // old_email is sent only when it is known.
                update.oldEmail?.let { put("old_email", it) }
                put("new_email", update.newEmail)
                put("code", update.code)
            }
            is SmsUpdate -> AccessTokenKind.SMS to buildJsonObject {
                // old_phone_number is sent only when it is known.
                update.oldPhoneNumber?.let { put("old_phone_number", it) }
                put("new_phone_number", update.newPhoneNumber)
                put("code", update.code)
            }
            else -> return unsupported(update)
        }
        return httpClient.execute<PrivyUserResponse> {
            post {
                resource(updateSerializer, UpdateAccountRequest(apiPath(method)))
                httpClient.authorize(this, AccessToken(accessToken))
                setBody(body)
            }
        }
    }

    // ---------------------------------------------------------------- OAuth, SIWE, SIWS

    /** Starts an OAuth flow (`oauth/init`); the answer names the page to open. */
    suspend fun initOAuth(request: OAuthInitRequest, authorizationCode: String?): NetworkResult<OAuthInitResponse> {
        // A non-null authorizationCode argument overrides the request's own; null keeps whatever
        // the request already holds.
        val body = if (authorizationCode != null) request.copy(authorizationCode = authorizationCode) else request
        return httpClient.execute<OAuthInitResponse> {
            post {
                resource(lazyResourceSerializer<OauthInitResource>(OauthInitResource.lazySerializer), OauthInitResource.INSTANCE)
                httpClient.json(this)
                setBody(body)
            }
        }
    }

    /** Gets a nonce for a Sign-In-With-Ethereum message (`siwe/init {"address"}`). */
    suspend fun initSiwe(address: String): NetworkResult<SiweInitResponse> =
        httpClient.execute<SiweInitResponse> {
            post {
                resource(lazyResourceSerializer<SiweInitResource>(SiweInitResource.serializerLazy), SiweInitResource.INSTANCE)
                httpClient.json(this)
                // The returned nonce must appear in the message that is later signed.
                setBody(buildJsonObject { put("address", address) })
            }
        }

    /** Gets a nonce for a Sign-In-With-Solana message (`siws/init {"address"}`). */
    suspend fun initSiws(address: String): NetworkResult<SiweInitResponse> =
        httpClient.execute<SiweInitResponse> {
            post {
                // The SIWS answer reuses SiweInitResponse, since both carry only a nonce.
                resource(lazyResourceSerializer<SiwsInitResource>(SiwsInitResource.serializerLazy), SiwsInitResource.INSTANCE)
                httpClient.json(this)
                setBody(buildJsonObject { put("address", address) })
            }
        }

    // ---------------------------------------------------------------- passkeys

    /** Options to create a passkey for a new user (`passkeys/register/init`). */
    suspend fun registrationOptions(relyingParty: String): NetworkResult<RegistrationOptions2> =
        httpClient.execute<ApiRegistrationOptionsResponse> {
            // On success the options are converted by toRegistrationOptions; a failure passes
            // through unchanged.
            post {
                resource(lazyResourceSerializer<PasskeyRegisterInitResource>(PasskeyRegisterInitResource.lazySerializer), PasskeyRegisterInitResource.INSTANCE)
                httpClient.json(this)
                setBody(buildJsonObject { put("relying_party", relyingParty) })
            }
        }.map { toRegistrationOptions(it.options) }

    /** Options to create a passkey to link to the signed-in user (`passkeys/link/init`). */
    suspend fun linkPasskeyOptions(relyingParty: String, accessToken: String): NetworkResult<RegistrationOptions2> =
        httpClient.execute<ApiRegistrationOptionsResponse> {
            post {
                resource(lazyResourceSerializer<PasskeyLinkInitResource>(PasskeyLinkInitResource.lazySerializer), PasskeyLinkInitResource.INSTANCE)
                // Linking acts on the signed-in user, so the access token goes along.
                httpClient.authorize(this, AccessToken(accessToken))
                setBody(buildJsonObject { put("relying_party", relyingParty) })
            }
        }.map { toRegistrationOptions(it.options) }

    /** Options to sign in with a passkey (`passkeys/authenticate/init`). */
    suspend fun authenticationOptions(relyingParty: String): NetworkResult<AuthenticationOptions> =
        httpClient.execute<ApiAuthenticationOptionsResponse> {
            post {
                resource(lazyResourceSerializer<PasskeyAuthenticateInitResource>(PasskeyAuthenticateInitResource.lazySerializer), PasskeyAuthenticateInitResource.INSTANCE)
                httpClient.json(this)
                setBody(buildJsonObject { put("relying_party", relyingParty) })
            }
        }.map { toAuthenticationOptions(it.options) }

    /** Creates a user from a new passkey (`passkeys/register`); answers like [authenticate]. */
    suspend fun register(request: PasskeySignupRequest): NetworkResult<RawAuthSessionResponse> {
        // No access token is sent, because this call creates the user.
        val body = PasskeyRegisterRequest(toApiRegistrationResponse(request.registrationResponse), request.relyingParty)
        return httpClient.execute<RawAuthSessionResponse> {
            post {
                resource(lazyResourceSerializer<PasskeyRegisterResource>(PasskeyRegisterResource.lazySerializer), PasskeyRegisterResource.INSTANCE)
                httpClient.json(this)
                setBody(body)
            }
        }
    }

    /**
     * Removes a passkey from the signed-in user (`passkeys/unlink`), also as an MFA factor when
     * [removeAsMfa]. [mfaToken], when given, goes in the MFA token header.
     */
    suspend fun unlinkPasskey(credentialId: String, removeAsMfa: Boolean, accessToken: String, mfaToken: String?): NetworkResult<Unit> {
        val body = PasskeyUnlinkRequest(credentialId, removeAsMfa)
        return httpClient.executeUnit {
            post {
                // apiPath(PASSKEY) is "passkeys", so this posts to `passkeys/unlink`.
                resource(unlinkSerializer, UnlinkAccountRequest(apiPath(AccessTokenKind.PASSKEY)))
                // With no MFA token, no header is sent at all rather than an empty one.
                if (mfaToken != null) {
                    headers.append(MFA_TOKEN_HEADER, mfaToken)
                }
                httpClient.authorize(this, AccessToken(accessToken))
                setBody(body)
            }
        }
    }

    // ---------------------------------------------------------------- session and user

    /** The signed-in user (GET `users/me`). */
    suspend fun getUserInfo(accessToken: String): NetworkResult<RefreshUserResponse> =
        httpClient.execute<RefreshUserResponse> {
            get {
                // This is a GET with no body; only the Bearer token identifies the user.
                resource(lazyResourceSerializer<RefreshUserResource>(RefreshUserResource.serializerLazy), RefreshUserResource.INSTANCE)
                httpClient.authorize(this, AccessToken(accessToken))
            }
        }

    /**
     * Exchanges [refreshToken] for a new session (`sessions {"refresh_token"}`); the old
     * [accessToken], possibly expired, is sent along. Answers the user and the new tokens.
     */
    suspend fun getSession(accessToken: String?, refreshToken: String): NetworkResult<RawAuthSessionResponse> =
        httpClient.execute<RawAuthSessionResponse> {
            post {
                resource(lazyResourceSerializer<RefreshSessionResource>(RefreshSessionResource.lazySerializer), RefreshSessionResource.INSTANCE)
                // With no access token, the refresh still goes out, carrying only the refresh
                // token and no Bearer header.
                if (accessToken != null) httpClient.authorize(this, AccessToken(accessToken)) else httpClient.json(this)
                setBody(buildJsonObject { put("refresh_token", refreshToken) })
            }
        }

    /**
     * [getSession] as a refresh outcome: `session_update_action` "set" with both tokens gives
     * [ActionType.Rotate], "ignore" [ActionType.None], and "clear" a 401 failure (the session is
     * over). An HTTP error gives [AuthHttpError.HttpError], any other failure
     * [AuthHttpError.NetworkError].
     */
    suspend fun refreshSession(accessToken: String, refreshToken: String, loginMethod: AccessTokenKind?): Result<AuthAction, AuthHttpError> {
        // Only the login method is logged, never the tokens.
        logger.debug("Refreshing session (login method: $loginMethod)")
        // Only the answer's action decides the outcome; the status of a successful call is not
        // looked at.
        return when (val response = getSession(accessToken, refreshToken)) {
            is NetworkSuccess -> {
                val session = response.value
                val token = session.token
                val newRefreshToken = session.refreshToken
                when (session.sessionUpdateAction) {
                    "clear" -> Result.Failure(AuthHttpError.HttpError(401))
                    "set" -> if (token != null && newRefreshToken != null) {
                        Result.Success(AuthAction(ActionType.Rotate(AuthTokens(token, newRefreshToken))))
                    } else {
                        Result.Success(AuthAction(ActionType.None))
                    }
                    else -> Result.Success(AuthAction(ActionType.None))
                }
            }
            is HttpFailure -> Result.Failure(AuthHttpError.HttpError(response.status))
            is NetworkFailure -> Result.Failure(AuthHttpError.NetworkError(response.cause))
        }
    }

    /** Ends the session of [refreshToken] (`sessions/logout`); the answer is not used. */
    suspend fun logout(accessToken: String, refreshToken: String?): NetworkResult<Unit> =
        httpClient.executeUnit {
            post {
                resource(lazyResourceSerializer<LogoutSessionResource>(LogoutSessionResource.lazySerializer), LogoutSessionResource.INSTANCE)
                httpClient.authorize(this, AccessToken(accessToken))
                // With no refresh token the body is an empty JSON object.
                setBody(buildJsonObject { if (refreshToken != null) put("refresh_token", refreshToken) })
            }
        }

    // ---------------------------------------------------------------- helpers

    private fun <T> unsupported(value: Any): NetworkResult<T> =
        RequestFailure("Unsupported request: ${value::class.simpleName}", IllegalArgumentException(value::class.qualifiedName))

    /** The login method and login/link body of [credential], or null for an unknown kind. */
    private fun credentialBody(credential: Any): Pair<AccessTokenKind, JsonObject>? =
        when (credential) {
            is EmailOtpCredential -> AccessTokenKind.EMAIL to codeBody("email", credential.emailAddress, credential.code)
            is EmailCodeCredential -> AccessTokenKind.EMAIL to codeBody("email", credential.emailAddress, credential.code)
            is PhoneOtpCredential -> AccessTokenKind.SMS to codeBody("phone_number", credential.phoneNumber, credential.code)
            is SmsCodeCredential -> AccessTokenKind.SMS to codeBody("phone_number", credential.phoneNumber, credential.code)
            is OAuthCredential -> AccessTokenKind.OAUTH to buildJsonObject {
                // The provider is sent in lower case, as in unlinkAccount.
                put("provider", credential.provider.name.lowercase())
                // authorization_code and state_code are sent only when present; code_verifier is
                // always sent.
                credential.authorizationCode?.let { put("authorization_code", it) }
                put("code_verifier", credential.codeVerifier)
                credential.stateCode?.let { put("state_code", it) }
            }
            is PasskeyLoginRequest -> AccessTokenKind.PASSKEY to buildJsonObject {
                // The authenticator response is encoded to a JSON element, so it nests in the body
                // as an object rather than a string.
                put("authenticator_response", KtorProvider.json.encodeToJsonElement(apiAuthenticationResponseSerializer, toApiPasskeyAuthenticationResponse(credential.authResponse)))
                put("challenge", credential.challenge)
                put("relying_party", credential.relyingParty)
            }
            else -> null
        }

    private fun codeBody(key: String, address: String?, code: String): JsonObject =
        buildJsonObject {
            // The address may be left out: the server then finds it by the code.
            address?.let { put(key, it) }
            // The code is always sent, with or without the address.
            put("code", code)
        }

    /**
     * The transform runs only on success. A failure holds no value of T, so the same object is
     * returned as the new type.
     */
    private fun <T, R> NetworkResult<T>.map(transform: (T) -> R): NetworkResult<R> =
        when (this) {
            is NetworkSuccess -> NetworkSuccess(transform(value))
            is NetworkFailure -> this
        }

    /** Server registration options in the form handed to the passkey handler. */
    private fun toRegistrationOptions(options: RegistrationOptions): RegistrationOptions2 {
        // A missing authenticatorSelection stays null in the result.
        val selection = options.authenticatorSelection
        // Each pubKeyCredParams entry is cast to PubKeyCredParam, so an entry of another class
        // throws here. excludeCredentials is copied into a new list, and a missing selection stays
        // null.
        return RegistrationOptions2(
            options.challenge,
            RelyingPartyInfo(options.rp.id, options.rp.name),
            UserInfo(options.user.id, options.user.name, options.user.displayName),
            options.pubKeyCredParams.map { val p = it as PubKeyCredParam; PubKeyCredParam2(p.type, p.alg) },
            options.timeout,
            selection?.let {
                AuthenticatorSelection(15, it.authenticatorAttachment, it.requireResidentKey, it.residentKey, it.userVerification)
            },
            options.excludeCredentials?.let { ArrayList(it) },
            options.attestation,
        )
    }

    /** A new passkey from the passkey handler in the form the server expects. */
    private fun toApiRegistrationResponse(response: PasskeyRegistrationResponse2): PasskeyRegistrationResponse {
        // The attestation fields are copied one to one into the server's type.
        val attestation = response.response
        // With no extension results, all three fields are null. Each value is cast to String?, so
        // a non-string value throws.
        val extensions = response.clientExtensionResults
        return PasskeyRegistrationResponse(
            response.type,
            response.id,
            response.rawId,
            ApiAuthenticatorAttestationResponse(
                attestation.clientDataJSON,
                attestation.attestationObject,
                attestation.transports,
                attestation.publicKeyAlgorithm,
                attestation.publicKey,
                attestation.authenticatorData,
            ),
            response.authenticatorAttachment,
            ApiClientExtensionResults(
                extensions?.get("appid") as String?,
                extensions?.get("credProps") as String?,
                extensions?.get("hmacCreateSecret") as String?,
            ),
        )
    }

    companion object {
        /** Header carrying the MFA token of the last MFA verification (same name as in AuthApiClient). */
        const val MFA_TOKEN_HEADER: String = "privy-mfa-token"

        /** The path segment of each login method in the `{…ApiPath}` resource templates. */
        @JvmStatic
        fun apiPath(loginMethod: AccessTokenKind): String =
            when (loginMethod) {
                // SMS maps to "passwordless_sms", not "sms". The when has no else branch, so a new
                // AccessTokenKind constant fails to compile until it is given a segment here.
                AccessTokenKind.EMAIL -> "email"
                AccessTokenKind.SMS -> "passwordless_sms"
                AccessTokenKind.OAUTH -> "oauth"
                AccessTokenKind.SIWE -> "siwe"
                AccessTokenKind.SIWS -> "siws"
                AccessTokenKind.PASSKEY -> "passkeys"
                AccessTokenKind.CUSTOM_AUTH -> "custom_auth"
            }

        /**
         * These casts only restate the generic type and are unchecked at runtime, so a mismatch
         * would surface only when the request path is serialized.
         */
        @Suppress("UNCHECKED_CAST")
        private val sendOtpSerializer = SendOtpResourceSerializer.INSTANCE as KSerializer<SendOtpRequest>

        @Suppress("UNCHECKED_CAST")
        private val authenticateSerializer = AuthenticateResourceSerializer.INSTANCE as KSerializer<AuthenticateRequest>

        @Suppress("UNCHECKED_CAST")
        private val linkSerializer = LinkAccountRequestSerializer.INSTANCE as KSerializer<LinkAccountRequest>

        @Suppress("UNCHECKED_CAST")
        private val unlinkSerializer = UnlinkAccountResourceSerializer.INSTANCE as KSerializer<UnlinkAccountRequest>

        @Suppress("UNCHECKED_CAST")
        private val updateSerializer = UpdateAccountResourceSerializer.INSTANCE as KSerializer<UpdateAccountRequest>

        /**
         * This cast is likewise unchecked; it is used when encoding the passkey login body.
         */
        @Suppress("UNCHECKED_CAST")
        private val apiAuthenticationResponseSerializer =
            ApiPasskeyAuthenticationResponse.Companion.serializer() as KSerializer<ApiPasskeyAuthenticationResponse>
    }
}
