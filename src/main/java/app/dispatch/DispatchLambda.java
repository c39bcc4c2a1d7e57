/*
 * A one-argument callback whose behaviour is fixed by the kind given at construction, with owner
 * cast to the type that kind expects. Kinds 0 and 1 pass an exception to a controller by posting a
 * task on that controller's executor, so the exception is not handled on the calling thread. Kind
 * 2 records a failure on a file store and closes its resource. Any other kind broadcasts the
 * argument to every listener in a group.
 */
package app.dispatch;

import app.errors.OperationException;
import app.errors.RequestException;
import app.events.Listener;
import app.events.ListenerGroup;
import app.operation.ErrorTask;
import app.operation.OperationController;
import app.store.FailedState;
import app.store.FileStore;
import app.store.StoreResource;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DispatchLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;

    public DispatchLambda(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // i serves twice. It is the zero kind passed to DispatchTask or ErrorTask in kinds 0 and
        // 1, and the loop index in the default branch.
        int i = 0;
        switch (kind) {
            case 0:
                RequestException exception = (RequestException) obj;
                Intrinsics.checkNotNullParameter(exception, "e");
                RequestController controller = (RequestController) this.owner;
                controller.getExecutor().execute(new DispatchTask(controller, exception, i));
                return Unit.INSTANCE;
            case 1:
                OperationException operationException = (OperationException) obj;
                Intrinsics.checkNotNullParameter(operationException, "e");
                OperationController operationController = (OperationController) this.owner;
                Executor executor = operationController.executor;
                // The executor field must be set before this runs. If it is null, Kotlin's
                // uninitialized-property exception is thrown, so the throw null is never reached.
                if (executor != null) {
                    executor.execute(new ErrorTask(operationController, operationException, i));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("executor");
                throw null;
            case 2:
                Throwable th = (Throwable) obj;
                FileStore store = (FileStore) this.owner;
                Lazy lazy = store.resource;
                // A null throwable means the store completed without failure. In that case the
                // state is left as it is and only the close step runs.
                if (th != null) {
                    store.state.update(new FailedState(th));
                }
                // Checking isInitialized first avoids creating the resource only to close it.
                if (lazy.isInitialized()) {
                    ((StoreResource) lazy.getValue()).close();
                }
                return Unit.INSTANCE;
            default:
                ArrayList listeners = ((ListenerGroup) this.owner).listeners;
                // The size is read once, so listeners added during the broadcast are not visited
                // in this pass. Each listener receives the same argument together with its own
                // tag.
                int size = listeners.size();
                while (i < size) {
                    Object item = listeners.get(i);
                    i++;
                    Listener listener = (Listener) item;
                    listener.handler.handle(obj, listener.tag);
                }
                return Unit.INSTANCE;
        }
    }
}
