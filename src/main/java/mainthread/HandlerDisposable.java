/*
 * Removes a scheduled task when disposed, by calling removeCallbacks on the HandlerDispatcher's
 * handler field with the task stored at construction.
 */
package mainthread;

import coroutines.DisposableHandle;
import coroutines.Task;

public final class HandlerDisposable implements DisposableHandle {
    public final HandlerDispatcher handler;
    public final Task runnable;

    public HandlerDisposable(HandlerDispatcher handlerDispatcher, Task task) {
        this.handler = handlerDispatcher;
        this.runnable = task;
    }

    @Override
    public final void dispose() {
        Task task = this.runnable;
        this.handler.handler.removeCallbacks(task);
    }
}
