/*
 * Gathers what session persistence needs from one DataStore: the Json held as sessionStateStore
 * for encoding, the store itself, the auth_session_info key that the save and clear lambdas write
 * and remove, and a token store derived from the store's data flow.
 */
package app.auth.session;

import kotlinx.serialization.json.Json;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.Preferences.Key;

public final class AuthSessionStore {
    public final Json sessionStateStore;
    public final DataStore<Preferences> dataStore;
    public final Key<String> sessionInfoKey;
    public final SessionTokensStore tokensStore;

    public AuthSessionStore(AuthSessionDataStoreHolder authSessionDataStoreHolder, Json sessionStateStore) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authSessionDataStoreHolder, "authSessionDataStoreHolder");
        this.sessionStateStore = sessionStateStore;
        this.dataStore = authSessionDataStoreHolder.dataStore;
        this.sessionInfoKey = new Key<>("auth_session_info");
        kotlinx.coroutines.flow.Flow<Preferences> data = this.dataStore.getData();
        // Two SessionTokensStore layers are stacked, kind 0 over the raw data flow and kind 1 over
        // that first layer; only the outer one is kept.
        SessionTokensStore tokens = new SessionTokensStore(data, this, 0);
        this.tokensStore = new SessionTokensStore(tokens, this, 1);
    }
}
