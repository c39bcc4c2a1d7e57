/*
 * Continuation that resumes TokenProvider.fetchTokens with a null argument and itself, returning
 * that call's value unwrapped. Its completion may be any Continuation, not only a
 * ContinuationImpl.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import tokens.TokenProvider;

public final class TokenContinuation extends ContinuationImpl {
   public int state;
   public Object input;
   public final TokenProvider auth;

   public TokenContinuation(TokenProvider auth, Continuation completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.input = value;
      this.state |= Integer.MIN_VALUE;
      return this.auth.fetchTokens(null, this);
   }
}
