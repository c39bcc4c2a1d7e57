/*
 * A no-argument callback chosen by kind that either schedules controller work or computes and
 * returns a value, with all of its work inside one try block. Kinds 0 and 1 post tasks on a
 * controller's executor, and kind 2 removes a file path from the store registry. Kinds 5 and 6
 * build end-of-input messages, kind 7 uses reflection to check the window extensions provider, and
 * kind 8 packs a version into one number. Anything thrown, including checked reflection
 * exceptions, passes unchanged through rethrow.
 */
package app.dispatch;

import L4.q_2;

import androidx.lifecycle.F_2;
import androidx.lifecycle.Q_2;

import app.operation.ControllerTask;
import app.operation.OperationController;
import app.parsing.LiteralParser;
import app.parsing.NumberParser;
import app.store.StoreRegistry;
import app.text.StringBuilders;
import app.version.Version;
import app.window.ExtensionLoader;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThrowingSupplier extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    public ThrowingSupplier(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    RequestController requestController = (RequestController) this.owner;
                    // Kind 0 posts a DispatchRunnable of kind 0, which reports the fixed launch
                    // failure to the callback.
                    requestController.getExecutor().execute(new DispatchRunnable(0, requestController));
                    return Unit.INSTANCE;
                case 1:
                    OperationController controller = (OperationController) this.owner;
                    Executor executor = controller.executor;
                    if (executor != null) {
                        // If the executor was never set, Kotlin's uninitialized-property exception
                        // leaves through rethrow and nothing is posted.
                        executor.execute(new ControllerTask(controller, 1));
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("executor");
                    throw null;
                case 2:
                    Object lock = StoreRegistry.lock;
                    File file = (File) this.owner;
                    // The removal runs while holding StoreRegistry.lock, and the file's absolute
                    // path is the key that is removed.
                    synchronized (lock) {
                        StoreRegistry.activePaths.remove(file.getAbsolutePath());
                    }
                    return Unit.INSTANCE;
                case 3:
                    q_2 path = (q_2) ((Function0) this.owner).invoke();
                    path.getClass();
                    return new File(path.j.k());
                case 4:
                    return F_2.e((Q_2) this.owner);
                case 5:
                    return "Unexpected end of input: yet to parse " + ((NumberParser) this.owner).describe();
                case 6:
                    return StringBuilders.appendAndToString(new StringBuilder("Unexpected end of input: yet to parse '"), ((LiteralParser) this.owner).literal, '\'');
                case 7:
                    ExtensionLoader extensionLoader = (ExtensionLoader) this.owner;
                    // loadClass throws ClassNotFoundException when the extensions classes are
                    // absent, and getDeclaredMethod throws when the method is missing. Both are
                    // rethrown rather than turned into false.
                    Class<?> providerClass = ((ClassLoader) extensionLoader.loader).loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    Intrinsics.checkNotNullExpressionValue(providerClass, "loader.loadClass(WindowE…XTENSIONS_PROVIDER_CLASS)");
                    Method declaredMethod = providerClass.getDeclaredMethod("getWindowExtensions", null);
                    Class<?> extensionsClass = ((ClassLoader) extensionLoader.loader).loadClass("androidx.window.extensions.WindowExtensions");
                    Intrinsics.checkNotNullExpressionValue(extensionsClass, "loader.loadClass(WindowE….WINDOW_EXTENSIONS_CLASS)");
                    Intrinsics.checkNotNullExpressionValue(declaredMethod, "getWindowExtensionsMethod");
                    // Returns true only when the method is public and its return type is exactly
                    // the WindowExtensions class loaded by the same loader. A method whose return
                    // type is a subclass yields false.
                    return Boolean.valueOf(declaredMethod.getReturnType().equals(extensionsClass) && Modifier.isPublic(declaredMethod.getModifiers()));
                case 8:
                    Version version = (Version) this.owner;
                    // Packs the three parts into 32-bit slots, with major highest. For example,
                    // 1.2.3 gives (1<<64)+(2<<32)+3. BigInteger is used because a 64-bit long
                    // cannot hold major shifted by 64 bits. Comparing results orders versions by
                    // major, then minor, then patch, as long as each part is non-negative and fits
                    // in 32 bits.
                    return BigInteger.valueOf(version.major).shiftLeft(32).or(BigInteger.valueOf(version.minor)).shiftLeft(32).or(BigInteger.valueOf(version.patch));
                default:
                    // The default kind returns the owner itself, cast to List.
                    return (List) this.owner;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reflective lookups without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as it is,
        // whether checked or not, and no RuntimeException is ever returned. Callers write throw
        // rethrow(...) only to satisfy the compiler.
        throw (T) thrown;
    }
}
