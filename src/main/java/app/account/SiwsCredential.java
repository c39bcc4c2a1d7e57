/*
 * Credential with a single SiwsRequest field, set once in the constructor and never changed.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import siws.SiwsRequest;

/**
 * Wraps the SIWS parameters; equality and hash come from SiwsRequest alone.
 */
public final class SiwsCredential implements Credentials {
   public final SiwsRequest params;

   public SiwsCredential(SiwsRequest params) {
      // No null check here: a null params is accepted and compares equal only to another
      // null-params credential, but it makes hashCode throw.
      this.params = params;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SiwsCredential)) {
         return false;
      } else {
         SiwsCredential that = (SiwsCredential)other;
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
      // The output text comes from SiwsRequest's own toString.
      return "Siws(params=" + this.params + ")";
   }
}
