package network

/**
 * Bearer token that authorizes one API request.
 */
data class AccessToken(val value: String)
