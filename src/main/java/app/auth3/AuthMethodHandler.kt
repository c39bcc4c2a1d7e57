/*
 * Routes Flutter method-channel calls for sign-in, account linking, multi-factor and wallet
 * operations to asynchronous work, with each instance serving one group of methods chosen by its
 * kind number. handleCall picks a group handler by kind, and each group handler switches on
 * call.method. The handler reads arguments from the MethodCall, checks them, and replies at once
 * with an error if a check fails. Otherwise it launches the matching work on the shared scope and
 * hands over the MethodChannel.Result so that work can reply later. Most group handlers answer
 * unknown method names with notImplemented, and the OAuth paths convert provider strings through
 * the companion's parseProvider.
 */
package app.auth3

import channel.MethodChannelHandler
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import auth.AuthContext
import parsing.ArgumentParser
import siwe.AuthMetadata
import siwe.SiweParams
import siws.SiwsRequest

/**
 * One instance serves one fixed group chosen by kind. The when in the superclass call picks the
 * set of method names given to MethodChannelHandler, and handleCall uses the same kind to pick the
 * handler that reads those names. Kind 0 falls to the else set of session methods, which matches
 * handleSessionAuth, and kinds 1 through 12 each match the handler of the same number in
 * handleCall. Keep both whens in step when adding or moving a method.
 */
