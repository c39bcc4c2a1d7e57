package passkey;

import M3.Intrinsics;
import p4.KSerializer;
import p4.UnknownFieldException;
import r4.SerialDescriptor;
import codec.CompositeDecoder;
import codec.CompositeEncoder;
import codec.Decoder;
import codec.Encoder;
import t4.GeneratedSerializer;
import t4.PluginGeneratedSerialDescriptor;
import t4.StringSerializer;

public final class AuthenticatorAssertionResponseSerializer implements GeneratedSerializer {

   public static final AuthenticatorAssertionResponseSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   @Override
   public final KSerializer[] a() {
      StringSerializer string = StringSerializer.INSTANCE;
      return new KSerializer[]{string, string, string, l2.k_2.Y(string)};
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
      SerialDescriptor descriptor = AuthenticatorAssertionResponseSerializer.descriptor;
      CompositeDecoder input = decoder.a(descriptor);
      boolean reading = true;
      // one bit per decoded element, checked by the constructor for required fields
      int presentMask = 0;
      String clientDataJSON = null;
      String authenticatorData = null;
      String signature = null;
      String userHandle = null;

      while (reading) {
         // Any index above 3 throws UnknownFieldException, and a repeated index keeps the last
         // value.
         int index = input.y(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        throw new UnknownFieldException(index);
                     }

                     // userHandle is the only optional element, and it is decoded through a
                     // nullable string serializer.
                     userHandle = (String)input
                        .q(descriptor, 3, StringSerializer.INSTANCE, userHandle);
                     presentMask |= 8;
                  } else {
                     signature = input.o(descriptor, 2);
                     presentMask |= 4;
                  }
               } else {
                  authenticatorData = input.o(descriptor, 1);
                  presentMask |= 2;
               }
            } else {
               clientDataJSON = input.o(descriptor, 0);
               presentMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.c(descriptor);
      return new AuthenticatorAssertionResponse(presentMask, clientDataJSON, authenticatorData, signature, userHandle);
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      AuthenticatorAssertionResponse value = (AuthenticatorAssertionResponse)obj;
      Intrinsics.e(value, "value");
      SerialDescriptor descriptor = AuthenticatorAssertionResponseSerializer.descriptor;
      CompositeEncoder output = encoder.a(descriptor);
      String clientDataJSON = value.clientDataJSON;
      String userHandle = value.userHandle;
      output.encodeStringElement(descriptor, 0, clientDataJSON);
      output.encodeStringElement(descriptor, 1, value.authenticatorData);
      output.encodeStringElement(descriptor, 2, value.signature);
      // userHandle is written only when non-null or when the format asks to encode defaults.
      if (output.m(descriptor) || userHandle != null) {
         output.d(descriptor, 3, StringSerializer.INSTANCE, userHandle);
      }

      output.c(descriptor);
   }

   static {
      AuthenticatorAssertionResponseSerializer serializer = new AuthenticatorAssertionResponseSerializer();
      INSTANCE = serializer;
      // Order of addElement calls fixes indices 0 to 3 used above.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.AuthenticatorAssertionResponse",
         serializer,
         4
      );
      serialDescriptor.addElement("clientDataJSON", false);
      serialDescriptor.addElement("authenticatorData", false);
      serialDescriptor.addElement("signature", false);
      serialDescriptor.addElement("userHandle", true);
      descriptor = serialDescriptor;
   }
}
