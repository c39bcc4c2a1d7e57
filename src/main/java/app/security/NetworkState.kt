package app.security

/** Whether the device currently has a network connection with internet access. */
enum class NetworkState {
    CONNECTED,
    DISCONNECTED;

    /**
     * Every value other than DISCONNECTED counts as connected in isConnected.
     */
    fun isDisconnected(): Boolean = this == DISCONNECTED
}
