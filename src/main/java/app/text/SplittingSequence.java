/*
 * A Kotlin Sequence over input and finder. Each iterator call creates a new SplittingIterator from
 * this object.
 */
package app.text;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.sequences.Sequence;

public final class SplittingSequence implements Sequence {
   public final CharSequence input;
   public final Function2 finder;

   public SplittingSequence(CharSequence input, Function2 finder) {
      Intrinsics.checkNotNullParameter(input, "input");
      this.input = input;
      this.finder = finder;
   }

   @Override
   public final Iterator iterator() {
      return new SplittingIterator(this);
   }
}
