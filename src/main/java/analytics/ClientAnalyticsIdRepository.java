package analytics;

import checks.NullChecks;
import datastore.DataStoreProvider;
import preferences.StoreHandle;
import store.PreferencesStore;
import transforms.ClientIdFlow;

/**
 * Stores the analytics client id under one fixed preferences key.
 */
public final class ClientAnalyticsIdRepository {

    public final StoreHandle clientIdKey;

    public final PreferencesStore dataStore;

    public final ClientIdFlow clientIdFlow;

    public ClientAnalyticsIdRepository(ClientAnalyticsIdDataStoreHolder clientAnalyticsIdDataStoreHolder) {
        NullChecks.checkNotNullParameter(clientAnalyticsIdDataStoreHolder, "clientAnalyticsIdDataStoreHolder");
        this.dataStore = clientAnalyticsIdDataStoreHolder.dataStore;
        // The key name is what is persisted; changing it makes earlier saved ids unreachable.
        this.clientIdKey = new StoreHandle("client_analytics_id");
        // Casts the provider to DataStoreProvider and throws if it is another type.
        this.clientIdFlow = new ClientIdFlow(((DataStoreProvider) this.dataStore.provider).getDataStore(), this, 5);
    }

}
