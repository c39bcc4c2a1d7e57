/*
 * Resumes SessionStore.load through Kotlin's ContinuationImpl: invokeSuspend stores the resumed
 * value and calls load again with null and itself, returning its result.
 */
package account.model;

/**
 * Continuation of {@link SessionStore#load}.
 */
public final class SessionStoreLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label$;

    public Validatable handle;

    public SessionStore store;

    public final SessionStore owner;

    public SessionStoreLoadContinuation(SessionStore store, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A label$ of 0 becomes Integer.MIN_VALUE: the sign bit is set and the other bits are
        // kept.
        this.label$ |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
