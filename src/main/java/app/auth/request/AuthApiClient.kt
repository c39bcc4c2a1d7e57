/*
 * Sends MFA-related POST requests, choosing SMS, TOTP or passkey endpoints from the integer kind
 * fixed at construction. Each method follows the same path: it builds a request body and an
 * AccessToken, returns NetworkUnavailable at once if the network state reports unavailable, and
 * otherwise posts to the chosen resource with deps.authorize applied and decodes the reply into a
 * NetworkResult. HTTP error statuses become HttpFailure carrying any ApiError that can be parsed,
 * and other exceptions become SerializationFailure or RequestFailure, so failures reach callers as
 * values rather than thrown exceptions. Methods that only need to know about success read the
 * reply as text and replace it with Unit. The class keeps no mutable state beyond deps and kind.
 */
package app.auth.request

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import network.post
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import kotlinx.serialization.SerializationException
import mfa.MfaVerifyResponse
import network.AccessToken
import api.ApiError
import network.HttpFailure
import network.HttpClient
import network.NetworkFailure
import network.NetworkResult
import network.NetworkSuccess
import network.NetworkUnavailable
import network.RequestFailure
import network.SerializationFailure
import passkey.ApiAuthenticationOptionsResponse
import passkey.PasskeyAuthenticationResponse
import auth.session.PrivyUserResponse
import totp.MfaCodeRequest
import app.auth.sms.SmsMfaEnrollResource
import app.auth.sms.SmsMfaInitResource
import app.auth.sms.SmsMfaUnenrollResource
import app.auth.sms.SmsMfaVerifyResource
import totp.TotpInitResponse
import util.isUnavailable
import util.toApiPasskeyAuthenticationResponse
import util.toAuthenticationOptions
import account.model.OtpInitResponse
import app.auth.totp.TotpEnrollResource
import app.auth.totp.TotpInitResource
import app.auth.totp.TotpUnenrollResource
import app.auth.totp.TotpVerifyResource
import network.ApiResource
import network.apiResource

/**
 * The kind never changes for an instance; the four resource getters branch on it, while the
 * passkey methods use their own fixed resources whatever the kind.
 */
class AuthApiClient(val deps: HttpClient, val kind: Int) {

    // Kind 0 serves the passkey MFA endpoints, kind 1 the SMS MFA ones and any other kind the
    // TOTP ones.
    private val enrollResource: ApiResource<*> get() =
        if (kind == 1) apiResource(SmsMfaEnrollResource.INSTANCE, SmsMfaEnrollResource.serializerLazy)
        else apiResource(TotpEnrollResource.INSTANCE, TotpEnrollResource.serializerLazy)
    /**
     * These getters have no backing field, so apiResource is called again on every access. Only
     * kind 1 is tested, so every other value, 0 included, resolves to the TOTP resource.
     */
    private val initResource: ApiResource<*> get() =
        if (kind == 1) apiResource(SmsMfaInitResource.INSTANCE, SmsMfaInitResource.serializerLazy)
        else apiResource(TotpInitResource.INSTANCE, TotpInitResource.serializerLazy)
    private val verifyResource: ApiResource<*> get() =
        if (kind == 1) apiResource(SmsMfaVerifyResource.INSTANCE, SmsMfaVerifyResource.serializerLazy)
        else apiResource(TotpVerifyResource.INSTANCE, TotpVerifyResource.serializerLazy)
    private val unenrollResource: ApiResource<*> get() =
        if (kind == 1) apiResource(SmsMfaUnenrollResource.INSTANCE, SmsMfaUnenrollResource.serializerLazy)
        else apiResource(TotpUnenrollResource.INSTANCE, TotpUnenrollResource.serializerLazy)

