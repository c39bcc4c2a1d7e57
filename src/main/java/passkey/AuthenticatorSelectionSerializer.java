/*
 * Converts AuthenticatorSelection to and from kotlinx.serialization formats through a four-element
 * descriptor in which every element is optional and nullable: three strings and the Boolean
 * requireResidentKey. deserialize collects whichever elements arrive and records each index it
 * reads as a bit in a mask. It passes the mask with the values to the AuthenticatorSelection
 * constructor. serialize leaves out each null field unless the format asks for defaults, so an
 * instance with all four fields null encodes as an empty structure.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AuthenticatorSelectionSerializer implements GeneratedSerializer {

   /**
    * Single shared instance, created in the static block before the descriptor that is built with
    * it.
    */
   public static final AuthenticatorSelectionSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   /**
    * Returns four nullable serializers in index order, matching the four optional elements. The
    * string serializer is reused for elements 0, 2 and 3.
    */
   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer string = StringSerializer.INSTANCE;
      return new KSerializer[]{BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string)};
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
    * Loops until decodeElementIndex returns -1, and a key seen twice keeps the later value. No
    * element is required here, so an empty input leaves mask 0 and four nulls. Input with only
    * residentKey and userVerification gives mask 4 | 8 = 12.
    */
   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = AuthenticatorSelectionSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      boolean reading = true;
      // one bit per decoded element
      int presentMask = 0;
      String authenticatorAttachment = null;
      Boolean requireResidentKey = null;
      String residentKey = null;
      String userVerification = null;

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

                     userVerification = (String)input
                        .decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, userVerification);
                     presentMask |= 8;
                  } else {
                     residentKey = (String)input
                        .decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, residentKey);
                     presentMask |= 4;
                  }
               } else {
                  requireResidentKey = (Boolean)input.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, requireResidentKey);
                  presentMask |= 2;
               }
            } else {
               authenticatorAttachment = (String)input
                  .decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, authenticatorAttachment);
               presentMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      // Closes the structure on the decoder before the instance is built.
      input.endStructure(descriptor);
      return new AuthenticatorSelection(presentMask, authenticatorAttachment, requireResidentKey, residentKey, userVerification);
   }

   /**
    * Casts the argument, so another type throws ClassCastException, and a null value is rejected.
    * The four fields are read into locals before the structure is opened.
    */
   @Override
   public final void serialize(Encoder encoder, Object obj) {
      AuthenticatorSelection value = (AuthenticatorSelection)obj;
      Intrinsics.checkNotNullParameter(value, "value");
      String userVerification = value.userVerification;
      String residentKey = value.residentKey;
      Boolean requireResidentKey = value.requireResidentKey;
      String authenticatorAttachment = value.authenticatorAttachment;
      SerialDescriptor descriptor = AuthenticatorSelectionSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // Each element is skipped when null unless defaults are forced, so only the fields set on
      // the instance reach the output.
      if (output.shouldEncodeElementDefault(descriptor, 0) || authenticatorAttachment != null) {
         output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, authenticatorAttachment);
      }

      if (output.shouldEncodeElementDefault(descriptor, 1) || requireResidentKey != null) {
         output.encodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, requireResidentKey);
      }

      if (output.shouldEncodeElementDefault(descriptor, 2) || residentKey != null) {
         output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, residentKey);
      }

      if (output.shouldEncodeElementDefault(descriptor, 3) || userVerification != null) {
         output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, userVerification);
      }

      output.endStructure(descriptor);
   }

   static {
      // INSTANCE is set first because the descriptor is constructed with this serializer.
      AuthenticatorSelectionSerializer serializer = new AuthenticatorSelectionSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.AuthenticatorSelection",
         serializer,
         4
      );
      // Elements are added in index order and all are marked optional with true, so the descriptor
      // lists no required keys.
      serialDescriptor.addElement("authenticatorAttachment", true);
      serialDescriptor.addElement("requireResidentKey", true);
      serialDescriptor.addElement("residentKey", true);
      serialDescriptor.addElement("userVerification", true);
      descriptor = serialDescriptor;
   }
}
