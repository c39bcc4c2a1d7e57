/*
 * Converts ApiAuthenticationOptions to and from kotlinx.serialization formats through a
 * five-element descriptor with snake_case keys. deserialize collects elements in any order and
 * marks each index it reads as a bit in a mask. It then passes that mask, with the raw values, to
 * the ApiAuthenticationOptions constructor. serialize always writes challenge and rp_id, and
 * writes each optional element only when it differs from its default or the format asks for
 * defaults. Descriptor order, element indices and constructor parameter order must stay in step.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiAuthenticationOptionsSerializer implements GeneratedSerializer {

   /**
    * Single shared instance, set in the static block before the descriptor that is built with it.
    */
   public static final ApiAuthenticationOptionsSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   /**
    * Returns one serializer per element in index order, and elements 2 to 4 are nullable. Element
    * 4 comes from the shared ApiAuthenticationOptions.childSerializers array, the same one that
    * deserialize and serialize use.
    */
   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = ApiAuthenticationOptions.childSerializers;
      StringSerializer string = StringSerializer.INSTANCE;
      return new KSerializer[]{string, string, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(serializers[4])};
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
    * Loops until decodeElementIndex returns -1. Nullable elements pass the value read so far as
    * the previous value, and a repeated key overwrites the earlier value and sets the same bit
    * again. Example: input with only challenge and timeout ends with mask 1 | 4 = 5, and every
    * unread element reaches the constructor as null.
    */
   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = ApiAuthenticationOptionsSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      KSerializer[] serializers = ApiAuthenticationOptions.childSerializers;
      boolean reading = true;
      // one bit per decoded element, checked by the constructor for required fields
      int presentMask = 0;
      String challenge = null;
      String rpId = null;
      Long timeout = null;
      String userVerification = null;
      List allowCredentials = null;

      while (reading) {
         int index = input.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        if (index != 4) {
                           // Any index other than -1 or 0 to 4 is rejected rather than skipped.
                           throw new UnknownFieldException(index);
                        }

                        allowCredentials = (List)input
                           .decodeNullableSerializableElement(descriptor, 4, serializers[4], allowCredentials);
                        presentMask |= 16;
                     } else {
                        userVerification = (String)input
                           .decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, userVerification);
                        presentMask |= 8;
                     }
                  } else {
                     timeout = (Long)input
                        .decodeNullableSerializableElement(descriptor, 2, LongSerializer.INSTANCE, timeout);
                     presentMask |= 4;
                  }
               } else {
                  rpId = input.decodeStringElement(descriptor, 1);
                  presentMask |= 2;
               }
            } else {
               challenge = input.decodeStringElement(descriptor, 0);
               presentMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(descriptor);
      return new ApiAuthenticationOptions(presentMask, challenge, rpId, timeout, userVerification, allowCredentials);
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      ApiAuthenticationOptions value = (ApiAuthenticationOptions)obj;
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = ApiAuthenticationOptionsSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      KSerializer[] serializers = ApiAuthenticationOptions.childSerializers;
      String challenge = value.challenge;
      List allowCredentials = value.allowCredentials;
      String userVerification = value.userVerification;
      Long timeout = value.timeout;
      output.encodeStringElement(descriptor, 0, challenge);
      output.encodeStringElement(descriptor, 1, value.rpId);
      // optional elements are written only when they differ from their defaults
      if (output.shouldEncodeElementDefault(descriptor, 2) || timeout == null || timeout.longValue() != 60000L) {
         // Example: a timeout of 60000 is skipped unless defaults are forced, while a null timeout
         // is written explicitly because it differs from 60000.
         output.encodeNullableSerializableElement(descriptor, 2, LongSerializer.INSTANCE, timeout);
      }

      // A null user_verification also differs from "preferred", so it is written as null.
      if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(userVerification, "preferred")) {
         output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, userVerification);
      }

      // Only a non-null list is written unless defaults are forced.
      if (output.shouldEncodeElementDefault(descriptor, 4) || allowCredentials != null) {
         output.encodeNullableSerializableElement(descriptor, 4, serializers[4], allowCredentials);
      }

      output.endStructure(descriptor);
   }

   static {
      ApiAuthenticationOptionsSerializer serializer = new ApiAuthenticationOptionsSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.ApiAuthenticationOptions",
         serializer,
         5
      );
      // Elements are added in index order, and true marks the optional ones. These snake_case keys
      // differ from the camelCase keys that AuthenticationOptionsSerializer uses for the same five
      // values.
      serialDescriptor.addElement("challenge", false);
      serialDescriptor.addElement("rp_id", false);
      serialDescriptor.addElement("timeout", true);
      serialDescriptor.addElement("user_verification", true);
      serialDescriptor.addElement("allow_credentials", true);
      descriptor = serialDescriptor;
   }
}
