package app.session

import analytics.ClientAnalyticsIdRepository
import analytics.setClientId
import kotlinx.coroutines.flow.first
import java.util.UUID

/**
 * Provides the persisted client id, creating and storing a new one if none exists yet.
 */
class RequestIdProvider(val appState: ClientAnalyticsIdRepository) {
    /**
     * Only the first value emitted is read; a new id is generated and stored only when that value
     * is null.
     */
    suspend fun getOrCreateId(): String = appState.clientIdFlow.first() ?: run {
        UUID.randomUUID().toString().lowercase().also { appState.setClientId(it) }
    }
}
