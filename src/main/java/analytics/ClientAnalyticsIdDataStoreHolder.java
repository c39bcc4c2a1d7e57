/*
 * Wraps one preferences DataStore so the analytics id repository can take it as a single typed
 * value. Equality, hash code and string form all go through the wrapped store, so two holders are
 * equal exactly when their stores are equal.
 */
package analytics;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.core.DataStore;

public final class ClientAnalyticsIdDataStoreHolder {
    public final DataStore<Preferences> dataStore;

    public ClientAnalyticsIdDataStoreHolder(DataStore<Preferences> p) {
        this.dataStore = p;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClientAnalyticsIdDataStoreHolder)) return false;
        ClientAnalyticsIdDataStoreHolder other2 = (ClientAnalyticsIdDataStoreHolder) other;
        return this.dataStore.equals(other2.dataStore);
    }

    @Override
    public final int hashCode() {
        return this.dataStore.hashCode();
    }

    @Override
    public final String toString() {
        return "ClientAnalyticsIdDataStoreHolder(dataStore=" + this.dataStore + ")";
    }
}
