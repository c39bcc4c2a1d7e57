package app.account;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import x3.h_2;

/**
 * Resumption frame for fetchUser; its state field carries progress between suspensions.
 */
public final class UserFetchContinuation extends ContinuationImpl {
   public int state;
   public Object input;
   public final SignedInUser auth;

   public UserFetchContinuation(SignedInUser auth, ContinuationImpl completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.input = value;
      // The sign bit marks a resume so the callee reuses this frame.
      this.state |= Integer.MIN_VALUE;
      value = this.auth.fetchUser(this);
      // Results other than the suspension marker come back wrapped in h_2.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new h_2(value);
   }
}
