/*
 * Continuation that resumes User.createEthereumWallet. Each resume stores the delivered value in
 * input and calls createEthereumWallet(false, this), passing itself so the call continues from the
 * progress saved in this object.
 */
package app.account;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;
import user.User;

public final class ActivationContinuation extends ContinuationImpl {
   public int state;
   public Object input;
   public User next;
   public final User auth;

   public ActivationContinuation(User auth, ContinuationImpl completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.input = value;
      // Setting the top bit flags this continuation as resuming, which the callee checks before
      // reusing it.
      this.state |= Integer.MIN_VALUE;
      value = this.auth.createEthereumWallet(false, this);
      // Only the suspension marker is returned bare; real results are wrapped in Result.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
   }
}
