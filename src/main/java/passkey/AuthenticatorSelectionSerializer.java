package passkey;

import M3.Intrinsics;
import p4.KSerializer;
import p4.UnknownFieldException;
import r4.SerialDescriptor;
import codec.CompositeDecoder;
import codec.CompositeEncoder;
import codec.Decoder;
import codec.Encoder;
import t4.BooleanSerializer;
import t4.GeneratedSerializer;
import t4.PluginGeneratedSerialDescriptor;
import t4.StringSerializer;

public final class AuthenticatorSelectionSerializer implements GeneratedSerializer {

   public static final AuthenticatorSelectionSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   @Override
   public final KSerializer[] a() {
      StringSerializer string = StringSerializer.INSTANCE;
      // Every element is optional and nullable, so an empty object decodes to all nulls.
      return new KSerializer[]{l2.k_2.Y(string), l2.k_2.Y(BooleanSerializer.INSTANCE), l2.k_2.Y(string), l2.k_2.Y(string)};
   }

   @Override
   public final SerialDescriptor e() {
      return descriptor;
   }

   @Override
   public final KSerializer[] c() {
      return t4.a0_2.b;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = AuthenticatorSelectionSerializer.descriptor;
      CompositeDecoder input = decoder.a(descriptor);
      boolean reading = true;
      // one bit per decoded element
      int presentMask = 0;
      String authenticatorAttachment = null;
      Boolean requireResidentKey = null;
      String residentKey = null;
      String userVerification = null;

      while (reading) {
         // Indices above 3 throw UnknownFieldException; a repeated index overwrites the earlier
         // value.
         int index = input.y(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        throw new UnknownFieldException(index);
                     }

                     userVerification = (String)input
                        .q(descriptor, 3, StringSerializer.INSTANCE, userVerification);
                     presentMask |= 8;
                  } else {
                     residentKey = (String)input
                        .q(descriptor, 2, StringSerializer.INSTANCE, residentKey);
                     presentMask |= 4;
                  }
               } else {
                  requireResidentKey = (Boolean)input.q(descriptor, 1, BooleanSerializer.INSTANCE, requireResidentKey);
                  presentMask |= 2;
               }
            } else {
               authenticatorAttachment = (String)input
                  .q(descriptor, 0, StringSerializer.INSTANCE, authenticatorAttachment);
               presentMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.c(descriptor);
      return new AuthenticatorSelection(presentMask, authenticatorAttachment, requireResidentKey, residentKey, userVerification);
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      AuthenticatorSelection value = (AuthenticatorSelection)obj;
      Intrinsics.e(value, "value");
      String userVerification = value.userVerification;
      String residentKey = value.residentKey;
      Boolean requireResidentKey = value.requireResidentKey;
      String authenticatorAttachment = value.authenticatorAttachment;
      SerialDescriptor descriptor = AuthenticatorSelectionSerializer.descriptor;
      CompositeEncoder output = encoder.a(descriptor);
      // Each field defaults to null and is written only when non-null, unless the format asks to
      // encode defaults.
      if (output.m(descriptor) || authenticatorAttachment != null) {
         output.d(descriptor, 0, StringSerializer.INSTANCE, authenticatorAttachment);
      }

      if (output.m(descriptor) || requireResidentKey != null) {
         output.d(descriptor, 1, BooleanSerializer.INSTANCE, requireResidentKey);
      }

      if (output.m(descriptor) || residentKey != null) {
         output.d(descriptor, 2, StringSerializer.INSTANCE, residentKey);
      }

      if (output.m(descriptor) || userVerification != null) {
         output.d(descriptor, 3, StringSerializer.INSTANCE, userVerification);
      }

      output.c(descriptor);
   }

   static {
      AuthenticatorSelectionSerializer serializer = new AuthenticatorSelectionSerializer();
      INSTANCE = serializer;
      // All four elements are marked optional, which is what lets an empty input decode.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.AuthenticatorSelection",
         serializer,
         4
      );
      serialDescriptor.addElement("authenticatorAttachment", true);
      serialDescriptor.addElement("requireResidentKey", true);
      serialDescriptor.addElement("residentKey", true);
      serialDescriptor.addElement("userVerification", true);
      descriptor = serialDescriptor;
   }
}
