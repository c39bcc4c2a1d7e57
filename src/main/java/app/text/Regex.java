/*
 * Wraps a java.util.regex.Pattern compiled once in the constructor, so an invalid source throws
 * there; toString gives back the pattern's source text.
 */
package app.text;

import java.io.Serializable;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class Regex implements Serializable {
   public final Pattern pattern;

   public Regex(String source) {
      Pattern compiled = Pattern.compile(source);
      Intrinsics.checkNotNullExpressionValue(compiled, "compile(...)");
      this.pattern = compiled;
   }

   @Override
   public final String toString() {
      String text = this.pattern.toString();
      Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
      return text;
   }
}