class AuthMethodHandler(
    val scope: CoroutineScope,
    val kind: Int,
) : MethodChannelHandler(
    when (kind) {
        /**
         * Kind 1 lists the two signing methods served by handleAuthorizationSigner: one takes a
         * described HTTP request, the other a raw byte list.
         */
        1 -> setOf("generateAuthorizationSignature", "generateAuthorizationSignatureFromBytes")
        2 -> setOf("loginWithCustomAccessToken")
        3 -> setOf("emailSendCode", "emailLoginWithCode", "emailLinkWithCode", "emailUpdateWithCode", "emailUnlink")
        4 -> setOf("mfaPasskeyEnroll", "mfaPasskeyVerify", "mfaPasskeyUnenroll")
        5 -> setOf("mfaSmsSendCodeEnroll", "mfaSmsEnroll", "mfaSmsSendCodeVerify", "mfaSmsVerify", "mfaSmsUnenroll")
        6 -> setOf("mfaTotpGenerateSecret", "mfaTotpEnroll", "mfaTotpVerify", "mfaTotpUnenroll")
        7 -> setOf("oauthLogin", "oauthLink", "oauthUnlink")
        8 -> setOf("passkeySignup", "passkeyLogin", "passkeyLink", "passkeyUnlink")
        9 -> setOf("generateSiweMessage", "siweLogin", "siweLink", "siweUnlink")
        10 -> setOf("generateSiwsMessage", "siwsLogin", "siwsLink", "siwsUnlink")
        11 -> setOf("smsSendCode", "smsLoginWithCode", "smsLinkWithCode", "smsUpdateWithCode", "smsUnlink")
        /**
         * Kind 12 lists the wallet methods for both chains, matching the else branch of
         * handleCall, which routes to handleWalletManagement.
         */
        12 -> setOf(
            "createEthereumWallet", "createSolanaWallet", "ethSendRpcRequest",
            "solanaSignMessage", "solanaSignTransaction", "solanaSignAndSendTransaction", "addSigners",
            "removeSigner", "removeAllSigners", "migrateWalletsIfNeeded"
        )
        else -> setOf("logout", "awaitReady", "getUser", "refreshUser", "getAccessToken", "getAuthState")
    }
)
{
    // Only validates arguments and launches coroutines, so it returns before any launched work
    // replies. The reply comes later through the same result object. For example, an instance
    // built with kind 3 sends "emailSendCode" to handleEmailCodeAuth, and any kind from 12 up
    // reaches handleWalletManagement.
    override fun handleCall(call: MethodCall, result: MethodChannel.Result) {
        when (kind) {
            0 -> handleSessionAuth(call, result)
            1 -> handleAuthorizationSigner(call, result)
            2 -> handleTokenLogin(call, result)
            3 -> handleEmailCodeAuth(call, result)
            4 -> handlePasskeyMfa(call, result)
            5 -> handleSmsMfa(call, result)
            6 -> handleTotpMfa(call, result)
            7 -> handleOAuthFlow(call, result)
            8 -> handlePasskeyAuth(call, result)
            9 -> handleSiweAuth(call, result)
            10 -> handleSolanaAuth(call, result)
            11 -> handleSmsCodeAuth(call, result)
            else -> handleWalletManagement(call, result)
        }
    }

    // None of the session methods reads arguments. Each name simply launches its worker on scope
    // with the result, and any other name gets notImplemented.
    private fun handleSessionAuth(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "logout" -> scope.launch { logout(result) }
            "awaitReady" -> scope.launch { AwaitReady(result) }
            "getUser" -> scope.launch { fetchUserData(result) }
            "refreshUser" -> scope.launch { refreshUser(result) }
            "getAccessToken" -> scope.launch { GetAccessToken(result) }
            "getAuthState" -> scope.launch { GetAuthState(result) }
            else -> result.notImplemented()
        }
    }

    private fun handleAuthorizationSigner(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "generateAuthorizationSignature" -> {
                // All five values are read by key and required. Only null is tested, so an empty
                // url, body or headers map passes through to the launched signer.
                val version = call.argument<Int>("version")
                val url = call.argument<String>("url")
                val method = call.argument<String>("method")
                val headers = call.argument<Map<String, String>>("headers")
                val body = call.argument<String>("body")

                if (version == null || url == null || method == null || headers == null || body == null) {
                    result.error("INVALID_ARGUMENT", "version, url, method, headers, and body are required", null)
                    return
                }

                // The launched call takes its values in a different order from the reads above
                // (result, body, version, url, method, headers). Keep that order if the callee's
                // signature changes.
                scope.launch { authorizationSignatureCoroutine(result, body, version, url, method, headers) }
            }
            "generateAuthorizationSignatureFromBytes" -> {
                // Here the whole arguments object is treated as the payload list, not a keyed
                // entry. Arguments that are absent or are not a list give null and lead to the
                // error below.
                val payloadList = call.arguments as? List<*>
                // Number.toByte keeps only the low 8 bits, so 255 becomes -1 and 256 becomes 0.
                // Callers are expected to send values from 0 to 255 or from -128 to 127.
                val data = payloadList?.map { (it as Number).toByte() }?.toByteArray()
                if (data == null) {
                    result.error("INVALID_ARGUMENT", "payload is required", null)
                    return
                }

                scope.launch { signDataCoroutine(result, data) }
            }
        }
    }

    // Reads no arguments. The launched LoginSession receives only the result.
    private fun handleTokenLogin(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "loginWithCustomAccessToken" -> scope.launch { LoginSession(result) }
            else -> result.notImplemented()
        }
    }

    private fun handleEmailCodeAuth(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "emailSendCode" -> {
                // Sending a code needs a non-empty email. Null and "" both fail with the same
                // message.
                val email = call.argument<String>("email")
                if (email.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Email is required", null)
                    return
                }
                scope.launch { sendOtp(email, result) }
            }
            "emailLoginWithCode" -> {
                // Only the code is required here. The email is passed on as read and may be null.
                val email = call.argument<String>("email")
                val code = call.argument<String>("code")
                if (code.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "OTP code is required", null)
                    return
                }
                scope.launch { LoginWithCredentials(code, email, result) }
            }
            "emailLinkWithCode" -> {
                // Same rule as login: the code must be non-empty, and the email may be null.
                val email = call.argument<String>("email")
                val code = call.argument<String>("code")
                if (code.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "OTP code is required", null)
                    return
                }
                scope.launch { LinkAccount(code, email, result) }
            }
            "emailUpdateWithCode" -> {
                val email = call.argument<String>("email")
                val code = call.argument<String>("code")
                if (code.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "OTP code is required", null)
                    return
                }
                // The code is checked before the email, so a call missing both gets "OTP code is
                // required".
                if (email.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Email is required", null)
                    return
                }
                scope.launch { updateEmail(code, email, result) }
            }
            "emailUnlink" -> {
                // Unlinking is keyed by email alone, which must be non-empty.
                val email = call.argument<String>("email")
                if (email.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Email is required", null)
                    return
                }
                scope.launch { unlink(email, result) }
            }
            else -> result.notImplemented()
        }
    }

    private fun handlePasskeyMfa(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "mfaPasskeyUnenroll" -> {
                // When removeForLogin is absent it defaults to true, and the value is passed on as
                // recoverable.
                val recoverable = call.argument<Boolean>("removeForLogin") ?: true
                scope.launch { togglePasskeys(result, recoverable) }
            }
            "mfaPasskeyVerify" -> {
                // The relyingParty value must be non-empty and is handed to deletePasskey under
                // the name domain.
                val domain = call.argument<String>("relyingParty")
                if (domain.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "relyingParty is required", null)
                    return
                }
                scope.launch { deletePasskey(result, domain) }
            }
            "mfaPasskeyEnroll" -> {
                // A null list and an empty list are both rejected, so at least one credential id
                // reaches submitPasskeyList. The entries themselves are not checked.
                val credentialIds = call.argument<List<String>>("credentialIds")
                if (credentialIds.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "credentialIds is required", null)
                    return
                }
                scope.launch { submitPasskeyList(result, credentialIds) }
            }
            else -> result.notImplemented()
        }
    }

    private fun handleSmsMfa(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "mfaSmsSendCodeEnroll" -> {
                // Enrolling starts by sending a code to a non-empty phone number. Unlike
                // smsSendCode, no format check is made here.
                val phoneNumber = call.argument<String>("phoneNumber")
                if (phoneNumber.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Phone number is required", null)
                    return
                }
                scope.launch { sendSmsCode(result, phoneNumber) }
            }
            "mfaSmsEnroll" -> {
                val code = call.argument<String>("code")
                val phoneNumber = call.argument<String>("phoneNumber")
                // Both values are tested in one condition, so the caller gets a single combined
                // message and can't tell which one was missing.
                if (code.isNullOrEmpty() || phoneNumber.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Code and phone number are required", null)
                    return
                }
                scope.launch { verifySmsCode(result, code, phoneNumber) }
            }
            "mfaSmsSendCodeVerify" -> scope.launch { smsMfaSend(result) }
            "mfaSmsVerify" -> {
                // Verifying needs only the code. The send step for verification takes no
                // arguments.
                val code = call.argument<String>("code")
                if (code.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Code is required", null)
                    return
                }
                scope.launch { smsMfaVerify(result, code) }
            }
            "mfaSmsUnenroll" -> scope.launch { smsMfaStatus(result) }
            else -> result.notImplemented()
        }
    }

    private fun handleTotpMfa(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "mfaTotpEnroll" -> {
                // Enrolling passes the non-empty code to totpMfaLookup. Generating the secret and
                // unenrolling take no arguments.
                val code = call.argument<String>("code")
                if (code.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Code is required", null)
                    return
                }
                scope.launch { totpMfaLookup(result, code) }
            }
            "mfaTotpUnenroll" -> scope.launch { totpMfaStatus(result) }
            "mfaTotpVerify" -> {
                // Verification uses the same non-empty code rule as enrollment.
                val code = call.argument<String>("code")
                if (code.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Code is required", null)
                    return
                }
                scope.launch { totpMfaVerify(result, code) }
            }
            "mfaTotpGenerateSecret" -> scope.launch { totpMfaSetup(result) }
            else -> result.notImplemented()
        }
    }

    private fun handleOAuthFlow(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "oauthUnlink" -> {
                // Unlinking needs both a provider and a subject. The provider is checked first, so
                // a call missing both reports the provider message.
                val providerString = call.argument<String>("provider")
                val subjectId = call.argument<String>("subject")

                if (providerString.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Provider is required for OAuth unlink", null)
                    return
                }
                if (subjectId.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Subject is required for OAuth unlink", null)
                    return
                }

                // try is used as an expression. On success provider holds the parsed value. On
                // failure the catch replies with the exception message and returns from
                // handleOAuthFlow, so the launch below never runs.
                val provider = try {
                    parseProvider(providerString)
                } catch (e: IllegalArgumentException) {
                    result.error("INVALID_ARGUMENT", e.message, null)
                    return
                }

                scope.launch { unlinkProvider(provider, subjectId, result) }
            }
            "oauthLogin" -> {
                val providerString = call.argument<String>("provider")
                // A missing appUrlScheme becomes an empty string, so oAuthLogin always receives a
                // non-null value.
                val appUrlScheme = call.argument<String>("appUrlScheme") ?: ""

                if (providerString.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Provider is required for OAuth login", null)
                    return
                }

                val provider = try {
                    parseProvider(providerString)
                } catch (e: IllegalArgumentException) {
                    result.error("INVALID_ARGUMENT", e.message, null)
                    return
                }

                scope.launch { oAuthLogin(provider, appUrlScheme, result) }
            }
            "oauthLink" -> {
                val providerString = call.argument<String>("provider")
                // Same default as login: an absent appUrlScheme is passed on as an empty string.
                val appUrlScheme = call.argument<String>("appUrlScheme") ?: ""

                if (providerString.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Provider is required for OAuth link", null)
                    return
                }

                // Uses the same parse-or-reply pattern as the other OAuth branches, so an unknown
                // provider name never reaches linkProvider.
                val provider = try {
                    parseProvider(providerString)
                } catch (e: IllegalArgumentException) {
                    result.error("INVALID_ARGUMENT", e.message, null)
                    return
                }

                scope.launch { linkProvider(provider, appUrlScheme, result) }
            }
            else -> result.notImplemented()
        }
    }

    private fun handlePasskeyAuth(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "passkeySignup" -> {
                val relyingParty = call.argument<String>("relyingParty")
                // displayName is optional and may be null. Only relyingParty is required.
                val displayName = call.argument<String>("displayName")
                
                if (relyingParty.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Relying party is required for passkey signup", null)
                    return
                }
                
                scope.launch { passkeySignup(relyingParty, displayName, result) }
            }

            "passkeyLogin" -> {
                // Login needs only a non-empty relyingParty.
                val relyingParty = call.argument<String>("relyingParty")
                
                if (relyingParty.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Relying party is required for passkey login", null)
                    return
                }
                
                scope.launch { passkeyLogin(relyingParty, result) }
            }

            "passkeyLink" -> {
                val relyingParty = call.argument<String>("relyingParty")
                // Linking mirrors signup: relyingParty is required and displayName is optional.
                val displayName = call.argument<String>("displayName")
                
                if (relyingParty.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Relying party is required for passkey link", null)
                    return
                }
                
                scope.launch { passkeyLink(relyingParty, displayName, result) }
            }

            "passkeyUnlink" -> {
                // Unlinking is keyed by a single non-empty credentialId.
                val credentialId = call.argument<String>("credentialId")
                
                if (credentialId.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Credential ID is required for passkey unlink", null)
                    return
                }
                
                scope.launch { passkeyUnlink(credentialId, result) }
            }

            else -> result.notImplemented()
        }
    }

    private fun handleSiweAuth(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "generateSiweMessage" -> {
                // The try covers the cast, the parse and the call to launch. launch returns at
                // once, so any exception thrown later inside the coroutine is not caught here.
                // Only cast and parse failures become INVALID_ARGUMENT, with the exception's
                // message appended.
                try {
                    // Null or non-map arguments make this cast throw, and the catch below reports
                    // it. Generic type arguments are erased at runtime, so the cast does not check
                    // key or value types.
                    val request: SiweParams = ArgumentParser.parseSiweRequest(call.arguments as Map<String, Any?>)
                    scope.launch { siweMessage(request, result) }
                } catch (e: Exception) {
                    result.error("INVALID_ARGUMENT", "Invalid SIWE message parameters: ${e.message}", null)
                }
            }
            "siweLogin" -> {
                val message = call.argument<String>("message")
                val signature = call.argument<String>("signature")

                // The plain presence check runs before parsing, so a missing message or signature
                // gets this short message rather than the parse-failure text.
                if (message.isNullOrEmpty() || signature.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Message and signature are required", null)
                    return
                }

                try {
                    // The same argument map is parsed twice: once into the SIWE request and once
                    // into wallet options. Both must succeed before SiweLogin is launched.
                    val request: SiweParams = ArgumentParser.parseSiweRequest(call.arguments as Map<String, Any?>)
                    val walletOptions: AuthMetadata = ArgumentParser.parseWalletOptions(call.arguments as Map<String, Any?>)
                    scope.launch { SiweLogin(message, signature, request, walletOptions, result) }
                } catch (e: Exception) {
                    result.error("INVALID_ARGUMENT", "Invalid SIWE login parameters: ${e.message}", null)
                }
            }
            "siweLink" -> {
                val message = call.argument<String>("message")
                val signature = call.argument<String>("signature")

                if (message.isNullOrEmpty() || signature.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Message and signature are required", null)
                    return
                }

                try {
                    // Same two-step parse as login. The same message, signature and map values
                    // feed SiweLink.
                    val request: SiweParams = ArgumentParser.parseSiweRequest(call.arguments as Map<String, Any?>)
                    val walletOptions: AuthMetadata = ArgumentParser.parseWalletOptions(call.arguments as Map<String, Any?>)
                    scope.launch { SiweLink(message, signature, request, walletOptions, result) }
                } catch (e: Exception) {
                    result.error("INVALID_ARGUMENT", "Invalid SIWE link parameters: ${e.message}", null)
                }
            }
            "siweUnlink" -> {
                // Unlinking needs only a non-empty address.
                val address = call.argument<String>("address")
                if (address.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Address is required", null)
                    return
                }
                scope.launch { UnlinkAccount(address, result) }
            }
            else -> result.notImplemented()
        }
    }

    private fun handleSolanaAuth(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "generateSiwsMessage" -> {
                try {
                    // Mirrors the SIWE branch, but parses into SiwsRequest. A bad map reports the
                    // SIWS-specific message.
                    val request: SiwsRequest = ArgumentParser.parseSiwsRequest(call.arguments as Map<String, Any?>)
                    scope.launch { GenerateSiwsMessage(request, result) }
                } catch (e: Exception) {
                    result.error("INVALID_ARGUMENT", "Invalid SIWS message parameters: ${e.message}", null)
                }
            }
            "siwsLogin" -> {
                val message = call.argument<String>("message")
                val signature = call.argument<String>("signature")

                if (message.isNullOrEmpty() || signature.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Message and signature are required", null)
                    return
                }

                try {
                    // As with SIWE login, the presence check comes first, then both parsers run
                    // over the same map before siwsLogin is launched.
                    val request: SiwsRequest = ArgumentParser.parseSiwsRequest(call.arguments as Map<String, Any?>)
                    val walletOptions: AuthMetadata = ArgumentParser.parseWalletOptions(call.arguments as Map<String, Any?>)
                    scope.launch { siwsLogin(message, signature, request, walletOptions, result) }
                } catch (e: Exception) {
                    result.error("INVALID_ARGUMENT", "Invalid SIWS login parameters: ${e.message}", null)
                }
            }
            "siwsLink" -> {
                val message = call.argument<String>("message")
                val signature = call.argument<String>("signature")

                if (message.isNullOrEmpty() || signature.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Message and signature are required", null)
                    return
                }

                try {
                    // Same pattern as siwsLogin, ending in SiwsLink.
                    val request: SiwsRequest = ArgumentParser.parseSiwsRequest(call.arguments as Map<String, Any?>)
                    val walletOptions: AuthMetadata = ArgumentParser.parseWalletOptions(call.arguments as Map<String, Any?>)
                    scope.launch { SiwsLink(message, signature, request, walletOptions, result) }
                } catch (e: Exception) {
                    result.error("INVALID_ARGUMENT", "Invalid SIWS link parameters: ${e.message}", null)
                }
            }
            "siwsUnlink" -> {
                // Unlinking is keyed by a non-empty address.
                val address = call.argument<String>("address")
                if (address.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Address is required", null)
                    return
                }
                scope.launch { SiwsUnlinkAccount(address, result) }
            }
            else -> result.notImplemented()
        }
    }

    private fun handleSmsCodeAuth(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "smsSendCode" -> {
                val phoneNumber = call.argument<String>("phoneNumber")
                if (phoneNumber.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Phone number is required", null)
                    return
                }

                // Validate E.164 phone number format
                val phoneRegex = Pattern.compile("^\\+\\d{10,15}$")
                // The pattern needs a leading plus followed by 10 to 15 digits and nothing else.
                // "+1234567890" (10 digits) passes, while "+123456789" (9 digits), "1234567890"
                // (no plus) and "+1 234567890" (a space) fail. Format failures use the code
                // INVALID_PHONE_FORMAT, not INVALID_ARGUMENT. The empty check above runs first, so
                // null never reaches the matcher.
                if (!phoneRegex.matcher(phoneNumber).matches()) {
                    result.error("INVALID_PHONE_FORMAT", "Phone number must be in E.164 format", null)
                    return
                }

                scope.launch { sendOtpCoroutine(phoneNumber, result) }
            }
            "smsLoginWithCode" -> {
                val phoneNumber = call.argument<String>("phoneNumber")
                val code = call.argument<String>("code")

                // Only the code is required. The phone number is passed on as read and may be
                // null, with no format check.
                if (code.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "OTP code is required", null)
                    return
                }

                scope.launch { login(code, phoneNumber, result) }
            }
            "smsLinkWithCode" -> {
                val phoneNumber = call.argument<String>("phoneNumber")
                val code = call.argument<String>("code")

                // Linking checks the phone number before the code, so a call missing both reports
                // the phone message. No format check is applied here.
                if (phoneNumber.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Phone number is required", null)
                    return
                }

                if (code.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "OTP code is required", null)
                    return
                }

                scope.launch { smsLink(code, phoneNumber, result) }
            }
            "smsUpdateWithCode" -> {
                val phoneNumber = call.argument<String>("phoneNumber")
                val code = call.argument<String>("code")

                if (phoneNumber.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Phone number is required", null)
                    return
                }

                if (code.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "OTP code is required", null)
                    return
                }

                // Validate E.164 phone number format for update
                val phoneRegex = Pattern.compile("^\\+\\d{10,15}$")
                // Update runs three checks in order: phone present, code present, then the same
                // E.164 pattern as smsSendCode. A badly formatted number with a missing code
                // therefore fails on the code first.
                if (!phoneRegex.matcher(phoneNumber).matches()) {
                    result.error("INVALID_PHONE_FORMAT", "Phone number must be in E.164 format", null)
                    return
                }

                scope.launch { smsUpdateCoroutine(code, phoneNumber, result) }
            }
            "smsUnlink" -> {
                // Unlinking needs a non-empty phone number and applies no format check.
                val phoneNumber = call.argument<String>("phoneNumber")
                if (phoneNumber.isNullOrEmpty()) {
                    result.error("INVALID_ARGUMENT", "Phone number is required", null)
                    return
                }
                scope.launch { unlinkWalletCoroutine(phoneNumber, result) }
            }
            else -> result.notImplemented()
        }
    }

    // parseProvider is static via JvmStatic and uses no instance state.
    companion object {
        // Capitalizes the first character so the name matches the provider enum constant
        @JvmStatic
        fun parseProvider(provider: String): AuthContext {
            // Upper-cases only the first character before the enum lookup, so "google" becomes
            // "Google" and "GITHUB" stays "GITHUB". A name with no matching constant makes valueOf
            // throw IllegalArgumentException, which every OAuth branch catches and turns into an
            // INVALID_ARGUMENT reply.
            return AuthContext.valueOf(provider.replaceFirstChar { it.uppercase() })
        }
    }

    private fun handleWalletManagement(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            // Ethereum wallet and signer methods
            "createEthereumWallet" -> {
                // When allowAdditional is absent it defaults to false, and the value is passed to
                // WalletCreation as allowMultiple.
                val allowMultiple = call.argument<Boolean>("allowAdditional") ?: false
                scope.launch { WalletCreation(result, allowMultiple) }
            }
            "ethSendRpcRequest" -> {
                // The walletAddress argument is held in id and must be present along with method.
                // Only null is tested.
                val id = call.argument<String>("walletAddress")
                val method = call.argument<String>("method")
                // An absent params list becomes an empty list, so RpcRequest always receives a
                // non-null list.
                val params = call.argument<List<Any?>>("params") ?: emptyList()

                if (id == null || method == null) {
                    result.error("INVALID_ARGUMENT", "walletAddress and method are required.", null)
                    return
                }

                scope.launch { RpcRequest(result, method, params, id!!) }
            }
            "addSigners" -> {
                val id = call.argument<String>("walletAddress")
                // The signers list is required but passed on as received. Its entries are not
                // inspected here.
                val signerIds = call.argument<List<Map<String?, Any?>>>("signers")

                if (id == null || signerIds == null) {
                    result.error("INVALID_ARGUMENT", "walletAddress and signers are required.", null)
                    return
                }

                scope.launch { addSignersCoroutine(result, signerIds, id!!) }
            }
            "removeSigner" -> {
                // Both the wallet address and the signer id must be non-null before removeSigner
                // is launched.
                val id = call.argument<String>("walletAddress")
                val signerId = call.argument<String>("signerId")

                if (id == null || signerId == null) {
                    result.error("INVALID_ARGUMENT", "walletAddress and signerId are required.", null)
                    return
                }

                scope.launch { removeSigner(signerId, id!!, result) }
            }
            "removeAllSigners" -> {
                // Removing all signers needs only the wallet address.
                val id = call.argument<String>("walletAddress")

                if (id == null) {
                    result.error("INVALID_ARGUMENT", "walletAddress is required.", null)
                    return
                }

                scope.launch { removeAllSigners(id!!, result) }
            }

            // Solana wallet methods
            "createSolanaWallet" -> {
                // Same allowAdditional default of false as the Ethereum branch, handed to
                // WalletRecovery.
                val allowMultiple = call.argument<Boolean>("allowAdditional") ?: false
                scope.launch { WalletRecovery(result, allowMultiple) }
            }
            "solanaSignMessage" -> {
                val message = call.argument<String>("message")
                val walletAddress = call.argument<String>("walletAddress")

                // Only null is tested, so an empty message or address still reaches
                // signSolanaMessage.
                if (message == null || walletAddress == null) {
                    result.error("INVALID_ARGUMENT", "Message and Wallet Address are required.", null)
                    return
                }
                scope.launch { signSolanaMessage(result, message, walletAddress) }
            }
            "solanaSignTransaction" -> {
                val transactionBytes = call.argument<List<Number>>("transaction")
                val walletAddress = call.argument<String>("walletAddress")

                if (transactionBytes == null || walletAddress == null) {
                    result.error("INVALID_ARGUMENT", "Transaction and Wallet Address are required.", null)
                    return
                }

                // Each number goes through toInt and then toByte, which keeps the low 8 bits in
                // list order. For example, 200 becomes -56 and 255 becomes -1.
                val transactionBuffer = transactionBytes.map { it.toInt().toByte() }.toByteArray()
                scope.launch { signSolanaTransaction(result, transactionBuffer, walletAddress) }
            }
            "solanaSignAndSendTransaction" -> {
                val walletAddress = call.argument<String>("walletAddress")
                val transactionBytes = call.argument<List<Number>>("transaction")
                // cluster, rpcUrl and sendOptions are optional and are passed through as null when
                // absent. Only the transaction and the wallet address are required.
                val cluster = call.argument<String?>("cluster")
                val rpcUrl = call.argument<String>("rpcUrl")
                val sendOptions = call.argument<Map<String, Any>?>("sendOptions")

                if (transactionBytes == null || walletAddress == null) {
                    result.error("INVALID_ARGUMENT", "Transaction and Wallet Address are required.", null)
                    return
                }

                // Uses the same low-8-bit conversion as solanaSignTransaction, after the
                // required-argument check has passed.
                val transactionBuffer = transactionBytes.map { it.toInt().toByte() }.toByteArray()
                scope.launch { signAndSendSolanaTransaction(result, cluster, sendOptions, transactionBuffer, rpcUrl, walletAddress) }
            }
            "migrateWalletsIfNeeded" -> scope.launch { WalletMigration(result) }
            else -> result.notImplemented()
        }
    }
}
