/*
 * Exposes the signed-in user's state by reading the session manager's current auth state on each
 * call, so each getter reflects the session live at that moment. The user id, linked accounts, MFA
 * methods and wallet lists all derive from that state, and fall back to empty values when it is
 * not authenticated. Wallet creation first connects through the embedded wallet manager, then
 * refreshes the session and looks the new address up in a derived wallet list, starting a
 * connector step only when the wallet provider is authenticated. Requests are serialized by a
 * lazily built codec and then encrypted by a lazily built bridge, while equality and hashing use
 * the id, linked accounts and MFA methods.
 */
package user

import account.model.Account
import account.model.Authenticated
import account.model.PasskeyMfa
import account.model.SessionManager
import account.model.SmsMfa
import account.model.TotpMfa
import wallet.api.encodeToResult
import account.model.AuthUser
import app.account.AccountDetails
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
import accounts.ethereumAccounts
import accounts.findEmbeddedWallet
import accounts.solanaAccounts
import accounts.toWalletInfo
import api.AuthApi
import app.crypto.MfaSessionBridge
import kotlinx.serialization.KSerializer
import app.link.LinkedAccount
import logging.AuthLogger
import app.mfa.MfaConfig
import app.mfa.MfaService
import app.rpc.EmbeddedWalletManager
import app.rpc.Wallet
import app.storage.PreferencesStore
import app.wallet.WalletErrors
import kotlinx.coroutines.launch
import solana.wire.EmbeddedWallet
import wallet.api.JsonPayloadCodec
import wallet.api.WalletApiPayload

/**
 * The three Lazy parameters are resolved only when config, encryptRequest or encryptBytes is first
 * used, so constructing a User does not build the config, bridge or codec.
 */
