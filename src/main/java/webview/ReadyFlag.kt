package webview

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the loaded wallet page has answered a ready ping. */
internal class ReadyFlag {
    val isReady = MutableStateFlow(false)

    /**
     * Reads and writes go straight through to the flow, so anything collecting `isReady` sees each
     * change.
     */
    var value: Boolean
        get() = isReady.value
        set(ready) {
            isReady.value = ready
        }
}
