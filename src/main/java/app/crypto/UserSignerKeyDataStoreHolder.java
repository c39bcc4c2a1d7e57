/*
 * Value wrapper around a preferences DataStore. Equality, hashing and text form all come from the
 * wrapped store alone.
 */
package app.crypto;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

public final class UserSignerKeyDataStoreHolder {

    public final DataStore<Preferences> dataStore;

    public UserSignerKeyDataStoreHolder(DataStore<Preferences> store) {
        dataStore = store;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof UserSignerKeyDataStoreHolder) {
                UserSignerKeyDataStoreHolder that = (UserSignerKeyDataStoreHolder) other;
                // Two holders are equal only when their stores are equal by the store's own
                // equals.
                if (dataStore.equals(that.dataStore)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Using only the store's hash keeps hashCode consistent with equals.
        return dataStore.hashCode();
    }

    @Override
    public final String toString() {
        return "UserSignerKeyDataStoreHolder(dataStore=" + dataStore + ")";
    }

}
