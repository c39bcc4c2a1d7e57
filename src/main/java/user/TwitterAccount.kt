package user

import app.account.AccountDetails

/**
 * A linked Twitter (X) OAuth account.
 */
data class TwitterAccount(
  val subject: String,
  val username: String,
  val name: String?,
  val email: String?,
  val profilePictureUrl: String?,
  val firstVerifiedAt: Int?,
  val latestVerifiedAt: Int?,
) : AccountDetails
