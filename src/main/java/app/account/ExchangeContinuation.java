package app.account;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import x3.h_2;

/**
 * Resumption frame for getSession; its result is wrapped unless the call suspends again.
 */
public final class ExchangeContinuation extends ContinuationImpl {
   public int state;
   public Object input;
   public final SessionRepository auth;

   public ExchangeContinuation(SessionRepository auth, ContinuationImpl completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.input = value;
      // Marks a resume so getSession continues with this frame rather than starting over.
      this.state |= Integer.MIN_VALUE;
      value = this.auth.getSession(this);
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new h_2(value);
   }
}
