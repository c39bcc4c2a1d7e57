/*
 * Registers a continuation interceptor element under InterceptorCompanion.Key whose volatile
 * _preHandler field starts out referring to the element itself.
 */
package mainthread;

import context.AbstractContextElement;

import coroutines.ContinuationInterceptor;
import coroutines.InterceptorCompanion;

public final class PreHandlerElement extends AbstractContextElement implements ContinuationInterceptor {
    private volatile Object _preHandler;

    public PreHandlerElement() {
        super(InterceptorCompanion.Key);
        this._preHandler = this;
    }
}
