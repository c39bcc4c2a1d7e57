package storage

import account.model.SessionManager
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.auth.session.AuthSessionDataStoreHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import webview.WebViewManager

/**
 * Keeps the MFA token of the last successful MFA verification in the auth-session DataStore and
 * passes each change on to the wallet page, so that it works with the same token. The token is cleared after the MFA-guarded change it was
 * obtained for, after a failed verification and on logout.
 */
class MfaTokenRepository(
    dataStoreHolder: AuthSessionDataStoreHolder,
    private val tokenSink: Lazy<WebViewManager>,
    @Suppress("unused") internalAuthManager: Lazy<SessionManager>,
) {
    private val dataStore = dataStoreHolder.dataStore

    /** The stored token, or null while none is stored. */
    val token: Flow<String?> = dataStore.data.map { it[MFA_TOKEN_KEY] }

    suspend fun getToken(): String? = token.first()

    suspend fun save(token: String) {
        dataStore.edit { it[MFA_TOKEN_KEY] = token }
        tokenSink.value.syncMfaTokenToIframe(token)
    }

    suspend fun clear() {
        dataStore.edit { it.remove(MFA_TOKEN_KEY) }
        tokenSink.value.syncMfaTokenToIframe(null)
    }

    /** Same as [clear]. */
    suspend fun clearToken() = clear()

    private companion object {
        val MFA_TOKEN_KEY = stringPreferencesKey("mfa_token")
    }
}
