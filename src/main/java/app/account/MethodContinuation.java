/*
 * Continuation that resumes User.createEmbeddedWallet with two null arguments. Besides state and
 * input it exposes method, handler and next slots, which this class never reads or writes itself.
 */
package app.account;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.Result;
import user.User;

public final class MethodContinuation extends ContinuationImpl {
   public int state;
   public Object input;
   public String method;
   public Function0 handler;
   public User next;
   public final User auth;

   public MethodContinuation(User auth, ContinuationImpl completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.input = value;
      // Flagging the top bit marks this continuation as resuming, so the wallet call reuses it
      // rather than starting over.
      this.state |= Integer.MIN_VALUE;
      value = this.auth.createEmbeddedWallet(null, null, this);
      // Results other than the suspension marker come back wrapped in Result.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
   }
}
