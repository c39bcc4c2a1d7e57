/*
 * Builds the analytics id repository from a holder. It takes the holder's preferences store,
 * defines the string key the client id is kept under, and wraps the store's data stream in a
 * ClientIdFlow tied to this repository.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.core.DataStore;

public final class ClientAnalyticsIdRepository {

    public final Preferences.Key<String> clientIdKey;

    public final DataStore<Preferences> dataStore;

    public final ClientIdFlow clientIdFlow;

    public ClientAnalyticsIdRepository(ClientAnalyticsIdDataStoreHolder clientAnalyticsIdDataStoreHolder) {
        Intrinsics.checkNotNullParameter(clientAnalyticsIdDataStoreHolder, "clientAnalyticsIdDataStoreHolder");
        this.dataStore = clientAnalyticsIdDataStoreHolder.dataStore;
        // Assigned before the flow is built, because the flow is handed this object while the
        // constructor is still running.
        this.clientIdKey = new Preferences.Key<>("client_analytics_id");
        this.clientIdFlow = new ClientIdFlow(this.dataStore.getData(), this, 5);
    }

}
