/*
 * Suspension record for AuthApi.exchange: its public fields keep the locals and the resume step
 * across a suspension, and invokeSuspend feeds the resumed value back into exchange.
 */
package account.model;

import cache.Cache;
import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import node.Node;

public final class ExchangeContinuation extends ContinuationImpl {
    public AuthApi savedRepository;
    public int resumeLabel;
    public Object resumeResult;
    public Node savedFlow;
    public Cache savedLocal;
    public final AuthApi owner;
    public ExchangeContinuation parentContinuation;
    public Serializable savedValue;
    public Node savedState;

    public ExchangeContinuation(AuthApi repository, ContinuationImpl actual) {
        super(actual);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeResult = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        // Both arguments are null; only this object carries data into the re-entered call.
        return this.owner.exchange(null, null, this);
    }
}
