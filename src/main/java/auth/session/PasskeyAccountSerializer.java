/*
 * Converts PasskeyAccount to and from any kotlinx.serialization format as the ten-element
 * structure "passkey". The static block creates INSTANCE first and then the descriptor, whose
 * addElement order defines indices 0 to 9 that childSerializers, serialize and deserialize must
 * all share. serialize writes every element in index order, using plain calls for credential_id,
 * enrolled_in_mfa and verified_at and the nullable path for the rest. deserialize takes elements
 * in whatever order the decoder reports them, sets one bit per index, and leaves it to the
 * PasskeyAccount constructor to reject an incomplete mask.
 */
package auth.session;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

public final class PasskeyAccountSerializer implements GeneratedSerializer {
   public static final PasskeyAccountSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // The array has exactly one entry per index: 0 is a plain string, 1 to 5 are nullable
      // strings, 6 is a boolean, 7 is a long, and 8 and 9 are nullable longs.
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer nullableAuthenticatorName = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer nullableBrowser = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer nullableOs = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer nullableDevice = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer nullablePublicKey = BuiltinSerializersKt.getNullable(stringSerializer);
      LongSerializer longSerializer = LongSerializer.INSTANCE;
      KSerializer nullableFirstVerifiedAt = BuiltinSerializersKt.getNullable(longSerializer);
      KSerializer nullableLatestVerifiedAt = BuiltinSerializersKt.getNullable(longSerializer);
      return new KSerializer[]{stringSerializer, nullableAuthenticatorName, nullableBrowser, nullableOs, nullableDevice, nullablePublicKey, BooleanSerializer.INSTANCE, longSerializer, nullableFirstVerifiedAt, nullableLatestVerifiedAt};
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      PasskeyAccount account = (PasskeyAccount)value;
      Intrinsics.checkNotNullParameter(account, "value");
      SerialDescriptor serialDescriptor = descriptor;
      // beginStructure and the matching endStructure bracket all ten writes, and the indices used
      // must match the descriptor's element order.
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      output.encodeStringElement(serialDescriptor, 0, account.credentialId);
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      output.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, account.authenticatorName);
      output.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, account.createdWithBrowser);
      output.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, account.createdWithOs);
      output.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, account.createdWithDevice);
      output.encodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, account.publicKey);
      // Boolean and long elements have dedicated encode calls because these two fields can never
      // be null.
      output.encodeBooleanElement(serialDescriptor, 6, account.enrolledInMfa);
      output.encodeLongElement(serialDescriptor, 7, account.verifiedAt);
      LongSerializer longSerializer = LongSerializer.INSTANCE;
      output.encodeNullableSerializableElement(serialDescriptor, 8, longSerializer, account.firstVerifiedAt);
      output.encodeNullableSerializableElement(serialDescriptor, 9, longSerializer, account.latestVerifiedAt);
      output.endStructure(serialDescriptor);
   }

   static {
      PasskeyAccountSerializer serializer = new PasskeyAccountSerializer();
      INSTANCE = serializer;
      // The count 10 must equal the number of addElement calls below and the length of the
      // childSerializers array.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("passkey", serializer, 10);
      // Every element is registered as not optional, so each of the ten snake_case names must
      // appear in the input, even if its value is null.
      serialDescriptor.addElement("credential_id", false);
      serialDescriptor.addElement("authenticator_name", false);
      serialDescriptor.addElement("created_with_browser", false);
      serialDescriptor.addElement("created_with_os", false);
      serialDescriptor.addElement("created_with_device", false);
      serialDescriptor.addElement("public_key", false);
      serialDescriptor.addElement("enrolled_in_mfa", false);
      serialDescriptor.addElement("verified_at", false);
      serialDescriptor.addElement("first_verified_at", false);
      serialDescriptor.addElement("latest_verified_at", false);
      descriptor = serialDescriptor;
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // PasskeyAccount is not generic, so no type argument serializers exist.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDescriptor);
      // Each local holds a placeholder until its element is read: null for objects, and 0L and
      // false for the two primitives. A placeholder survives only when its bit is unset, and in
      // that case the constructor throws.
      Long firstVerifiedAt = null;
      String credentialId = null;
      String authenticatorName = null;
      String createdWithBrowser = null;
      String createdWithOs = null;
      String createdWithDevice = null;
      String publicKey = null;
      long verifiedAt = 0L;
      // Bit mask of the fields read so far
      int seenMask = 0;
      boolean enrolledInMfa = false;
      boolean reading = true;
      Long latestVerifiedAt = null;

      // The loop runs until the decoder reports the end, so elements may arrive in any order, and
      // an empty object leaves seenMask at 0.
      while (reading) {
         // A value of -1 ends the object; an index outside 0..9 throws UnknownFieldException.
         int index = input.decodeElementIndex(serialDescriptor);
         switch (index) {
         case -1:
            reading = false;
            break;
         case 0:
            credentialId = input.decodeStringElement(serialDescriptor, 0);
            seenMask |= 1;
            break;
         case 1:
            authenticatorName = (String)input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, authenticatorName);
            seenMask |= 2;
            break;
         case 2:
            createdWithBrowser = (String)input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, createdWithBrowser);
            seenMask |= 4;
            break;
         case 3:
            createdWithOs = (String)input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, createdWithOs);
            seenMask |= 8;
            break;
         case 4:
            createdWithDevice = (String)input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, createdWithDevice);
            seenMask |= 16;
            break;
         case 5:
            publicKey = (String)input.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, publicKey);
            seenMask |= 32;
            break;
         case 6:
            // The two primitive elements are read with decodeBooleanElement and decodeLongElement,
            // so they cannot decode to null.
            enrolledInMfa = input.decodeBooleanElement(serialDescriptor, 6);
            seenMask |= 64;
            break;
         case 7:
            verifiedAt = input.decodeLongElement(serialDescriptor, 7);
            seenMask |= 128;
            break;
         case 8:
            // The value decoded so far is passed back as the previous value; a repeated key ORs
            // the same bit again and leaves the mask unchanged.
            firstVerifiedAt = (Long)input.decodeNullableSerializableElement(serialDescriptor, 8, LongSerializer.INSTANCE, firstVerifiedAt);
            seenMask |= 256;
            break;
         case 9:
            latestVerifiedAt = (Long)input.decodeNullableSerializableElement(serialDescriptor, 9, LongSerializer.INSTANCE, latestVerifiedAt);
            seenMask |= 512;
            break;
         default:
            throw new UnknownFieldException(index);
         }
      }

      input.endStructure(serialDescriptor);
      // Example: input carrying every key except verified_at yields mask 895, so the constructor
      // throws instead of keeping the 0L placeholder.
      return new PasskeyAccount(seenMask, credentialId, authenticatorName, createdWithBrowser, createdWithOs, createdWithDevice, publicKey, enrolledInMfa, verifiedAt, firstVerifiedAt, latestVerifiedAt);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      // Returns the descriptor built once in the static block, which every call shares.
      return descriptor;
   }
}
