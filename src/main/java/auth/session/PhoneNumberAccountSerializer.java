/*
 * Converts PhoneNumberAccount to and from any kotlinx.serialization format as the one-element
 * structure "phone". Its element keeps the camelCase key "phoneNumber" rather than a snake_case
 * one. The static block creates INSTANCE and then the descriptor that serialize and deserialize
 * both address at index 0. Reading loops until the decoder signals the end, then hands the number
 * and a mask of 0 or 1 to the account's constructor.
 */
package auth.session;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

public final class PhoneNumberAccountSerializer implements GeneratedSerializer {
   public static final PhoneNumberAccountSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // A single plain string serializer, matching element 0.
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      PhoneNumberAccount account = (PhoneNumberAccount)value;
      Intrinsics.checkNotNullParameter(account, "value");
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      // The number is written as a plain, non-nullable string element.
      output.encodeStringElement(serialDescriptor, 0, account.phoneNumber);
      output.endStructure(serialDescriptor);
   }

   static {
      PhoneNumberAccountSerializer serializer = new PhoneNumberAccountSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("phone", serializer, 1);
      // The element is marked not optional, so input without "phoneNumber" leaves seenMask at 0
      // and construction fails.
      serialDescriptor.addElement("phoneNumber", false);
      descriptor = serialDescriptor;
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDescriptor);
      boolean reading = true;
      String phoneNumber = null;
      int seenMask = 0;

      while (reading) {
         // A value of -1 ends the object; any index other than 0 throws UnknownFieldException.
         int index = input.decodeElementIndex(serialDescriptor);
         if (index != -1) {
            if (index != 0) {
               throw new UnknownFieldException(index);
            }

            phoneNumber = input.decodeStringElement(serialDescriptor, 0);
            // Plain assignment works because bit value 1 is the only bit; a repeated key just
            // overwrites phoneNumber.
            seenMask = 1;
         } else {
            reading = false;
         }
      }

      input.endStructure(serialDescriptor);
      return new PhoneNumberAccount(phoneNumber, seenMask);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