    /**
     * Posts an MfaCodeRequest built from mfaToken to enrollResource, with code as the access
     * token, and decodes the reply as PrivyUserResponse.
     */
    suspend fun submitMfaCode(mfaToken: String, code: String): NetworkResult<PrivyUserResponse> {
        val body = MfaCodeRequest(mfaToken)
        val auth = AccessToken(code)
        // The availability check runs before the client is fetched, so an offline device gets
        // NetworkUnavailable without any request being built or sent.
        if (isUnavailable(deps.status.getNetworkState())) {
            return NetworkUnavailable
        }
        val client = deps.http.client
        return try {
            val httpResponse = client.post(enrollResource) {
                deps.authorize(this, auth)
                setBody(body)
            }
            // Decoding is wrapped on its own, so a reply that does not match PrivyUserResponse
            // becomes a RequestFailure carrying the cause and never reaches the catch clauses
            // below.
            runCatching { httpResponse.body<PrivyUserResponse>() }.fold(
                onSuccess = { NetworkSuccess(it) },
                onFailure = { RequestFailure("The was an issue decoding the network response.", it) }
            )
        } catch (e: ResponseException) {
            // The error body is parsed on a best-effort basis. If it is empty or not an ApiError,
            // getOrNull gives null and the message falls back to the default text. For example, a
            // 401 with a plain-text body yields HttpFailure(401, null, e, "Something went wrong").
            val errorBody = runCatching { e.response.body<ApiError?>() }.getOrNull()
            HttpFailure(e.response.status.value, errorBody, e, errorBody?.message ?: "Something went wrong")
        } catch (e: SerializationException) {
            // Response decoding is already caught by runCatching, so a SerializationException here
            // can only come from the post call itself, for example while encoding the request
            // body.
            SerializationFailure("Something went wrong while serializing the response", e)
        } catch (e: Exception) {
            // ResponseException and SerializationException are both Exceptions, so this broad
            // clause must stay last or it would catch them first.
            RequestFailure("Something went wrong", e)
        }
    }

    /**
     * Posts the challenge list and the enforceHmac flag as a PasskeyMfaEnrollmentRequest,
     * authorized by jwt. The reply text is read only to confirm that decoding succeeds.
     */
    suspend fun submitPasskeyOptions(challenge: List<String>, enforceHmac: Boolean, jwt: String, mfaToken: String?): NetworkResult<Unit> {
        val body = PasskeyMfaEnrollmentRequest(challenge, enforceHmac)
        val auth = AccessToken(jwt)
        // The result is typed as String so that the when below can swap a successful value for
        // Unit. Failures, NetworkUnavailable included, fall into the NetworkFailure branch.
        val result: NetworkResult<String> = if (isUnavailable(deps.status.getNetworkState())) {
            NetworkUnavailable
        } else {
            val client = deps.http.client
            try {
                val httpResponse = client.post(apiResource(PasskeyMfaEnrollmentResource.INSTANCE, PasskeyMfaEnrollmentResource.serializerLazy)) {
                    // The privy-mfa-token header is added only when mfaToken is non-null; with a
                    // null token the request is sent without it.
                    if (mfaToken != null) {
                        headers { append("privy-mfa-token", mfaToken) }
                    }
                    deps.authorize(this, auth)
                    setBody(body)
                }
                runCatching { httpResponse.body<String>() }.fold(
                    onSuccess = { NetworkSuccess(it) },
                    onFailure = { RequestFailure("The was an issue decoding the network response.", it) }
                )
            } catch (e: ResponseException) {
                val errorBody = runCatching { e.response.body<ApiError?>() }.getOrNull()
                HttpFailure(e.response.status.value, errorBody, e, errorBody?.message ?: "Something went wrong")
            } catch (e: SerializationException) {
                SerializationFailure("Something went wrong while serializing the response", e)
            } catch (e: Exception) {
                RequestFailure("Something went wrong", e)
            }
        }
        // The response text is discarded; only success matters
        return when (result) {
            is NetworkSuccess -> NetworkSuccess(Unit)
            is NetworkFailure -> result
        }
    }

