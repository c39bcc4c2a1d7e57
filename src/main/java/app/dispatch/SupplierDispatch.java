/*
 * A no-argument callback that picks its action by kind and casts owner and argument to the types
 * that kind expects. Kinds 0 to 5 pass a response or an exception to a request or operation
 * controller by posting a CallbackTask, DispatchTask or ErrorTask on that controller's executor,
 * so the callback runs there rather than on the calling thread. Kind 6 computes the preferences
 * datastore file, kind 7 builds a parse error message, and the default hands a pipeline item to
 * its stage's consumer.
 */
package app.dispatch;

import M3.q_2;
import M3.r_2;

import android.content.Context;

import app.consumers.ItemConsumer;
import app.errors.LaunchException;
import app.errors.OperationException;
import app.errors.RequestException;
import app.operation.ErrorTask;
import app.operation.OperationController;
import app.parsing.NumberParser;
import app.pipeline.PipelineItem;
import app.pipeline.PipelineStage;
import app.preferences.PreferencesBackend;
import app.responses.OperationResponse;
import app.responses.RequestResponse;
import app.tasks.CallbackTask;

import java.io.File;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SupplierDispatch extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object argument;

    /**
     * Owner comes first and kind second here, unlike the other dispatch classes, which take kind
     * first.
     */
    public SupplierDispatch(Object obj, int i, Object obj2) {
        super(0);
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                RequestController controller = (RequestController) this.owner;
                // Kinds 0, 1 and 3 differ only in the argument type and in the variant number
                // given to CallbackTask.
                controller.getExecutor().execute(new CallbackTask(controller, 3, (RequestResponse) this.argument));
                return Unit.INSTANCE;
            case 1:
                RequestController controller2 = (RequestController) this.owner;
                controller2.getExecutor().execute(new CallbackTask(controller2, 4, (r_2) this.argument));
                return Unit.INSTANCE;
            case 2:
                RequestController controller3 = (RequestController) this.owner;
                // Kind 1 takes the DispatchTask default branch, which still hands the exception to
                // the controller's callback.
                controller3.getExecutor().execute(new DispatchTask(controller3, (RequestException) this.argument, 1));
                return Unit.INSTANCE;
            case 3:
                RequestController controller4 = (RequestController) this.owner;
                controller4.getExecutor().execute(new CallbackTask(controller4, 5, (LaunchException) this.argument));
                return Unit.INSTANCE;
            case 4:
                OperationController operationController = (OperationController) this.owner;
                Executor executor = operationController.executor;
                // Both operation kinds need the executor to be set. If it is null, Kotlin's
                // exception is thrown before anything is posted.
                if (executor != null) {
                    executor.execute(new ErrorTask(operationController, (OperationException) this.argument, 1));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("executor");
                throw null;
            case 5:
                OperationController operationController2 = (OperationController) this.owner;
                Executor executor2 = operationController2.executor;
                if (executor2 != null) {
                    executor2.execute(new CallbackTask(operationController2, 6, (OperationResponse) this.argument));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("executor");
                throw null;
            case 6:
                // The datastore file that backs the shared preferences
                Context context = (Context) this.owner;
                ((PreferencesBackend) this.argument).getClass();
                String fileName = "FlutterSharedPreferences".concat(".preferences_pb");
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                // The application context is used, so the result does not depend on which context
                // was passed. The result is
                // <filesDir>/datastore/FlutterSharedPreferences.preferences_pb.
                return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
            case 7:
                // Returns the message text rather than throwing it, with the owner's j value and
                // the parser's describe() result placed into it.
                return "Only found " + ((q_2) this.owner).j + " digits in a row, but need to parse " + ((NumberParser) this.argument).describe();
            default:
                ((ItemConsumer) ((PipelineStage) this.owner).consumer).accept((PipelineItem) this.argument);
                return Unit.INSTANCE;
        }
    }
}
