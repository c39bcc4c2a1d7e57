/*
 * Holds one session's collaborators: the API client and logger passed in, a cache from token pair
 * to deferred refresh result, and a mutex. The constructor creates the map empty and the lock
 * unlocked.
 */
package app.account;

import account.model.AuthApi;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;
import java.util.LinkedHashMap;
import logging.AuthLogger;
import network.AuthHttpError;
import network.Result;
import refresh.AuthAction;

public final class AuthSession {
    public final AuthApi client;
    public final AuthLogger logger;
    /**
     * Keys use AuthTokens value equality, so two pairs with equal strings share one entry.
     */
    public final LinkedHashMap<AuthTokens, Deferred<Result<AuthAction, AuthHttpError>>> cache;
    public final Mutex refreshLock;

    public AuthSession(AuthApi client, AuthLogger logger) {
        this.client = client;
        this.logger = logger;
        this.cache = new LinkedHashMap<>();
        // Each session owns its own lock; refreshes of different sessions never wait on each other.
        this.refreshLock = MutexKt.Mutex(false);
    }
}
