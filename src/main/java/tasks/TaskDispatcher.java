/*
 * Runs a listener for an e task on a given executor. The constructor chosen fixes listenerKind: 0
 * for an OnCompleteListener, 1 for a d_2 listener and 2 for an a_2 listener. dispatch then queues
 * a t_2 runnable built from this dispatcher, a code and the task.
 */
package tasks;

import C4.e;

import D0.t_2;

import E1.a_2;

import L.d_2;

import java.util.concurrent.Executor;

public final class TaskDispatcher {
    public final int listenerKind;
    public final Executor executor;
    public final Object lock;
    public final Object listener;

    public TaskDispatcher(Executor executor, a_2 listener) {
        this.listenerKind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public final void dispatch(e task) {
        int kind = this.listenerKind;
        Object lock = this.lock;
        Executor executor = this.executor;
        // Kind 0 runs for every task, kind 1 only when task.e() is false, and kind 2 only when it
        // is true. For example, a dispatcher built with a d_2 listener skips a task whose e()
        // returns true.
        switch (kind) {
            case 0:
                synchronized (lock) {
                }
                executor.execute(new t_2(this, 6, task));
                return;
            case 1:
                if (!task.e()) {
                    synchronized (lock) {
                    }
                    executor.execute(new t_2(this, 7, task));
                }
                return;
            default:
                if (task.e()) {
                    synchronized (lock) {
                    }
                    executor.execute(new t_2(this, 8, task));
                }
                return;
        }
    }

    public TaskDispatcher(Executor executor, d_2 listener) {
        this.listenerKind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskDispatcher(Executor executor, OnCompleteListener onCompleteListener) {
        this.listenerKind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCompleteListener;
    }
}
