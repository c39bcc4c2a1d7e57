/*
 * Continuation that resumes SessionRepository.runWithSession with a null argument. It keeps the
 * resumed value in result and the resume flag in flags, and wraps any return other than the
 * suspension marker in h_2.
 */
package app.account;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import x3.h_2;

public final class SignInContinuation extends ContinuationImpl {
   public Object result;
   public int flags;
   public final SessionRepository auth;

   public SignInContinuation(SessionRepository auth, ContinuationImpl completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The top bit distinguishes a resume from a first call.
      this.flags |= Integer.MIN_VALUE;
      value = this.auth.runWithSession(null, this);
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new h_2(value);
   }
}
