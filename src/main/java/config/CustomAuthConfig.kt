package config

/**
 * Custom-auth setup: [tokenProvider] returns the current token of the app's own auth system, or
 * null when the user is signed out there.
 */
data class CustomAuthConfig(
    val tokenProvider: suspend () -> String?,
)
