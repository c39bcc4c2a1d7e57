package app.auth3

import kotlinx.coroutines.suspendCancellableCoroutine

// Asks the Dart side for a custom auth token and suspends until it answers.
internal suspend fun fetchCustomAuthToken(provider: InitializePrivyHandler): Any? =
    suspendCancellableCoroutine { cont ->
        provider.methodChannel.invokeMethod("getCustomAuthToken", null, ContinuationResultCallback(cont))
    }
