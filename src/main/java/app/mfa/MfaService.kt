package app.mfa

import account.model.SessionStore
import backoff.BackoffConfig
import logging.AuthLogger

/**
 * Sends MFA requests to the wallet iframe for the signed-in user. The app config repository, the
 * web view manager and the wallet connector are typed loosely until their classes are in the
 * build.
 */
class MfaService(
    private val appConfigRepository: Any,
    private val logger: AuthLogger,
    private val authStateRepository: SessionStore,
    private val webViewManager: Any,
    private val walletConnector: Any,
    private val backoffConfig: BackoffConfig,
)
