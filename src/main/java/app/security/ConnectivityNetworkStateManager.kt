/*
 * Reports whether the default network has internet capability. getNetworkState reads the
 * capabilities once. networkStateFlow turns default-network callbacks into a stream of states. The
 * flow sends the current state first only to give distinctUntilChanged a baseline, then drops it,
 * so collectors see only later changes.
 */
package app.security

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

/**
 * [NetworkStateManager] backed by the system ConnectivityManager: the device counts as connected
 * when its default network has internet capability.
 */
class ConnectivityNetworkStateManager(context: Context) : NetworkStateManager {
    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun getNetworkState(): NetworkState {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // With no active network the capabilities are null, the comparison with true is false, and
        // the result is DISCONNECTED.
        return if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            NetworkState.CONNECTED
        } else {
            NetworkState.DISCONNECTED
        }
    }

    override fun networkStateFlow(): Flow<NetworkState> =
        callbackFlow {
            val callback =
                object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        trySend(NetworkState.CONNECTED)
                    }

                    override fun onLost(network: Network) {
                        trySend(NetworkState.DISCONNECTED)
                    }
                }
            // Sent before registering, so drop(1) removes this seed and not a real change; a
            // callback that repeats the seed is removed by distinctUntilChanged.
            trySend(getNetworkState())
            connectivityManager.registerDefaultNetworkCallback(callback)
            // The callback stays registered only while the flow is collected; cancelling the
            // collector unregisters it.
            awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
        }.distinctUntilChanged().drop(1)
}
