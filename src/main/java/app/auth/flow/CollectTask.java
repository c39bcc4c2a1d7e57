/*
 * A no-argument function object that, each time it runs, reads the current element of a shared
 * Ref.ObjectRef and passes it to a one-argument callback, returning Unit; the holder is shared by
 * reference, so whoever writes to it decides what the callback gets.
 */
package app.auth.flow;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlin.Unit;

public final class CollectTask extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Lambda callback;
    public final Ref.ObjectRef holder;

    public CollectTask(Function1 callback, Ref.ObjectRef holder, int kind) {
        super(0);
        this.kind = kind;
        switch (kind) {
            case 1:
                // The callback must be a Kotlin Lambda that also implements Function1, or the cast
                // here or the one in invoke throws ClassCastException.
                this.callback = (Lambda) callback;
                this.holder = holder;
                break;
            default:
                this.callback = (Lambda) callback;
                this.holder = holder;
                break;
        }
    }

    // Hands the holder's current value to the callback.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Read at call time rather than at construction, so a value stored in the holder
                // after this object was built is the one the callback receives.
                Object value = this.holder.element;
                ((Function1) this.callback).invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                Object value = this.holder.element;
                ((Function1) this.callback).invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
