package app.auth.session

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The stored session, read from each upstream value. Kind 0 takes a preferences snapshot and
 * gives the JSON string under the store's session key (null while none is stored); kind 1 takes
 * that string and gives the decoded InternalAuthSessionTokens (null while none is stored).
 */
class SessionTokensStore(private val data: Flow<*>, private val store: AuthSessionStore, private val kind: Int) :
    Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect wraps its collector afresh; nothing is shared between collectors.
        data.collect(TokenSource(collector, store, kind))
    }
}

/** Maps each upstream value by kind, as SessionTokensStore describes, and passes it on. */
class TokenSource(private val downstream: FlowCollector<Any?>, private val store: AuthSessionStore, private val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        b(value)
    }

    suspend fun b(value: Any?): Any? {
        val mapped = when (kind) {
            // Kind 0 needs Preferences from upstream and other kinds a String or null; any other
            // value throws ClassCastException.
            0 -> (value as Preferences)[store.sessionInfoKey]
            else -> (value as String?)?.let {
                // Malformed JSON throws out of emit and ends the collection.
                store.sessionStateStore.decodeFromString(InternalAuthSessionTokens.Companion.serializer(), it)
            }
        }
        // Null is passed on as well, so downstream sees the session being cleared.
        downstream.emit(mapped)
        return Unit
    }
}
