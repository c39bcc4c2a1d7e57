package analytics

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The stored client id, read from each preferences snapshot under the repository's key; null
 * while none is stored. The kind is the lambda id that the repository passes.
 */
class ClientIdFlow(data: Flow<Preferences>, repository: ClientAnalyticsIdRepository, kind: Int) :
    Flow<String?> by data.map({ it[repository.clientIdKey] })

/** Stores the client id under the repository's key. */
@Suppress("UNCHECKED_CAST")
suspend fun ClientAnalyticsIdRepository.setClientId(clientId: String) {
    // The edit runs as one DataStore transaction. If it throws, nothing is written.
    dataStore.edit(ClientIdSaveContinuation(this, clientId, null) as suspend (MutablePreferences) -> Unit)
}

/** Removes the stored client id, so that the next read creates a new one. */
@Suppress("UNCHECKED_CAST")
suspend fun ClientAnalyticsIdRepository.resetClientId() {
    // The key is removed, not set to an empty value, so readers of ClientIdFlow get null.
    dataStore.edit(ClientIdResetContinuation(this, null) as suspend (MutablePreferences) -> Unit)
}
