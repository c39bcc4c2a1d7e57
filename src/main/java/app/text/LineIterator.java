/*
 * Splits a character sequence into lines lazily, treating \n, \r and \r\n as separators and
 * returning each line without its separator. hasNext scans ahead to the next separator and caches
 * the result in the fields. next consumes that result and resets the state, so the following
 * hasNext scans again.
 */
package app.text;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIterator implements Iterator, KMappedMarker {
   // 0 = next line not computed yet, 1 = next line ready, 2 = exhausted
   public int state;
   public int nextStart;
   public int matchStart;
   /**
    * Length of the separator after the pending line, or -1 when that line ran to the end of input;
    * the next hasNext then reports exhaustion.
    */
   public int separatorLength;
   public final CharSequence input;

   public LineIterator(CharSequence string) {
      Intrinsics.checkNotNullParameter(string, "string");
      this.input = string;
   }

   @Override
   public final boolean hasNext() {
      int state = this.state;
      if(state != 0) {
         return state == 1;
      }
      int separatorLength = this.separatorLength;
      int nextSeparatorLength = 2;
      if(separatorLength < 0) {
         this.state = 2;
         return false;
      }
      CharSequence input = this.input;
      int lineEnd = input.length();
      int index = this.nextStart;
      int length = input.length();
      while(true) {
         // Empty input yields one empty line, and input that ends in a separator yields a trailing
         // empty line.
         if(index >= length) {
            // no more separators: the rest of the input is the last line
            nextSeparatorLength = -1;
            break;
         }
         char current = input.charAt(index);
         if(current != '\n' && current != '\r') {
            ++index;
            continue;
         }
         int following;
         // A lone '\r' or '\n' gives length 1, while '\r' followed by '\n' keeps the default 2.
         // For "a\r\nb" the first line ends at 1 and the next starts at 3.
         if(current != '\r' || (following = index + 1) >= input.length() || input.charAt(following) != '\n') {
            nextSeparatorLength = 1;
         }
         lineEnd = index;
         break;
      }
      this.state = 1;
      this.separatorLength = nextSeparatorLength;
      this.matchStart = lineEnd;
      return true;
   }

   @Override
   public final Object next() {
      if(!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         this.state = 0;
         int lineEnd = this.matchStart;
         int lineStart = this.nextStart;
         this.nextStart = this.separatorLength + lineEnd;
         return this.input.subSequence(lineStart, lineEnd).toString();
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
