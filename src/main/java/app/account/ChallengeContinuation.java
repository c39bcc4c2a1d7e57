/*
 * Continuation that resumes SessionRepository.awaitState. It stores the resumed value, flags
 * itself as resuming and passes itself back to awaitState.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChallengeContinuation extends ContinuationImpl {
   public int state;
   public Object input;
   public SessionRepository next;
   public final SessionRepository auth;

   public ChallengeContinuation(SessionRepository auth, ContinuationImpl completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.input = value;
      this.state |= Integer.MIN_VALUE;
      // Returns awaitState's value as it is, without wrapping it in Result.
      return this.auth.awaitState(this);
   }
}
