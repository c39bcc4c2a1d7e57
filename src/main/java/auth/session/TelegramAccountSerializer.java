/*
 * Converts TelegramAccount to and from any kotlinx.serialization format as the seven-element
 * structure "telegram". The static block creates INSTANCE and then the descriptor, whose
 * addElement order assigns indices 0 to 6 that childSerializers, serialize and deserialize all
 * rely on. serialize writes the elements in index order, with telegram_user_id as a plain string
 * and the others through the nullable path. deserialize reads elements in any order, marks one bit
 * per index and leaves the completeness check to the TelegramAccount constructor.
 */
package auth.session;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

public final class TelegramAccountSerializer implements GeneratedSerializer {
   public static final TelegramAccountSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // The array order mirrors the element indices: 0 is a plain string, 1 to 4 are nullable
      // strings, and 5 and 6 are nullable ints.
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer nullableFirstName = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer nullableLastName = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer nullableUsername = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer nullablePhotoUrl = BuiltinSerializersKt.getNullable(stringSerializer);
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      return new KSerializer[]{stringSerializer, nullableFirstName, nullableLastName, nullableUsername, nullablePhotoUrl, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer)};
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      TelegramAccount account = (TelegramAccount)value;
      Intrinsics.checkNotNullParameter(account, "value");
      SerialDescriptor serialDescriptor = descriptor;
      // Writes must stay between beginStructure and endStructure and use the descriptor's indices;
      // changing an index here without changing the descriptor would put a value under the wrong
      // key.
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      output.encodeStringElement(serialDescriptor, 0, account.telegramUserId);
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      output.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, account.firstName);
      output.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, account.lastName);
      output.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, account.username);
      output.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, account.photoUrl);
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      // The boxed Integer timestamps go through IntSerializer's nullable path, so a null value is
      // written rather than rejected.
      output.encodeNullableSerializableElement(serialDescriptor, 5, intSerializer, account.firstVerifiedAt);
      output.encodeNullableSerializableElement(serialDescriptor, 6, intSerializer, account.latestVerifiedAt);
      output.endStructure(serialDescriptor);
   }

   static {
      TelegramAccountSerializer serializer = new TelegramAccountSerializer();
      INSTANCE = serializer;
      // The 7 must match the number of addElement calls below and the length of the
      // childSerializers array.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("telegram", serializer, 7);
      // Each name is registered as not optional, so it must be present in the input, with null
      // accepted only where the element's serializer is nullable.
      serialDescriptor.addElement("telegram_user_id", false);
      serialDescriptor.addElement("first_name", false);
      serialDescriptor.addElement("last_name", false);
      serialDescriptor.addElement("username", false);
      serialDescriptor.addElement("photo_url", false);
      serialDescriptor.addElement("first_verified_at", false);
      serialDescriptor.addElement("latest_verified_at", false);
      descriptor = serialDescriptor;
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // TelegramAccount takes no type arguments, so this array is empty.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      // All seven locals start at null. A null that was actually read sets its bit and is kept,
      // while one left unread is caught by the constructor.
      CompositeDecoder input = decoder.beginStructure(serialDescriptor);
      // Bit mask of the fields read so far
      int seenMask = 0;
      String telegramUserId = null;
      String firstName = null;
      String lastName = null;
      String username = null;
      String photoUrl = null;
      Integer firstVerifiedAt = null;
      Integer latestVerifiedAt = null;
      boolean reading = true;

      while (reading) {
         // A value of -1 ends the object; an index outside 0..6 throws UnknownFieldException.
         int index = input.decodeElementIndex(serialDescriptor);
         // Each case stores its value and sets bit value 1 shifted left by the index, so case 4
         // sets 16; a repeated key sets the same bit again.
         switch (index) {
         case -1:
            reading = false;
            break;
         case 0:
            telegramUserId = input.decodeStringElement(serialDescriptor, 0);
            seenMask |= 1;
            break;
         case 1:
            firstName = (String)input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, firstName);
            seenMask |= 2;
            break;
         case 2:
            lastName = (String)input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, lastName);
            seenMask |= 4;
            break;
         case 3:
            username = (String)input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, username);
            seenMask |= 8;
            break;
         case 4:
            photoUrl = (String)input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, photoUrl);
            seenMask |= 16;
            break;
         case 5:
            // The timestamp decoded so far is passed as the previous value to
            // decodeNullableSerializableElement.
            firstVerifiedAt = (Integer)input.decodeNullableSerializableElement(serialDescriptor, 5, IntSerializer.INSTANCE, firstVerifiedAt);
            seenMask |= 32;
            break;
         case 6:
            latestVerifiedAt = (Integer)input.decodeNullableSerializableElement(serialDescriptor, 6, IntSerializer.INSTANCE, latestVerifiedAt);
            seenMask |= 64;
            break;
         default:
            throw new UnknownFieldException(index);
         }
      }

      input.endStructure(serialDescriptor);
      // Example: when all seven keys are present the mask is 127 and the object is built; empty
      // input gives 0 and the constructor throws.
      return new TelegramAccount(seenMask, telegramUserId, firstName, lastName, username, photoUrl, firstVerifiedAt, latestVerifiedAt);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      // Returns the shared descriptor built once in the static block.
      return descriptor;
   }
}
