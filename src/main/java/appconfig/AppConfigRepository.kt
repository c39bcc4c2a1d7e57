package appconfig

import io.ktor.client.request.get
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import logging.AuthLogger
import network.HttpClient
import network.KtorProvider
import network.NetworkFailure
import network.NetworkSuccess
import api.toResult

/** How the app wants embedded wallets made; read when a wallet is created. */
@Serializable
data class WalletConfig(
    /** When a wallet is created for a user on login ("off", "users-without-wallets", "all-users"). */
    @SerialName("create_on_login") val createOnLogin: String? = null,
    /** Where new wallets are kept: "tee" on the server (the wallet API), else in the wallet page. */
    @SerialName("wallet_type") val walletType: String? = null,
)

/** The app's settings as the auth server answers them at `app_config`. */
@Serializable
data class AppConfig(
    val id: String? = null,
    val name: String? = null,
    @SerialName("wallet_config") val walletConfig: WalletConfig = WalletConfig(),
)

/**
 * Loads the app config (GET `app_config`) on each call and keeps the last one loaded; when a load
 * fails, the kept config is used, and without one the failure is returned.
 */
class AppConfigRepository(
    private val logger: AuthLogger,
    private val httpClient: HttpClient,
    private val appId: String,
) {
    /**
     * Holds one load at a time, so parallel callers wait in turn and never race on the cached
     * value.
     */
    private val lock = Mutex()

    @Volatile
    private var cached: AppConfig? = null

    suspend fun getAppConfig(): Result<AppConfig> {
        return lock.withLock {
            // A request is sent on every call; the cached config is used only when the request
            // fails.
            val response = httpClient.execute<AppConfig> {
                get {
                    url { pathSegments = listOf(APP_CONFIG_PATH) }
                    // Every request carries the app id in this header.
                    headers[KtorProvider.APP_ID_HEADER] = appId
                }
            }
            when (response) {
                is NetworkSuccess -> cached = response.value
                is NetworkFailure -> logger.error("Failed to load app config: ${response.message}")
            }
            // A success passes through unchanged. A failure becomes the cached config if there is
            // one; otherwise the original error is returned as a failure.
            response.toResult().recoverCatching { cached ?: throw it }
        }
    }

    companion object {
        /** Path of the app config, relative to the API base URL. */
        const val APP_CONFIG_PATH: String = "app_config"
    }
}