    // Kind 0 requests passkey authentication options; kind 1 starts SMS setup, any other kind TOTP setup
    suspend fun dispatchRequest(sessionId: String, initCode: String?): NetworkResult<Any> {
        // Arguments map differently by branch. Kind 0 puts sessionId in the body and uses initCode
        // as the access token. Other kinds send an empty body, use sessionId as the access token
        // and send initCode as an optional header.
        return when (kind) {
            0 -> {
                val body = PasskeyMfaInitRequest(sessionId)
                // Kind 0 needs a non-null initCode. The !! throws a NullPointerException before
                // the try block, so the caller gets an exception rather than a RequestFailure.
                val auth = AccessToken(initCode!!)
                val result: NetworkResult<ApiAuthenticationOptionsResponse> = if (isUnavailable(deps.status.getNetworkState())) {
                    NetworkUnavailable
                } else {
                    val client = deps.http.client
                    try {
                        val httpResponse = client.post(apiResource(PasskeyMfaInitResource.INSTANCE, PasskeyMfaInitResource.serializerLazy)) {
                            deps.authorize(this, auth)
                            setBody(body)
                        }
                        runCatching { httpResponse.body<ApiAuthenticationOptionsResponse>() }.fold(
                            onSuccess = { NetworkSuccess(it) },
                            onFailure = { RequestFailure("The was an issue decoding the network response.", it) }
                        )
                    } catch (e: ResponseException) {
                        val errorBody = runCatching { e.response.body<ApiError?>() }.getOrNull()
                        HttpFailure(e.response.status.value, errorBody, e, errorBody?.message ?: "Something went wrong")
                    } catch (e: SerializationException) {
                        SerializationFailure("Something went wrong while serializing the response", e)
                    } catch (e: Exception) {
                        RequestFailure("Something went wrong", e)
                    }
                }
                // On success the raw options are converted with toAuthenticationOptions, so kind 0
                // callers receive the converted value inside the Any result; failures pass through
                // unchanged.
                when (result) {
                    is NetworkSuccess -> NetworkSuccess(toAuthenticationOptions(result.value.options))
                    is NetworkFailure -> result
                }
            }
            else -> {
                // An empty map is sent as the body for both the SMS and TOTP init calls; no fields
                // are needed, since identity travels in the access token and the header.
                val body = emptyMap<String, String>()
                val auth = AccessToken(sessionId)
                if (isUnavailable(deps.status.getNetworkState())) {
                    NetworkUnavailable
                } else {
                    val client = deps.http.client
                    try {
                        val httpResponse = client.post(initResource) {
                            if (initCode != null) {
                                headers { append("privy-mfa-token", initCode) }
                            }
                            deps.authorize(this, auth)
                            setBody(body)
                        }
                        // runCatching<Any> lets the two decode paths share one type. Kind 1
                        // decodes OtpInitResponse and every other kind reaching this branch
                        // decodes TotpInitResponse, so callers must cast the Any value to match
                        // the kind.
                        runCatching<Any> { if (kind == 1) httpResponse.body<OtpInitResponse>() else httpResponse.body<TotpInitResponse>() }.fold(
                            onSuccess = { NetworkSuccess(it) },
                            onFailure = { RequestFailure("The was an issue decoding the network response.", it) }
                        )
                    } catch (e: ResponseException) {
                        val errorBody = runCatching { e.response.body<ApiError?>() }.getOrNull()
                        HttpFailure(e.response.status.value, errorBody, e, errorBody?.message ?: "Something went wrong")
                    } catch (e: SerializationException) {
                        SerializationFailure("Something went wrong while serializing the response", e)
                    } catch (e: Exception) {
                        RequestFailure("Something went wrong", e)
                    }
                }
            }
        }
    }

