/*
 * Turns a Throwable raised while prompting the user for MFA into an RpcResult that describes the
 * error. Eleven shared instances, ZERO to TEN, carry variants 0 to 10. invoke switches on the
 * variant, but every branch, default included, runs the same body. That body rejects a null error,
 * takes its message, substitutes a fixed sentence when the message is null, and wraps the result
 * in an ErrorInfo with the code mfa_prompt_error.
 */
package webview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import wallet.webview.ErrorInfo;
import wallet.webview.RpcResult;

// MFA prompt error mapping
public final class MfaPromptErrorMapper implements Function1<Throwable, RpcResult> {
  /**
   * Prebuilt instances let callers reuse a mapper instead of allocating one per use. TEN has no
   * case of its own and is handled by default.
   */
  public static final MfaPromptErrorMapper ZERO = new MfaPromptErrorMapper(0);
  public static final MfaPromptErrorMapper ONE = new MfaPromptErrorMapper(1);
  public static final MfaPromptErrorMapper TWO = new MfaPromptErrorMapper(2);
  public static final MfaPromptErrorMapper THREE = new MfaPromptErrorMapper(3);
  public static final MfaPromptErrorMapper FOUR = new MfaPromptErrorMapper(4);
  public static final MfaPromptErrorMapper FIVE = new MfaPromptErrorMapper(5);
  public static final MfaPromptErrorMapper SIX = new MfaPromptErrorMapper(6);
  public static final MfaPromptErrorMapper SEVEN = new MfaPromptErrorMapper(7);
  public static final MfaPromptErrorMapper EIGHT = new MfaPromptErrorMapper(8);
  public static final MfaPromptErrorMapper NINE = new MfaPromptErrorMapper(9);
  public static final MfaPromptErrorMapper TEN = new MfaPromptErrorMapper(10);
  /**
   * Selects the branch taken in invoke. Because all branches match, any int, including a negative
   * one, maps errors identically.
   */
  public final int variant;

  public MfaPromptErrorMapper(int variant) {
    this.variant = variant;
  }

  @Override
  public final RpcResult invoke(Throwable p1) {
    switch (this.variant) {
      case 0 : {
        Throwable error = (Throwable) p1;
        // Throws before any mapping if error is null, naming the parameter error.
        Intrinsics.checkNotNullParameter(error, "error");
        String msg = error.getMessage();
        // getMessage returns null for a throwable built without a message, such as new
        // RuntimeException(). In that case the fixed prompt-failure sentence is used instead.
        if(msg == null) {
          msg = "Something went wrong when prompting the user to MFA.";
        }
        // Example: an IllegalStateException with the message "timeout" becomes
        // ErrorInfo("mfa_prompt_error", "timeout"). One with no message carries the fallback
        // sentence.
        return new ErrorInfo("mfa_prompt_error", msg);
      }
      case 1 : {
        Throwable error = (Throwable) p1;
        Intrinsics.checkNotNullParameter(error, "error");
        String msg = error.getMessage();
        if(msg == null) {
          msg = "Something went wrong when prompting the user to MFA.";
        }
        return new ErrorInfo("mfa_prompt_error", msg);
      }
      case 2 : {
        Throwable error = (Throwable) p1;
        Intrinsics.checkNotNullParameter(error, "error");
        String msg = error.getMessage();
        if(msg == null) {
          msg = "Something went wrong when prompting the user to MFA.";
        }
        return new ErrorInfo("mfa_prompt_error", msg);
      }
      case 3 : {
        Throwable error = (Throwable) p1;
        Intrinsics.checkNotNullParameter(error, "error");
        String msg = error.getMessage();
        if(msg == null) {
          msg = "Something went wrong when prompting the user to MFA.";
        }
        return new ErrorInfo("mfa_prompt_error", msg);
      }
      case 4 : {
        Throwable error = (Throwable) p1;
        Intrinsics.checkNotNullParameter(error, "error");
        String msg = error.getMessage();
        if(msg == null) {
          msg = "Something went wrong when prompting the user to MFA.";
        }
        return new ErrorInfo("mfa_prompt_error", msg);
      }
      case 5 : {
        Throwable error = (Throwable) p1;
        Intrinsics.checkNotNullParameter(error, "error");
        String msg = error.getMessage();
        if(msg == null) {
          msg = "Something went wrong when prompting the user to MFA.";
        }
        return new ErrorInfo("mfa_prompt_error", msg);
      }
      case 6 : {
        Throwable error = (Throwable) p1;
        Intrinsics.checkNotNullParameter(error, "error");
        String msg = error.getMessage();
        if(msg == null) {
          msg = "Something went wrong when prompting the user to MFA.";
        }
        return new ErrorInfo("mfa_prompt_error", msg);
      }
      case 7 : {
        Throwable error = (Throwable) p1;
        Intrinsics.checkNotNullParameter(error, "error");
        String msg = error.getMessage();
        if(msg == null) {
          msg = "Something went wrong when prompting the user to MFA.";
        }
        return new ErrorInfo("mfa_prompt_error", msg);
      }
      case 8 : {
        Throwable error = (Throwable) p1;
        Intrinsics.checkNotNullParameter(error, "error");
        String msg = error.getMessage();
        if(msg == null) {
          msg = "Something went wrong when prompting the user to MFA.";
        }
        return new ErrorInfo("mfa_prompt_error", msg);
      }
      case 9 : {
        Throwable error = (Throwable) p1;
        Intrinsics.checkNotNullParameter(error, "error");
        String msg = error.getMessage();
        if(msg == null) {
          msg = "Something went wrong when prompting the user to MFA.";
        }
        return new ErrorInfo("mfa_prompt_error", msg);
      }
      // Handles TEN and any variant outside 0 to 9 with the same body as every numbered case.
      default: {
        Throwable error = (Throwable) p1;
        Intrinsics.checkNotNullParameter(error, "error");
        String msg = error.getMessage();
        if(msg == null) {
          msg = "Something went wrong when prompting the user to MFA.";
        }
        return new ErrorInfo("mfa_prompt_error", msg);
      }
    }
  }
}
