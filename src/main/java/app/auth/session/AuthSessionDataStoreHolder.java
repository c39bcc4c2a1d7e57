/*
 * Wraps one Preferences DataStore so it can be passed and compared as a value; equality, hash and
 * text all defer to the wrapped store, which must be non-null because equals and hashCode
 * dereference it.
 */
package app.auth.session;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

public final class AuthSessionDataStoreHolder {
    public final DataStore<Preferences> dataStore;

    public AuthSessionDataStoreHolder(DataStore<Preferences> dataStore) {
        this.dataStore = dataStore;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Two holders are equal when their stores are equal, even if the holders are different
            // objects.
            return other instanceof AuthSessionDataStoreHolder
                    && this.dataStore.equals(((AuthSessionDataStoreHolder) other).dataStore);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.dataStore.hashCode();
    }

    @Override
    public final String toString() {
        return "AuthSessionDataStoreHolder(dataStore=" + this.dataStore + ")";
    }
}
