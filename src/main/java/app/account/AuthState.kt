package app.account

/**
 * Public auth state. The signed-in states are AuthenticatedUser and AuthenticatedUnverified,
 * declared beside this file.
 */
interface AuthState {
    /**
     * The stored session has not been read yet.
     */
    data object Loading : AuthState

    /**
     * No session is held.
     */
    data object Unauthenticated : AuthState
}
