/*
 * Converts AuthenticatorAssertionResponse to and from kotlinx.serialization formats through a
 * four-element descriptor. deserialize collects elements in any order and passes a presence mask
 * with the values to the constructor, which requires the first three. serialize always writes
 * those three strings, and writes userHandle only when it is non-null or the format asks for
 * defaults.
 */
package passkey;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AuthenticatorAssertionResponseSerializer implements GeneratedSerializer {

   /**
    * Single shared instance, created in the static block before the descriptor that is built with
    * it.
    */
   public static final AuthenticatorAssertionResponseSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   /**
    * Returns three plain string serializers for the required elements and a nullable one for
    * userHandle, in index order.
    */
   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer string = StringSerializer.INSTANCE;
      return new KSerializer[]{string, string, string, BuiltinSerializersKt.getNullable(string)};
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
    * Loops until decodeElementIndex returns -1. No shared child serializer array is needed, since
    * every element is a string, and a key seen twice keeps the later value. Example: input with
    * clientDataJSON, authenticatorData and userHandle ends with mask 1 | 2 | 8 = 11, which the
    * constructor rejects because signature is missing.
    */
   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = AuthenticatorAssertionResponseSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      boolean reading = true;
      // one bit per decoded element, checked by the constructor for required fields
      int presentMask = 0;
      String clientDataJSON = null;
      String authenticatorData = null;
      String signature = null;
      String userHandle = null;

      while (reading) {
         int index = input.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        // Any index other than -1 or 0 to 3 is rejected.
                        throw new UnknownFieldException(index);
                     }

                     userHandle = (String)input
                        .decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, userHandle);
                     presentMask |= 8;
                  } else {
                     signature = input.decodeStringElement(descriptor, 2);
                     presentMask |= 4;
                  }
               } else {
                  authenticatorData = input.decodeStringElement(descriptor, 1);
                  presentMask |= 2;
               }
            } else {
               clientDataJSON = input.decodeStringElement(descriptor, 0);
               presentMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(descriptor);
      return new AuthenticatorAssertionResponse(presentMask, clientDataJSON, authenticatorData, signature, userHandle);
   }

   /**
    * Casts the argument, so another type throws ClassCastException, and a null value is rejected
    * before anything is written.
    */
   @Override
   public final void serialize(Encoder encoder, Object obj) {
      AuthenticatorAssertionResponse value = (AuthenticatorAssertionResponse)obj;
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = AuthenticatorAssertionResponseSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      String clientDataJSON = value.clientDataJSON;
      String userHandle = value.userHandle;
      output.encodeStringElement(descriptor, 0, clientDataJSON);
      output.encodeStringElement(descriptor, 1, value.authenticatorData);
      output.encodeStringElement(descriptor, 2, value.signature);
      // userHandle defaults to null, so a null value is left out unless defaults are forced, and
      // decoding the output yields null again.
      if (output.shouldEncodeElementDefault(descriptor, 3) || userHandle != null) {
         output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, userHandle);
      }

      output.endStructure(descriptor);
   }

   static {
      AuthenticatorAssertionResponseSerializer serializer = new AuthenticatorAssertionResponseSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.AuthenticatorAssertionResponse",
         serializer,
         4
      );
      // Elements are added in index order, and false marks the three required ones, matching bits
      // 0 to 2 that the constructor checks.
      serialDescriptor.addElement("clientDataJSON", false);
      serialDescriptor.addElement("authenticatorData", false);
      serialDescriptor.addElement("signature", false);
      serialDescriptor.addElement("userHandle", true);
      descriptor = serialDescriptor;
   }
}
