/*
 * Continuation that resumes User.fetchUser. Each resume stores the delivered value in input and
 * calls fetchUser with itself, so the fetch continues from the progress kept here.
 */
package app.account;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;
import user.User;

public final class UserFetchContinuation extends ContinuationImpl {
   public int state;
   public Object input;
   public final User auth;

   public UserFetchContinuation(User auth, ContinuationImpl completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.input = value;
      // Setting the top bit marks this continuation as resuming, which fetchUser checks before
      // reusing it.
      this.state |= Integer.MIN_VALUE;
      value = this.auth.fetchUser(this);
      // Results other than the suspension marker come back wrapped in Result.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
   }
}
