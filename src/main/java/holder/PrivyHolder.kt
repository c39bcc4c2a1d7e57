package holder

import app.account.AccountDetails
import app.account.AuthState
import app.account.AuthenticatedUnverified
import app.account.AuthenticatedUser
import app.account.CustomAccount
import app.account.DiscordAccount
import app.account.EmailAccount
import app.account.EmbeddedEthereumWalletAccount
import app.account.EmbeddedSolanaWalletAccount
import app.account.ExternalWalletAccount
import app.account.GoogleOAuthAccount
import app.account.PasskeyAccount
import app.account.PhoneAccount
import app.account.TelegramAccount
import app.mfa.MfaOptions
import app.rpc.Wallet
import config.PrivyClient
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import solana.wire.SendOptions
import user.MfaDetails
import user.PasskeyMfaDetails
import user.SmsMfaDetails
import user.TotpMfaDetails
import user.User

/**
 * The plug-in's one SDK object and the conversions of SDK values into the plain maps and lists
 * the Dart side receives. [instance] is set once by initializePrivy and is kept for the life of
 * the process.
 */
object PrivyHolder {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException rather than
     * returning null.
     */
    lateinit var instance: PrivyClient

    @JvmField
    var initialized: Boolean = false

    /** The SDK object; throws when initializePrivy has not run, which the jobs answer as an error. */
    val privy: PrivyClient
        get() = instance

    /** The timeout of the MFA options in milliseconds. */
    @JvmStatic
    fun toDuration(value: Int, unit: DurationUnit): Long = value.toDuration(unit).inWholeMilliseconds

    /** MFA options from Java, where a Duration cannot be passed. */
    @JvmStatic
    fun mfaOptions(callback: (Any) -> Unit, timeoutMs: Long): MfaOptions =
        MfaOptions(callback, timeoutMs.milliseconds)

    /** The Dart map of a user; the SDK returns its users as AuthUser or Any?, each a [User]. */
    @JvmStatic
    internal fun userToMap(value: Any?): Map<String, Any?> {
        // A value that is not a User throws ClassCastException here.
        val user = value as User
        // Linked accounts and MFA methods become lists of maps in the order the user gives them.
        return mapOf(
            "id" to user.getUserId(),
            "linkedAccounts" to user.getLinkedAccounts().map { linkedAccountToMap(it) },
            "mfaMethods" to user.getMfaMethods().map { mfaMethodToMap(it) },
        )
    }

    /** The map of a login or link outcome: an auth state, a user, or a plain value as is. */
    @JvmStatic
    fun toMap(value: Any?): Any? =
        when (value) {
            is AuthState -> authStateToMap(value)
            is User -> userToMap(value)
            else -> value
        }

    /**
     * A new AuthState subtype falls under else and is reported as NotReady until it gets its own
     * branch.
     */
    @JvmStatic
    fun authStateToMap(state: AuthState): Map<String, Any?> =
        when (state) {
            is AuthenticatedUser -> mapOf("type" to "Authenticated", "user" to userToMap(state.user))
            is AuthenticatedUnverified -> mapOf("type" to "AuthenticatedUnverified")
            // Unauthenticated is matched by equality, not by type.
            AuthState.Unauthenticated -> mapOf("type" to "Unauthenticated")
            else -> mapOf("type" to "NotReady")
        }

    /**
     * The chainType is fixed by each of these two functions, not read from the wallet.
     */
    @JvmStatic
    fun ethereumWalletToMap(wallet: Wallet): Map<String, Any?> =
        mapOf("address" to wallet.address, "chainType" to "ethereum")

    @JvmStatic
    fun solanaWalletToMap(wallet: Wallet): Map<String, Any?> =
        mapOf("address" to wallet.address, "chainType" to "solana")

    /** Both wallet lists of the user, keyed by chain. */
    @JvmStatic
    internal fun buildWalletMap(user: User): Map<String, Any?> =
        mapOf(
            "ethereum" to user.wallets.map { mapOf("address" to it.address) },
            "solana" to user.passkeys.map { mapOf("address" to it.address) },
        )

