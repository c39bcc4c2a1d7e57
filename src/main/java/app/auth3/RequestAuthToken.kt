package app.auth3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The channel call is made on Main, where the Dart method channel is invoked.
 */
private suspend fun requestAuthToken(provider: InitializePrivyHandler): Any? =
    withContext(Dispatchers.Main) { fetchCustomAuthToken(provider) }
