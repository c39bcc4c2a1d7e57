/*
 * Converts AuthenticationOptions to and from kotlinx.serialization formats through a five-element
 * descriptor with camelCase keys. deserialize gathers elements in any order and records each index
 * it reads as a bit in a mask. The AuthenticationOptions constructor checks that mask for
 * challenge and rpId and then fills defaults for the rest. serialize writes the two required
 * strings, and writes each optional element only when it differs from the default the constructor
 * would fill in or when the format asks for defaults, so decoding the output restores the same
 * values.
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

public final class AuthenticationOptionsSerializer implements GeneratedSerializer {

   /**
    * Single shared instance, returned by AuthenticationOptionsCompanion.serializer() and created
    * before the descriptor that refers to it.
    */
   public static final AuthenticationOptionsSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   /**
    * Returns one serializer per element in index order, with nullable wrappers for elements 2 to
    * 4. Element 4 wraps the list serializer from AuthenticationOptions.childSerializers, which is
    * the only non-null slot in that array.
    */
   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = AuthenticationOptions.childSerializers;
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
    * Loops until decodeElementIndex returns -1, the end of the structure. Each branch stores its
    * value and sets the bit for its index, and a key seen twice keeps the later value. Example:
    * input with only challenge and rpId leaves mask 3, so the constructor applies timeout 60000,
    * userVerification "preferred" and allowCredentials null.
    */
   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = AuthenticationOptionsSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      KSerializer[] serializers = AuthenticationOptions.childSerializers;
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
                           // Any index other than -1 or 0 to 4 is rejected.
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
      return new AuthenticationOptions(presentMask, challenge, rpId, timeout, userVerification, allowCredentials);
   }

   /**
    * Casts the argument, so any other type throws ClassCastException, and a null value is rejected
    * before anything is written.
    */
   @Override
   public final void serialize(Encoder encoder, Object obj) {
      AuthenticationOptions value = (AuthenticationOptions)obj;
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = AuthenticationOptionsSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      KSerializer[] serializers = AuthenticationOptions.childSerializers;
      String challenge = value.challenge;
      List allowCredentials = value.allowCredentials;
      String userVerification = value.userVerification;
      Long timeout = value.timeout;
      output.encodeStringElement(descriptor, 0, challenge);
      output.encodeStringElement(descriptor, 1, value.rpId);
      // optional elements are written only when they differ from their defaults
      if (output.shouldEncodeElementDefault(descriptor, 2) || timeout == null || timeout.longValue() != 60000L) {
         // Example: a timeout of 60000 is skipped unless defaults are forced, since decoding
         // restores it. A null timeout is written explicitly, because skipping it would decode
         // back as 60000.
         output.encodeNullableSerializableElement(descriptor, 2, LongSerializer.INSTANCE, timeout);
      }

      // A null userVerification differs from "preferred" and is written as null for the same
      // reason.
      if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(userVerification, "preferred")) {
         output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, userVerification);
      }

      // allowCredentials defaults to null, so only a non-null list is written unless defaults are
      // forced.
      if (output.shouldEncodeElementDefault(descriptor, 4) || allowCredentials != null) {
         output.encodeNullableSerializableElement(descriptor, 4, serializers[4], allowCredentials);
      }

      output.endStructure(descriptor);
   }

   static {
      AuthenticationOptionsSerializer serializer = new AuthenticationOptionsSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.AuthenticationOptions",
         serializer,
         5
      );
      // Elements are added in index order, and true marks the optional ones. These names are the
      // keys in the encoded form.
      serialDescriptor.addElement("challenge", false);
      serialDescriptor.addElement("rpId", false);
      serialDescriptor.addElement("timeout", true);
      serialDescriptor.addElement("userVerification", true);
      serialDescriptor.addElement("allowCredentials", true);
      descriptor = serialDescriptor;
   }
}
