/*
 * Checks that the request-id provider, backed by a preferences DataStore through the analytics-id
 * repository, gives the same id until the repository resets it. It also checks that a second store
 * opened later on the same file reads back the saved id. Each store runs in its own scope, and
 * that scope is cancelled and joined before the next store opens the file.
 */
package analytics

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.session.RequestIdProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class ClientAnalyticsIdTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun clientIdIsCreatedOnceKeptAcrossStoresAndNewAfterReset() = runBlocking {
        // The file is in the rule's temporary folder, so each run starts with no saved id.
        val file = File(folder.root, "client-analytics-id.preferences_pb")
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val repository = ClientAnalyticsIdRepository(
            ClientAnalyticsIdDataStoreHolder(PreferenceDataStoreFactory.create(scope = scope) { file })
        )
        val provider = RequestIdProvider(repository)

        val first = provider.getOrCreateId()
        assertEquals(first, provider.getOrCreateId())
        assertEquals(36, first.length)

        repository.resetClientId()
        val second = provider.getOrCreateId()
        assertNotEquals(first, second)
        // The first store's scope must finish before a second DataStore opens the same file,
        // because DataStore refuses two active instances on one file.
        scope.coroutineContext[Job]!!.cancelAndJoin()

        // A new store on the same file reads the id that was saved.
        val scope2 = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val reopened = ClientAnalyticsIdRepository(
            ClientAnalyticsIdDataStoreHolder(PreferenceDataStoreFactory.create(scope = scope2) { file })
        )
        assertEquals(second, RequestIdProvider(reopened).getOrCreateId())
        scope2.coroutineContext[Job]!!.cancelAndJoin()
    }
}
