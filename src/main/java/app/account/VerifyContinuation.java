/*
 * Continuation that resumes SessionRepository.refresh. It records the resumed value, flags itself
 * as resuming and returns refresh's result unwrapped; next is not used here.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VerifyContinuation extends ContinuationImpl {
   public int state;
   public Object input;
   public SessionRepository next;
   public final SessionRepository auth;

   public VerifyContinuation(SessionRepository auth, ContinuationImpl completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.input = value;
      this.state |= Integer.MIN_VALUE;
      return this.auth.refresh(this);
   }
}