    /** Send options from the Dart map; an absent or ill-typed entry is left unset. */
    @JvmStatic
    fun toSendOptions(options: Map<String, Any?>): SendOptions =
        SendOptions(
            options["skipPreflight"] as? Boolean,
            options["preflightCommitment"] as? String,
            (options["maxRetries"] as? Number)?.toInt(),
            (options["minContextSlot"] as? Number)?.toLong(),
        )

    /**
     * There is no else branch: this compiles only because these three cover every MfaDetails, so a
     * new kind must be added here.
     */
    private fun mfaMethodToMap(method: MfaDetails): Map<String, Any?> =
        when (method) {
            is SmsMfaDetails -> mapOf("type" to "sms", "verifiedAt" to method.verifiedAt)
            is TotpMfaDetails -> mapOf("type" to "totp", "verifiedAt" to method.verifiedAt)
            is PasskeyMfaDetails -> mapOf("type" to "passkey", "verifiedAt" to method.verifiedAt)
        }

    /**
     * Nullable fields stay as null entries; an account kind without a branch maps to type unknown
     * and loses all its fields.
     */
    private fun linkedAccountToMap(account: AccountDetails): Map<String, Any?> =
        when (account) {
            is EmailAccount -> mapOf("type" to "email", "address" to account.emailAddress)
            is PhoneAccount -> mapOf("type" to "phone", "phoneNumber" to account.phoneNumber)
            is CustomAccount -> mapOf(
                "type" to "customAuth", "customUserId" to account.customUserId,
                "firstVerifiedAt" to account.firstVerifiedAt, "latestVerifiedAt" to account.latestVerifiedAt,
            )
            is GoogleOAuthAccount -> mapOf(
                "type" to "googleOauth", "subject" to account.subject, "email" to account.email,
                "name" to account.name, "firstVerifiedAt" to account.firstVerifiedAt,
                "latestVerifiedAt" to account.latestVerifiedAt,
            )
            is DiscordAccount -> mapOf(
                "type" to "discordOauth", "subject" to account.subject, "email" to account.email,
                "username" to account.username, "firstVerifiedAt" to account.firstVerifiedAt,
                "latestVerifiedAt" to account.latestVerifiedAt,
            )
            is TelegramAccount -> mapOf(
                "type" to "telegram", "telegramUserId" to account.telegramUserId,
                "firstName" to account.firstName, "lastName" to account.lastName,
                "username" to account.username, "photoUrl" to account.photoUrl,
                "firstVerifiedAt" to account.firstVerifiedAt, "latestVerifiedAt" to account.latestVerifiedAt,
            )
            is PasskeyAccount -> mapOf(
                "type" to "passkey", "credentialId" to account.credentialId,
                "authenticatorName" to account.authenticatorName, "publicKey" to account.publicKey,
                "enrolledInMfa" to account.enrolledInMfa, "createdWithBrowser" to account.createdWithBrowser,
                "createdWithOs" to account.createdWithOs, "createdWithDevice" to account.createdWithDevice,
                "verifiedAt" to account.verifiedAt, "firstVerifiedAt" to account.firstVerifiedAt,
                "latestVerifiedAt" to account.latestVerifiedAt,
            )
            is EmbeddedEthereumWalletAccount -> mapOf(
                "type" to "embeddedEthereumWallet", "address" to account.address, "chainId" to account.chainId,
                "recoveryMethod" to account.recoveryMethod, "hdWalletIndex" to account.hdWalletIndex,
            )
            is EmbeddedSolanaWalletAccount -> mapOf(
                "type" to "embeddedSolanaWallet", "address" to account.address, "chainId" to account.chainId,
                "recoveryMethod" to account.recoveryMethod, "hdWalletIndex" to account.hdWalletIndex,
            )
            is ExternalWalletAccount -> mapOf(
                "type" to "externalWallet", "address" to account.address, "chainType" to account.chainType?.name,
                "chainId" to account.chainId, "walletClientType" to account.walletClientType,
                "connectorType" to account.connectorType,
            )
            else -> mapOf("type" to "unknown")
        }
}

/** The Dart map of a user. */
internal fun Any.toMap(): Map<String, Any?> = PrivyHolder.userToMap(this)

/** The Dart map of an auth state. */
fun AuthState.toMap(): Map<String, Any?> = PrivyHolder.authStateToMap(this)
