/*
 * A Runnable that passes a request exception to its controller's callback on whichever thread
 * executes it. The controller, the exception and the kind are fixed at construction.
 */
package app.dispatch;

import app.errors.RequestException;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final RequestController owner;
    public final RequestException event;

    /**
     * DispatchLambda creates kind 0 and SupplierDispatch creates kind 1. Any kind other than 0
     * takes the default branch.
     */
    public DispatchTask(RequestController owner, RequestException event, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        // Both kinds report the exception to the controller's callback
        switch (kind) {
            case 0:
                RequestException exception = this.event;
                RequestController controller = this.owner;
                controller.getCallback().onError(exception);
                return;
            default:
                RequestException exception2 = this.event;
                RequestController controller2 = this.owner;
                controller2.getCallback().onError(exception2);
                return;
        }
    }
}
