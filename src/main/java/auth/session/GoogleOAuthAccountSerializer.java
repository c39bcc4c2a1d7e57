/*
 * Converts GoogleOAuthAccount to and from any kotlinx.serialization format as a structure named
 * "google_oauth" with five elements. The static initializer creates the single INSTANCE and then
 * the descriptor, whose element order fixes the indices 0 to 4 that childSerializers, serialize
 * and deserialize all use. Subject and email are plain strings and the other three are nullable.
 * Writing emits the elements in index order, while reading accepts them in any order, marks each
 * in a bit mask and leaves the completeness check to the account's constructor.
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

public final class GoogleOAuthAccountSerializer implements GeneratedSerializer {
   public static final GoogleOAuthAccountSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   /**
    * Position i holds the serializer for element i of the descriptor, so this array must follow
    * the same order as the addElement calls.
    */
   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer nullableString = BuiltinSerializersKt.getNullable(stringSerializer);
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      return new KSerializer[]{stringSerializer, stringSerializer, nullableString, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer)};
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      GoogleOAuthAccount account = (GoogleOAuthAccount)value;
      Intrinsics.checkNotNullParameter(account, "value");
      SerialDescriptor serialDescriptor = descriptor;
      // Each value is written under the index the descriptor gave its snake_case name, and
      // endStructure must follow the last one to close the structure.
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      output.encodeStringElement(serialDescriptor, 0, account.subject);
      output.encodeStringElement(serialDescriptor, 1, account.email);
      // name and the two timestamps go through the nullable path because they may be null; subject
      // and email above are written as plain strings.
      output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, account.name);
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      output.encodeNullableSerializableElement(serialDescriptor, 3, intSerializer, account.firstVerifiedAt);
      output.encodeNullableSerializableElement(serialDescriptor, 4, intSerializer, account.latestVerifiedAt);
      output.endStructure(serialDescriptor);
   }

   static {
      // INSTANCE is set before the descriptor is built because the descriptor constructor takes
      // the serializer itself.
      GoogleOAuthAccountSerializer serializer = new GoogleOAuthAccountSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("google_oauth", serializer, 5);
      // The false flag marks each element as not optional, so even the nullable ones must appear
      // in the input, possibly as null, or construction fails.
      serialDescriptor.addElement("subject", false);
      serialDescriptor.addElement("email", false);
      serialDescriptor.addElement("name", false);
      serialDescriptor.addElement("first_verified_at", false);
      serialDescriptor.addElement("latest_verified_at", false);
      descriptor = serialDescriptor;
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // GoogleOAuthAccount has no type parameters, so there are no serializers to report for them.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      // Every local starts as null and is filled in whatever order the decoder reports the
      // elements.
      CompositeDecoder input = decoder.beginStructure(serialDescriptor);
      // Bit mask of the fields read so far
      int seenMask = 0;
      String subject = null;
      String email = null;
      String name = null;
      Integer firstVerifiedAt = null;
      Integer latestVerifiedAt = null;
      boolean reading = true;

      while (reading) {
         // A value of -1 ends the object; any index outside 0..4 throws UnknownFieldException.
         int index = input.decodeElementIndex(serialDescriptor);
         if (index == -1) {
            reading = false;
         } else if (index != 0) {
            if (index != 1) {
               if (index != 2) {
                  if (index != 3) {
                     if (index != 4) {
                        throw new UnknownFieldException(index);
                     }

                     // The value read so far is passed as the previous value; a repeated key sets
                     // the same bit again, so duplicates do not change the mask.
                     latestVerifiedAt = (Integer)input.decodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, latestVerifiedAt);
                     seenMask |= 16;
                  } else {
                     firstVerifiedAt = (Integer)input.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, firstVerifiedAt);
                     seenMask |= 8;
                  }
               } else {
                  name = (String)input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, name);
                  seenMask |= 4;
               }
            } else {
               email = input.decodeStringElement(serialDescriptor, 1);
               seenMask |= 2;
            }
         } else {
            subject = input.decodeStringElement(serialDescriptor, 0);
            seenMask |= 1;
         }
      }

      input.endStructure(serialDescriptor);
      // The constructor, not this method, decides whether every element arrived; for example,
      // input with only subject and email gives mask 3 and is rejected.
      return new GoogleOAuthAccount(seenMask, subject, email, name, firstVerifiedAt, latestVerifiedAt);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