class User(
  private val internalAuthManager: SessionManager,
  private val walletMapper: PreferencesStore,
  private val passkeyMapper: AuthApi,
  private val embeddedWalletManager: EmbeddedWalletManager,
  mfaService: MfaService,
  private val logger: AuthLogger,
  private val configLazy: Lazy<MfaConfig>,
  private val cipherLazy: Lazy<MfaSessionBridge>,
  private val serializerLazy: Lazy<JsonPayloadCodec>,
) : AuthUser {

  /**
   * Return a list of the linked accounts associated with this user account.
   */
  fun getLinkedAccounts(): List<AccountDetails> =
    accountDtos.map { it.toLinkedAccount() }

  /**
   * The auth state is read once; any state other than Authenticated, or a null session or user,
   * yields an empty list.
   */
  fun getMfaMethods(): List<MfaDetails> {
    val user = internalAuthManager.store.authState.value

    val mfaMethods = (user as? Authenticated)?.session?.user?.mfaMethods ?: emptyList()
    return mfaMethods.map {
      // This when has no else branch, so the MFA type hierarchy must stay exhaustive; a new MFA
      // kind needs a branch here and in toString.
      when (it) {
        is SmsMfa -> SmsMfaDetails(verifiedAt = it.verifiedAt)
        is TotpMfa -> TotpMfaDetails(verifiedAt = it.verifiedAt)
        is PasskeyMfa -> PasskeyMfaDetails(verifiedAt = it.verifiedAt)
      }
    }
  }

  /**
   * Refreshes the user through the session manager, drops the refreshed value and passes through
   * only success or the failure.
   */
  suspend fun getSession(): Result<Unit> =
    internalAuthManager.refreshUser().map {}

  suspend fun fetchUser() = internalAuthManager.onNetworkRestored()

  /**
   * A connection failure is returned at once, before any session refresh or lookup takes place.
   */
  internal suspend fun createEthereumWallet(allowAdditional: Boolean): Result<Wallet> {
    val walletAddress = embeddedWalletManager
      .connectEthereum(allowAdditional)
      .getOrElse { return Result.failure(it) }
    return createEmbeddedWallet(walletAddress) { wallets }
  }

  /**
   * Follows the same flow as the Ethereum path, but the new address is looked up in the passkeys
   * list.
   */
  internal suspend fun createSolanaWallet(allowAdditional: Boolean): Result<Wallet> {
    val walletAddress = embeddedWalletManager
      .connectSolana(allowAdditional)
      .getOrElse { return Result.failure(it) }
    return createEmbeddedWallet(walletAddress) { passkeys }
  }

  /**
   * The supplier runs only after the refresh, so the lookup reads the state that the refresh
   * produced.
   */
  suspend fun createEmbeddedWallet(
    walletAddress: String,
    authSupplier: () -> List<Wallet>,
  ): Result<Wallet> {
    logger.log("New embedded wallet created. Wallet address: $walletAddress")

    // A refresh failure is returned unchanged and the supplier is never called.
    internalAuthManager.refresh().getOrElse { return Result.failure(it) }

    // Look up the created wallet by its address.
    val wallet = authSupplier().firstOrNull { it.address() == walletAddress }

    // Matching uses exact string equality on the address; if no entry matches, the WalletErrors
    // failure is returned instead.
    return wallet?.let {
      val session = embeddedWalletManager.walletProvider.authState.value
      val isAuthenticated = session is Authenticated
      if (isAuthenticated) {
        val connector = embeddedWalletManager.webViewWalletConnector
        // The connector call is launched in the connector's own scope and not awaited, so success
        // is returned before it finishes and its outcome cannot change the result.
        connector.scope.launch { connector.connectEmbeddedWallet() }
      }
      Result.success(it)
    }
      ?: WalletErrors.failed("Failed to create embedded wallet.")
  }

  val config: MfaConfig get() = configLazy.value

  /**
   * A state that is not authenticated gives an empty list, so wallets, passkeys and
   * getLinkedAccounts are empty too.
   */
  val accountDtos: List<Account>
    get() = internalAuthManager.runIfAuthenticated({ it.user.linkedAccounts }, { emptyList() })

  /**
   * Falls back to an empty id when there is no authenticated session.
   */
  override fun getUserId(): String =
    internalAuthManager.runIfAuthenticated({ it.user.id }, { "" })

  /**
   * Empty unless the linked accounts contain an embedded wallet; when they do, each Ethereum
   * account is combined with that wallet's info and built by the preferences store's mapper.
   */
  val wallets: List<LinkedAccount>
    get() =
      accountDtos
        .findEmbeddedWallet()
        ?.let { embeddedWallet ->
          accountDtos
            .ethereumAccounts()
            .map { walletMapper.mapper.create(it.toWalletInfo(embeddedWallet)) }
        }
        ?: emptyList()

  /**
   * Mirrors wallets, but for Solana accounts and built by the AuthApi mapper.
   */
  val passkeys: List<EmbeddedWallet>
    get() =
      accountDtos
        .findEmbeddedWallet()
        ?.let { embeddedWallet ->
          accountDtos
            .solanaAccounts()
            .map { passkeyMapper.mapper.create(it.toWalletInfo(embeddedWallet)) }
        }
        ?: emptyList()

  /**
   * Returns the access token of the current session.
   */
  suspend fun getAccessToken(): Result<String> {
    // Succeeds only once the session manager has ensured a session; its failure is passed through
    // as is.
    return internalAuthManager.ensureSession().map { it.accessToken }
  }

  /**
   * The identity token is shortened to ten characters plus an ellipsis, so a token
   * "abcdefghijklmn" prints as "abcdefghij..." and a short token "abc" still prints as "abc...".
   */
  override fun toString(): String {
    val linkedAccounts = getLinkedAccounts().map {
      // Each block is trimmed with trimIndent, and the resulting list is later interpolated by its
      // default toString, so entries appear inside brackets separated by commas.
      when (it) {
        is GoogleOAuthAccount -> """
        
        GoogleOAuth(
          Subject: ${it.subject}
          Email: ${it.email}
          Name: ${it.name ?: "N/A"}
          First Verified At: ${it.firstVerifiedAt}
          Latest Verified At: ${it.latestVerifiedAt}
        )
         
      """

        is TwitterAccount -> """
        
        TwitterOAuth(
          Subject: ${it.subject}
          Username: ${it.username}
          Name: ${it.name ?: "N/A"}
          Email: ${it.email ?: "N/A"}
          Profile Picture URL: ${it.profilePictureUrl ?: "N/A"}
          First Verified At: ${it.firstVerifiedAt}
          Latest Verified At: ${it.latestVerifiedAt}
        )
         
      """

        is DiscordAccount -> """
        
        DiscordOAuth(
          Subject: ${it.subject}
          Username: ${it.username}
          Email: ${it.email ?: "N/A"}
          First Verified At: ${it.firstVerifiedAt}
          Latest Verified At: ${it.latestVerifiedAt}
        )
         
      """

        is PasskeyAccount -> """

        Passkey(
          Credential ID: ${it.credentialId}
          Authenticator Name: ${it.authenticatorName ?: "N/A"}
          Created With Browser: ${it.createdWithBrowser ?: "N/A"}
          Created With OS: ${it.createdWithOs ?: "N/A"}
          Created With Device: ${it.createdWithDevice ?: "N/A"}
          Public Key: ${it.publicKey ?: "N/A"}
          Enrolled In MFA: ${it.enrolledInMfa}
          Verified At: ${it.verifiedAt}
          First Verified At: ${it.firstVerifiedAt ?: "N/A"}
          Latest Verified At: ${it.latestVerifiedAt ?: "N/A"}
        )

      """

        is EmailAccount -> """
        
        Email(
          address: ${it.emailAddress} 
        )
         
      """

        is PhoneAccount -> """

        SMS(
          phoneNumber: ${it.phoneNumber},
        )

      """

        is ExternalWalletAccount -> """
        
        ExternalWallet(
          address=${it.address},
          chainId=${it.chainId},
          chainType=${it.chainType.name},
          recoveryMethod=${it.connectorType}
        )
        
      """

        is EmbeddedEthereumWalletAccount -> """
        
        EthereumWallet(
          id=${it.accountId},
          address=${it.address},
          hdWalletIndex=${it.hdWalletIndex},
          chainId=${it.chainId},
          recoveryMethod=${it.recoveryMethod},
          imported=${it.imported}
        )
        
      """

        is EmbeddedSolanaWalletAccount -> """
        
        SolanaWallet(
          id=${it.accountId},
          address=${it.address},
          hdWalletIndex=${it.hdWalletIndex},
          chainId=${it.chainId},
          recoveryMethod=${it.recoveryMethod},
          imported=${it.imported}
        )
        
      """

        is CustomAccount -> """
        
        CustomAuth(
          User id: ${it.customUserId} 
        )
         
      """

        is TelegramAccount -> """

        Telegram(
          Telegram User ID: ${it.telegramUserId}
          First Name: ${it.firstName ?: "N/A"}
          Username: ${it.username ?: "N/A"}
          First Verified At: ${it.firstVerifiedAt ?: "N/A"}
          Latest Verified At: ${it.latestVerifiedAt ?: "N/A"}
        )

      """
        // AccountDetails is a Java interface, so the list above needs an else branch.
        else -> ""
      }.trimIndent()
    }

    // As with the linked accounts, each MFA block is trimmed on its own before the list is
    // interpolated.
    val mfaMethods = getMfaMethods().map {
      when (it) {
        is SmsMfaDetails -> """

        SMS MFA(
          Verified At: ${it.verifiedAt}
        )

      """

        is TotpMfaDetails -> """

        TOTP MFA(
          Verified At: ${it.verifiedAt}
        )

      """

        is PasskeyMfaDetails -> """

        Passkey MFA(
          Verified At: ${it.verifiedAt}
        )

      """
      }.trimIndent()
    }

    // This reads the session manager's store and not the wallet provider's, so it can differ from
    // the state checked during wallet creation.
    val identityToken =
      (internalAuthManager.store.authState.value as? Authenticated)?.session?.identityToken
    val identityTokenPreview = identityToken?.let {
      "${identityToken.take(10)}..."
    } ?: "None"

    // super.toString() gives the default identity string, which tells apart two User instances
    // that are otherwise equal.
    return """
    PrivyUser(
      ID: '${getUserId()}',

      Linked Accounts:
      $linkedAccounts,

      MFA Methods:
      $mfaMethods,

      Instance: ${super.toString()},

      Identity Token: $identityTokenPreview
    )
    """.trimIndent()
  }

  /**
   * Compares derived values rather than instances; because these are read from the live session,
   * the result, like hashCode, can change over the object's lifetime.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is User) return false
    return getUserId() == other.getUserId() &&
      getLinkedAccounts() == other.getLinkedAccounts() &&
      getMfaMethods() == other.getMfaMethods()
  }

  internal suspend fun encryptRequest(
    payload: WalletApiPayload<*>,
    options: KSerializer<*>,
  ): Result<ByteArray> {
    // A serialization failure stops here, before encryption; the serializer passed in must match
    // the payload's type.
    val encoded = serializerLazy.value.encodeToResult(options, payload).getOrElse { return Result.failure(it) }
    return encryptBytes(encoded)
  }

  suspend fun encryptBytes(data: ByteArray): Result<ByteArray> {
    // The bridge is built on the first call and reused afterward.
    return cipherLazy.value.encrypt(data)
  }

  override fun hashCode(): Int {
    // Combines the same three values as equals with the usual multiplier of 31, so users that are
    // equal hash alike.
    var result = getUserId().hashCode()
    result = 31 * result + getLinkedAccounts().hashCode()
    result = 31 * result + getMfaMethods().hashCode()
    return result
  }
}