    /**
     * Posts an empty body to unenrollResource, with phone as the access token and jwt as the
     * privy-mfa-token header, and reports only success or failure.
     */
    suspend fun fetchUser(phone: String, jwt: String): NetworkResult<Unit> {
        val body = emptyMap<String, String>()
        val auth = AccessToken(phone)
        val result: NetworkResult<String> = if (isUnavailable(deps.status.getNetworkState())) {
            NetworkUnavailable
        } else {
            val client = deps.http.client
            try {
                val httpResponse = client.post(unenrollResource) {
                    // jwt is non-nullable here, so unlike the other methods this header is
                    // appended on every call.
                    headers { append("privy-mfa-token", jwt) }
                    deps.authorize(this, auth)
                    setBody(body)
                }
                runCatching { httpResponse.body<String>() }.fold(
                    onSuccess = { NetworkSuccess(it) },
                    onFailure = { RequestFailure("The was an issue decoding the network response.", it) }
                )
            } catch (e: ResponseException) {
                val errorBody = runCatching { e.response.body<ApiError?>() }.getOrNull()
                HttpFailure(e.response.status.value, errorBody, e, errorBody?.message ?: "Something went wrong")
            } catch (e: SerializationException) {
                SerializationFailure("Something went wrong while serializing the response", e)
            } catch (e: Exception) {
                RequestFailure("Something went wrong", e)
            }
        }
        // The response text is discarded; only success matters
        return when (result) {
            is NetworkSuccess -> NetworkSuccess(Unit)
            is NetworkFailure -> result
        }
    }

    /**
     * Converts the passkey response with toApiPasskeyAuthenticationResponse, pairs it with
     * mfaToken in the body, authorizes with code and decodes an MfaVerifyResponse.
     */
    suspend fun verifyPasskey(response: PasskeyAuthenticationResponse, mfaToken: String, code: String): NetworkResult<MfaVerifyResponse> {
        val body = PasskeyMfaVerifyRequest(toApiPasskeyAuthenticationResponse(response), mfaToken)
        val auth = AccessToken(code)
        if (isUnavailable(deps.status.getNetworkState())) {
            return NetworkUnavailable
        }
        val client = deps.http.client
        return try {
            val httpResponse = client.post(apiResource(PasskeyMfaVerifyResource.INSTANCE, PasskeyMfaVerifyResource.serializerLazy)) {
                deps.authorize(this, auth)
                setBody(body)
            }
            runCatching { httpResponse.body<MfaVerifyResponse>() }.fold(
                onSuccess = { NetworkSuccess(it) },
                onFailure = { RequestFailure("The was an issue decoding the network response.", it) }
            )
        } catch (e: ResponseException) {
            val errorBody = runCatching { e.response.body<ApiError?>() }.getOrNull()
            HttpFailure(e.response.status.value, errorBody, e, errorBody?.message ?: "Something went wrong")
        } catch (e: SerializationException) {
            SerializationFailure("Something went wrong while serializing the response", e)
        } catch (e: Exception) {
            RequestFailure("Something went wrong", e)
        }
    }

    /**
     * Posts an MfaCodeRequest built from challenge to verifyResource, with credentialId as the
     * access token. Whether SMS or TOTP receives it follows the kind check in the getters.
     */
    suspend fun requestMfaStatus(challenge: String, credentialId: String): NetworkResult<MfaVerifyResponse> {
        val body = MfaCodeRequest(challenge)
        val auth = AccessToken(credentialId)
        if (isUnavailable(deps.status.getNetworkState())) {
            return NetworkUnavailable
        }
        val client = deps.http.client
        return try {
            val httpResponse = client.post(verifyResource) {
                deps.authorize(this, auth)
                setBody(body)
            }
            runCatching { httpResponse.body<MfaVerifyResponse>() }.fold(
                onSuccess = { NetworkSuccess(it) },
                onFailure = { RequestFailure("The was an issue decoding the network response.", it) }
            )
        } catch (e: ResponseException) {
            val errorBody = runCatching { e.response.body<ApiError?>() }.getOrNull()
            HttpFailure(e.response.status.value, errorBody, e, errorBody?.message ?: "Something went wrong")
        } catch (e: SerializationException) {
            SerializationFailure("Something went wrong while serializing the response", e)
        } catch (e: Exception) {
            RequestFailure("Something went wrong", e)
        }
    }
}
