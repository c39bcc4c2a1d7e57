package util

import app.security.NetworkState

/** True when [state] says the device is offline, so no request should be sent. */
fun isUnavailable(state: NetworkState): Boolean = state.isDisconnected()
