package app.auth.flow;

import L3.ResultCallback;

import M3.LambdaBase;
import M3.AuthHolder;

import x3.Unit;

/**
 * Small task that reads a holder's value and passes it to a callback, chosen by kind.
 */
public final class CollectTask extends LambdaBase implements L3.AuthSupplier {
    public final int kind;
    public final LambdaBase callback;
    public final AuthHolder holder;

    public CollectTask(ResultCallback callback, AuthHolder holder, int kind) {
        super(0);
        this.kind = kind;
        // Both branches store the same fields, so kind only matters when a() runs.
        switch (kind) {
            case 1:
                this.callback = (LambdaBase) callback;
                this.holder = holder;
                break;
            default:
                this.callback = (LambdaBase) callback;
                this.holder = holder;
                break;
        }
    }

    // Hands the holder's current value to the callback.
    @Override
    public final Object a() {
        // Both kinds read the holder at call time, not at construction, so later writes to the
        // holder are seen.
        switch (kind) {
            case 0: {
                Object value = this.holder.value;
                ((ResultCallback) this.callback).h(value);
                return Unit.INSTANCE;
            }
            default: {
                Object value = this.holder.value;
                ((ResultCallback) this.callback).h(value);
                return Unit.INSTANCE;
            }
        }
    }
}
