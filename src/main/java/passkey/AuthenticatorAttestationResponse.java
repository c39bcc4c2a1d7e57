/*
 * Holds two required strings, clientDataJSON and attestationObject, and four optional values: a
 * transports list of strings, an Integer publicKeyAlgorithm, publicKey and authenticatorData.
 * AuthenticatorAttestationResponseSerializer builds instances through the mask constructor, whose
 * parameters follow element index order rather than field declaration order. equals, hashCode and
 * toString each walk the fields in that same index order.
 */
package passkey;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class AuthenticatorAttestationResponse {

   /**
    * Reached as Companion.serializer() to get AuthenticatorAttestationResponseSerializer.INSTANCE.
    */
   public static final AuthenticatorAttestationResponseCompanion Companion = new AuthenticatorAttestationResponseCompanion();
   public final String attestationObject;
   public final String authenticatorData;
   public final String clientDataJSON;
   public final Integer publicKeyAlgorithm;
   public final String publicKey;
   public final List transports;
   /**
    * Six slots indexed by element position and shared with
    * AuthenticatorAttestationResponseSerializer; only slot 2 is filled.
    */
   public static final KSerializer[] childSerializers;


   static {
      final KSerializer[] serializers = new KSerializer[6];
      // transports is the only element whose serializer has to be built, as a list of strings. The
      // other slots stay null, and the serializer names those element serializers directly.
      serializers[2] = new ArrayListSerializer(StringSerializer.INSTANCE);
      childSerializers = serializers;
   }

   /**
    * Only bits 0 and 1 are required. Each optional field whose bit is clear becomes null, so an
    * absent element and an explicit null look the same afterwards. Example: mask 7 keeps
    * transports and leaves publicKeyAlgorithm, publicKey and authenticatorData null, while mask 6
    * fails because clientDataJSON is missing.
    */
   public AuthenticatorAttestationResponse(int presentMask, String clientDataJSON, String attestationObject, List transports,
      Integer publicKeyAlgorithm, String publicKey, String authenticatorData
   ) {
      super();
      if (3 != (presentMask & 3)) {
         PluginExceptionsKt.throwMissingFieldException(
            presentMask, 3, AuthenticatorAttestationResponseSerializer.INSTANCE.getDescriptor()
         );
         throw null;
      } else {
         this.clientDataJSON = clientDataJSON;
         this.attestationObject = attestationObject;
         if ((presentMask & 4) == 0) {
            this.transports = null;
         } else {
            this.transports = transports;
         }

         if ((presentMask & 8) == 0) {
            this.publicKeyAlgorithm = null;
         } else {
            this.publicKeyAlgorithm = publicKeyAlgorithm;
         }

         if ((presentMask & 16) == 0) {
            this.publicKey = null;
         } else {
            this.publicKey = publicKey;
         }

         if ((presentMask & 32) == 0) {
            this.authenticatorData = null;
         } else {
            this.authenticatorData = authenticatorData;
         }
      }
   }

   /**
    * Null-aware comparison of all six fields. transports is compared through List.equals, element
    * by element.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AuthenticatorAttestationResponse)) {
         return false;
      } else {
         AuthenticatorAttestationResponse that = (AuthenticatorAttestationResponse)other;
         if (!Intrinsics.areEqual(this.clientDataJSON, that.clientDataJSON)) {
            return false;
         } else if (!Intrinsics.areEqual(this.attestationObject, that.attestationObject)) {
            return false;
         } else if (!Intrinsics.areEqual(this.transports, that.transports)) {
            return false;
         } else if (!Intrinsics.areEqual(
            this.publicKeyAlgorithm, that.publicKeyAlgorithm
         )) {
            return false;
         } else if (!Intrinsics.areEqual(this.publicKey, that.publicKey)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.authenticatorData, that.authenticatorData);
         }
      }
   }

   /**
    * Folds the fields in element index order with the 31 multiplier. The two required strings are
    * dereferenced without null checks, and each null optional field adds 0.
    */
   @Override
   public final int hashCode() {
      int result = (this.clientDataJSON.hashCode() * 31 + this.attestationObject.hashCode()) * 31;
      List transports = this.transports;
      int transportsHash;
      if (transports == null) {
         transportsHash = 0;
      } else {
         transportsHash = transports.hashCode();
      }

      Integer publicKeyAlgorithm = this.publicKeyAlgorithm;
      int algorithmHash;
      if (publicKeyAlgorithm == null) {
         algorithmHash = 0;
      } else {
         algorithmHash = publicKeyAlgorithm.hashCode();
      }

      String publicKey = this.publicKey;
      int publicKeyHash;
      if (publicKey == null) {
         publicKeyHash = 0;
      } else {
         publicKeyHash = publicKey.hashCode();
      }

      // Each optional hash is added and the total is multiplied by 31 before the next one, so
      // swapping two fields changes the result.
      result = (((result + transportsHash) * 31 + algorithmHash) * 31 + publicKeyHash) * 31;
      String authenticatorData = this.authenticatorData;
      int authenticatorDataHash = 0;
      if (authenticatorData != null) {
         authenticatorDataHash = authenticatorData.hashCode();
      }

      return result + authenticatorDataHash;
   }

   /**
    * Combines String.join and StringBuilder, and null values print as "null" in both.
    */
   @Override
   public final String toString() {
      String clientDataJSON = this.clientDataJSON;
      String attestationObject = this.attestationObject;
      List transports = this.transports;
      Integer publicKeyAlgorithm = this.publicKeyAlgorithm;
      String text = this.publicKey;
      text = String.join("",
         new StringBuilder(String.join("",
            "AuthenticatorAttestationResponse(clientDataJSON=", clientDataJSON, ", attestationObject=", attestationObject, ", transports="
         )).append(transports).append(", publicKeyAlgorithm=").append(publicKeyAlgorithm).append(", publicKey="),
         text,
         ", authenticatorData=",
         this.authenticatorData,
         ")"
      );
      return text;
   }
}
