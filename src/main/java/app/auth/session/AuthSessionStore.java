package app.auth.session;

import C4.KeyParameter;

import U.StoreHandle;

/**
 * Holds the auth session preferences under one key and exposes them through a chain of token
 * stores.
 */
public final class AuthSessionStore {
    public final KeyParameter sessionStateStore;
    public final c3.PreferencesStore dataStore;
    public final StoreHandle sessionInfoKey;
    public final SessionTokensStore tokensStore;

    public AuthSessionStore(AuthSessionDataStoreHolder authSessionDataStoreHolder, KeyParameter sessionStateStore) {
        M3.NullChecks.e(authSessionDataStoreHolder, "authSessionDataStoreHolder");
        this.sessionStateStore = sessionStateStore;
        this.dataStore = authSessionDataStoreHolder.dataStore;
        // This key name is the stored entry's identity; changing it loses saved sessions.
        this.sessionInfoKey = new StoreHandle("auth_session_info");
        Z3.DataFlow data = ((R.DataStore) this.dataStore.k).k();
        SessionTokensStore tokens = new SessionTokensStore(data, this, 0);
        // The second store is layered on the first; the kinds 0 and 1 must stay in this order.
        this.tokensStore = new SessionTokensStore(tokens, this, 1);
    }
}
