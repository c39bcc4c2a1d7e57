/*
 * Identifier holding one required address string, compared exactly in equals and hashed by
 * String.hashCode.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class SiwsIdentifier implements Identifier {
   public final String address;

   public SiwsIdentifier(String address) {
      Intrinsics.checkNotNullParameter(address, "address");
      this.address = address;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SiwsIdentifier)) {
         return false;
      } else {
         SiwsIdentifier that = (SiwsIdentifier)other;
         // Case-sensitive: two spellings of an address that differ only in letter case do not
         // match.
         if (!Intrinsics.areEqual(this.address, that.address)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      // Equal addresses give equal hashes, so instances work as set or map keys.
      return this.address.hashCode();
   }

   public final String toString() {
      return "Siws(address=" + this.address + ")";
   }
}
