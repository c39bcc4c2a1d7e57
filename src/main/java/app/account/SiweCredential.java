/*
 * Credential wrapping one SiweParams object, with equality and hash taken from that object alone.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import siwe.SiweParams;

public final class SiweCredential implements Credentials {
   public final SiweParams params;

   /**
    * params is not null-checked, but hashCode dereferences it, so it must be non-null there.
    */
   public SiweCredential(SiweParams params) {
      this.params = params;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SiweCredential)) {
         return false;
      } else {
         SiweCredential that = (SiweCredential)other;
         if (!Intrinsics.areEqual(this.params, that.params)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      return this.params.hashCode();
   }

   public final String toString() {
      // The output text comes from SiweParams' own toString.
      return "Siwe(params=" + this.params + ")";
   }
}
