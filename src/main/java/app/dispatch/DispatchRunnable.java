/*
 * A Runnable that chooses one of eleven actions by its kind and casts target to the matching type,
 * so one class can be posted for unrelated jobs. Kind 0 reports a launch failure and kind 1 runs a
 * stored operation. Kind 2 drives lifecycle events and kind 3 runs and clears a deferred runnable.
 * Kind 7 pushes the current network type to a sink, kind 9 drains a serial executor's queue one
 * task per run, and the default prefetches the engine's default font manager.
 */
package app.dispatch;

import android.net.ConnectivityManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.y_2;

import app.channel.DeferredAction;
import app.channel.StatusSink;
import app.concurrent.SerialExecutor;
import app.connectivity.ConnectivityWatcher;
import app.engine.EngineInitializer;
import app.errors.LaunchException;
import app.host.DeferredRunner;
import app.host.HostTask;
import app.network.NetworkTypes;
import app.ops.Operation;
import app.ops.OperationExecutor;
import app.ui.UiComponent;

import io.flutter.plugin.platform.j_2;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Only the two-argument constructor sets this field, so it stays null on objects built through
     * (kind, target).
     */
    private Operation operation;

    public DispatchRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                RequestController controller = (RequestController) this.target;
                // Kind 0 ignores any cause and always reports the same fixed message to the
                // controller's callback.
                controller.getCallback().onError(new LaunchException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", 2));
                return;
            case 1:
                OperationExecutor operationExecutor = (OperationExecutor) this.target;
                Intrinsics.checkNotNullParameter(operationExecutor, "this$0");
                // This check throws when operation is null, which is the case for a kind 1 object
                // built through the (kind, target) constructor.
                Intrinsics.checkNotNullParameter(operation, "$operation");
                operationExecutor.execute(operation);
                return;
            case 2:
                // Sends the pending pause and stop events once their counters are zero
                y_2 processOwner = (y_2) this.target;
                LifecycleRegistry registry = processOwner.o;
                // ON_PAUSE is dispatched when k is zero, and the same step sets l. ON_STOP needs
                // both j to be zero and l to be set, so within this code stop is only sent after
                // the pause step has run.
                if (processOwner.k == 0) {
                    processOwner.l = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (processOwner.j == 0 && processOwner.l) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    processOwner.m = true;
                    return;
                }
                return;
            case 3:
                DeferredRunner runner = (DeferredRunner) this.target;
                Intrinsics.checkNotNullParameter(runner, "this$0");
                Runnable runnable = runner.pending;
                // pending is cleared only after it runs, so posting this task again does nothing.
                // If the runnable throws, pending stays set.
                if (runnable != null) {
                    runnable.run();
                    runner.pending = null;
                    return;
                }
                return;
            case 4:
                HostTask.execute((HostTask) this.target);
                return;
            case 5:
                ((j_2) this.target).c(false);
                return;
            case 6:
                ((DeferredAction) this.target).perform();
                return;
            case 7:
                ConnectivityWatcher watcher = (ConnectivityWatcher) this.target;
                StatusSink sink = watcher.sink;
                // The capabilities of the active network are passed to fromCapabilities as they
                // are. getActiveNetwork returns null when no network is active.
                ConnectivityManager connectivityManager = (ConnectivityManager) watcher.services.manager;
                sink.send(NetworkTypes.fromCapabilities(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
                return;
            case 8:
                ((UiComponent) this.target).getClass();
                return;
            case 9:
                // Runs one queued task, then reschedules itself while tasks remain
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Executor executor = serialExecutor.executor;
                ConcurrentLinkedQueue<Runnable> queue = serialExecutor.queue;
                AtomicBoolean running = serialExecutor.running;
                // compareAndSet lets only one run drain at a time. A run that loses the race
                // returns without polling and relies on the winning run's finally block to post
                // again.
                if (running.compareAndSet(false, true)) {
                    try {
                        Runnable poll = queue.poll();
                        if (poll != null) {
                            poll.run();
                        }
                        return;
                    } finally {
                        // The flag is cleared before the queue is checked, and a new task is
                        // posted whenever something is left, so tasks added during a run are not
                        // left behind. With three queued tasks this takes three runs, and the last
                        // run posts nothing.
                        running.set(false);
                        if (!queue.isEmpty()) {
                            executor.execute(new DispatchRunnable(9, serialExecutor));
                        }
                    }
                }
                return;
            default:
                ((EngineInitializer) this.target).engine.flutterJni.prefetchDefaultFontManager();
                return;
        }
    }

    /**
     * The operation argument is stored; run for kind 1 passes it to execute.
     */
    public DispatchRunnable(OperationExecutor operationExecutor, Operation operation) {
        // kind is forced to 1, so run takes the branch that uses the stored operation.
        this.kind = 1;
        this.target = operationExecutor;
        this.operation = operation;
    }
}
