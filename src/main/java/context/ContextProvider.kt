package context

import android.content.Context

/**
 * Gives access to the application context, e.g. to start the OAuth browser activity.
 */
interface ContextProvider {
    val context: Context
}

/**
 * [ContextProvider] backed by the application context of the context it is created from, so the
 * caller's activity is not kept alive.
 */
class AndroidContextProvider(context: Context) : ContextProvider {
    /**
     * Falls back to the given context when it has no application context.
     */
    override val context: Context = context.applicationContext ?: context
}
