package app.auth3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The channel call is made on Main, where the Dart method channel is invoked.
 */
private suspend fun requestAuthToken(provider: InitializePrivyHandler): Any? =
    withContext(Dispatchers.Main) { fetchCustomAuthToken(provider) }

/**
 * The custom-auth token provider given to the SDK: asks the Dart side for the token; a reply that
 * is not a string counts as no token. The completion argument is the unused slot of the compiled
 * lambda's constructor.
 */
class AppComponent(
    private val provider: InitializePrivyHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<String?>?,
) : suspend () -> String? {
    override suspend fun invoke(): String? = requestAuthToken(provider) as? String
}
