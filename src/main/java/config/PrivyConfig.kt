package config

import app.mfa.MfaOptions
import logging.LogLevel

/**
 * SDK configuration, fixed at initialization.
 */
data class PrivyConfig(
    val appId: String,
    val appClientId: String,
    val logLevel: LogLevel = LogLevel.NONE,
    val customAuthConfig: CustomAuthConfig? = null,
    val mfaOptions: MfaOptions? = null,
    val disableAutomaticMigration: Boolean = false,
)
