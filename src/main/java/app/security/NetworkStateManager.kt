package app.security

import kotlinx.coroutines.flow.Flow

/**
 * Source of the device's connectivity state.
 */
interface NetworkStateManager {
    /** The state right now. */
    fun getNetworkState(): NetworkState

    /**
     * Derived from getNetworkState, so implementations need not override it.
     */
    fun isConnected(): Boolean = !getNetworkState().isDisconnected()

    /** Emits the new state each time connectivity changes; the state at collection start is not emitted. */
    fun networkStateFlow(): Flow<NetworkState>
}
