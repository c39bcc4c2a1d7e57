package app.account;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import x3.h_2;

/**
 * Resumption frame for createSolanaWallet, which is called with false on resume.
 */
public final class DeactivationContinuation extends ContinuationImpl {
   public int state;
   public Object input;
   public SignedInUser next;
   public final SignedInUser auth;

   public DeactivationContinuation(SignedInUser auth, ContinuationImpl completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.input = value;
      // The sign bit marks a resume so the callee reuses this frame.
      this.state |= Integer.MIN_VALUE;
      value = this.auth.createSolanaWallet(false, this);
      // Only the suspension marker is returned bare; real results are wrapped in h_2.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new h_2(value);
   }
}
