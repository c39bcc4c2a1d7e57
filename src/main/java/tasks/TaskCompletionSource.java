/*
 * Owns one e task and completes it. Each setter updates the task's fields while holding task.b,
 * then calls f on task.c with the task after releasing that lock. setResult stores into d, while
 * the exception setters store into e. trySetException returns without any change when a is already
 * set.
 */
package tasks;

import C0.d_2;
import C4.e;

import E0.r_2;

public final class TaskCompletionSource {

    public final e task = new e();

    public final void setResult(Object result) {
        e task = this.task;
        synchronized (task.b) {
            task.h();
            task.a = true;
            task.d = result;
        }
        ((e) task.c).f(task);
    }

    public final void trySetException(Exception exception) {
        e task = this.task;
        task.getClass();
        r_2.g(exception, "Exception must not be null");
        synchronized (task.b) {
            // an already completed task keeps its outcome
            if (task.a) {
                return;
            }
            task.a = true;
            task.e = exception;
        }
        ((e) task.c).f(task);
    }

    public final void setException(d_2 error) {
        e task = this.task;
        task.getClass();
        synchronized (task.b) {
            task.h();
            task.a = true;
            task.e = error;
        }
        ((e) task.c).f(task);
    }
}
