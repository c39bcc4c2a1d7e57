package tokens

/**
 * Fetches session tokens; [request] and the returned value are whatever the implementation
 * works with.
 */
interface TokenProvider {
    suspend fun fetchTokens(request: Any?): Any?
}
