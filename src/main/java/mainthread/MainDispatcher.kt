/*
 * Builds, once at object initialization, a dispatcher around an asynchronous main-looper Handler,
 * leaving it null when creation fails.
 */
package mainthread

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainDispatcher {
    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createAsyncHandler(mainLooper: Looper): Handler {
        // Because createAsync is static, reflection invokes it with a null receiver; a failed
        // lookup or invoke propagates to the caller.
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, mainLooper) as Handler
    }

    // Build the main-thread dispatcher eagerly; a failure just yields no dispatcher.
    @JvmField
    val dispatcher: HandlerDispatcher? = runCatching {
        HandlerDispatcher(createAsyncHandler(Looper.getMainLooper()), false)
    }.getOrNull()
}
