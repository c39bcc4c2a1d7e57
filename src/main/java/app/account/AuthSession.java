package app.account;

import account.model.AuthApi;
import events.EventBus;
import java.util.LinkedHashMap;
import logging.AuthLogger;

public final class AuthSession {
    public final AuthApi client;
    public final AuthLogger storage;
    public final LinkedHashMap cache;
    public final EventBus events;

    public AuthSession(AuthApi client, AuthLogger storage) {
        this.client = client;
        this.storage = storage;
        // Insertion-ordered map, so iterating the cache yields entries in the order they were
        // first put.
        this.cache = new LinkedHashMap();
        // Each session owns its own event bus; nothing here shares it across sessions.
        this.events = new EventBus();
    }
}
