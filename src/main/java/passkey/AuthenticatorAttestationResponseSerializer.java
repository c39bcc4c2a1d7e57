/*
 * Converts AuthenticatorAttestationResponse to and from kotlinx.serialization formats through a
 * six-element descriptor. deserialize reads elements in any order and sets bit i of a mask for
 * each index i it reads. It hands the mask and values to the constructor, which requires
 * clientDataJSON and attestationObject and nulls out the rest when absent. serialize always writes
 * the two required strings, and writes each optional element only when it is non-null or the
 * format asks for defaults. The transports list serializer comes from
 * AuthenticatorAttestationResponse.childSerializers, so both directions share one instance.
 */
package passkey;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AuthenticatorAttestationResponseSerializer implements GeneratedSerializer {

   /**
    * Single shared instance, created in the static block before the descriptor that is built with
    * it.
    */
   public static final AuthenticatorAttestationResponseSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   /**
    * Returns one serializer per element in index order. The four optional ones are nullable, and
    * element 2 wraps the list serializer from the shared childSerializers array.
    */
   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = AuthenticatorAttestationResponse.childSerializers;
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE,
         BuiltinSerializersKt.getNullable(serializers[2]), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   /**
    * Empty because the class has no type parameters.
    */
   @Override
   public final KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   /**
    * Loops until decodeElementIndex returns -1. Each case stores its value and sets bit 1 <<
    * index, and a key seen twice keeps the later value. Example: input with clientDataJSON,
    * attestationObject and publicKey ends with mask 1 | 2 | 16 = 19, so transports,
    * publicKeyAlgorithm and authenticatorData become null.
    */
   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = AuthenticatorAttestationResponseSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      KSerializer[] serializers = AuthenticatorAttestationResponse.childSerializers;
      boolean reading = true;
      // one bit per decoded element, checked by the constructor for required fields
      int presentMask = 0;
      String clientDataJSON = null;
      String attestationObject = null;
      List transports = null;
      Integer publicKeyAlgorithm = null;
      String publicKey = null;
      String authenticatorData = null;

      while (reading) {
         int index = input.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               clientDataJSON = input.decodeStringElement(descriptor, 0);
               presentMask |= 1;
               break;
            case 1:
               attestationObject = input.decodeStringElement(descriptor, 1);
               presentMask |= 2;
               break;
            case 2:
               // The list read so far is passed as the previous value for this element.
               transports = (List)input.decodeNullableSerializableElement(descriptor, 2, serializers[2], transports);
               presentMask |= 4;
               break;
            case 3:
               publicKeyAlgorithm = (Integer)input
                  .decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, publicKeyAlgorithm);
               presentMask |= 8;
               break;
            case 4:
               publicKey = (String)input
                  .decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, publicKey);
               presentMask |= 16;
               break;
            case 5:
               authenticatorData = (String)input
                  .decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, authenticatorData);
               presentMask |= 32;
               break;
            // Indices outside -1 to 5 are rejected.
            default:
               throw new UnknownFieldException(index);
         }
      }

      input.endStructure(descriptor);
      return new AuthenticatorAttestationResponse(presentMask, clientDataJSON, attestationObject, transports, publicKeyAlgorithm, publicKey, authenticatorData);
   }

   /**
    * Casts the argument, so another type throws ClassCastException, and a null value is rejected
    * before anything is written.
    */
   @Override
   public final void serialize(Encoder encoder, Object obj) {
      AuthenticatorAttestationResponse value = (AuthenticatorAttestationResponse)obj;
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = AuthenticatorAttestationResponseSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      KSerializer[] serializers = AuthenticatorAttestationResponse.childSerializers;
      String clientDataJSON = value.clientDataJSON;
      String authenticatorData = value.authenticatorData;
      String publicKey = value.publicKey;
      Integer publicKeyAlgorithm = value.publicKeyAlgorithm;
      List transports = value.transports;
      output.encodeStringElement(descriptor, 0, clientDataJSON);
      output.encodeStringElement(descriptor, 1, value.attestationObject);
      // Every optional element defaults to null, so each is written only when non-null or when
      // defaults are forced. Decoding the output gives back the same nulls.
      if (output.shouldEncodeElementDefault(descriptor, 2) || transports != null) {
         output.encodeNullableSerializableElement(descriptor, 2, serializers[2], transports);
      }

      if (output.shouldEncodeElementDefault(descriptor, 3) || publicKeyAlgorithm != null) {
         output.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, publicKeyAlgorithm);
      }

      if (output.shouldEncodeElementDefault(descriptor, 4) || publicKey != null) {
         output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, publicKey);
      }

      if (output.shouldEncodeElementDefault(descriptor, 5) || authenticatorData != null) {
         output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, authenticatorData);
      }

      output.endStructure(descriptor);
   }

   static {
      // INSTANCE is set first because the descriptor is constructed with this serializer.
      AuthenticatorAttestationResponseSerializer serializer = new AuthenticatorAttestationResponseSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.AuthenticatorAttestationResponse",
         serializer,
         6
      );
      // Elements are added in index order, and false marks the two required ones, whose bits 0 and
      // 1 the constructor checks.
      serialDescriptor.addElement("clientDataJSON", false);
      serialDescriptor.addElement("attestationObject", false);
      serialDescriptor.addElement("transports", true);
      serialDescriptor.addElement("publicKeyAlgorithm", true);
      serialDescriptor.addElement("publicKey", true);
      serialDescriptor.addElement("authenticatorData", true);
      descriptor = serialDescriptor;
   }
}
