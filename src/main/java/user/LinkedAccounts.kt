package user

import account.model.Account
import account.model.CustomAuthAccount
import account.model.DiscordOAuthAccount
import account.model.EmailAccount
import account.model.EmbeddedEthereumWalletAccount
import account.model.EmbeddedSolanaWalletAccount
import account.model.ExternalWalletAccount
import account.model.GoogleOAuthAccount
import account.model.PasskeyAccount
import account.model.PhoneAccount
import account.model.TelegramAccount
import app.account.AccountDetails
import app.account.CustomAccount
import app.account.DiscordAccount
import app.account.EmailAccount as EmailAccountDetails
import app.account.EmbeddedEthereumWalletAccount as EmbeddedEthereumWalletAccountDetails
import app.account.EmbeddedSolanaWalletAccount as EmbeddedSolanaWalletAccountDetails
import app.account.ExternalWalletAccount as ExternalWalletAccountDetails
import app.account.GoogleOAuthAccount as GoogleOAuthAccountDetails
import app.account.PasskeyAccount as PasskeyAccountDetails
import app.account.PhoneAccount as PhoneAccountDetails
import app.account.TelegramAccount as TelegramAccountDetails

/**
 * The public form of a linked account of the session's user.
 */
fun Account.toLinkedAccount(): AccountDetails =
  when (this) {
    is CustomAuthAccount -> CustomAccount(customUserId, firstVerifiedAt, latestVerifiedAt)
    is DiscordOAuthAccount -> DiscordAccount(subject, username, email, firstVerifiedAt, latestVerifiedAt)
    is EmailAccount -> EmailAccountDetails(emailAddress)
    is EmbeddedEthereumWalletAccount -> EmbeddedEthereumWalletAccountDetails(hdWalletIndex, id, address, chainId, recoveryMethod, imported)
    is EmbeddedSolanaWalletAccount -> EmbeddedSolanaWalletAccountDetails(hdWalletIndex, id, address, chainId, recoveryMethod, imported)
    is ExternalWalletAccount -> ExternalWalletAccountDetails(address, chainType, chainId, walletClientType, connectorType, firstVerifiedAt, latestVerifiedAt)
    is GoogleOAuthAccount -> GoogleOAuthAccountDetails(subject, email, name, firstVerifiedAt, latestVerifiedAt)
    is PasskeyAccount -> PasskeyAccountDetails(credentialId, authenticatorName, createdWithBrowser, createdWithOs, createdWithDevice, publicKey, enrolledInMfa, verifiedAt, firstVerifiedAt, latestVerifiedAt)
    is PhoneAccount -> PhoneAccountDetails(phoneNumber)
    is TelegramAccount -> TelegramAccountDetails(telegramUserId, firstName, lastName, username, photoUrl, firstVerifiedAt, latestVerifiedAt)
    else -> throw IllegalArgumentException("Unknown linked account type: ${this::class.java.name}")
  }
