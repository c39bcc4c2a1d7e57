package passkey;

import M3.Intrinsics;
import java.util.List;
import p4.KSerializer;
import p4.UnknownFieldException;
import r4.SerialDescriptor;
import codec.CompositeDecoder;
import codec.CompositeEncoder;
import codec.Decoder;
import codec.Encoder;
import t4.GeneratedSerializer;
import t4.LongSerializer;
import t4.PluginGeneratedSerialDescriptor;
import t4.StringSerializer;

public final class AuthenticationOptionsSerializer implements GeneratedSerializer {

   public static final AuthenticationOptionsSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   @Override
   public final KSerializer[] a() {
      KSerializer[] serializers = AuthenticationOptions.childSerializers;
      StringSerializer string = StringSerializer.INSTANCE;
      // Element order here must match the descriptor indices 0 to 4; optional elements get
      // nullable serializers so an explicit null decodes.
      return new KSerializer[]{string, string, l2.k_2.Y(LongSerializer.INSTANCE), l2.k_2.Y(string), l2.k_2.Y(serializers[4])};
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
      // Reads elements until the decoder returns -1, marking each seen index in presentMask before
      // building the object.
      SerialDescriptor descriptor = AuthenticationOptionsSerializer.descriptor;
      CompositeDecoder input = decoder.a(descriptor);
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
         // Indices can come in any order, and a repeated index overwrites the earlier value; any
         // index above 4 throws UnknownFieldException.
         int index = input.y(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        if (index != 4) {
                           throw new UnknownFieldException(index);
                        }

                        // The previous value is passed in so the element serializer can merge with
                        // or replace it.
                        allowCredentials = (List)input
                           .q(descriptor, 4, serializers[4], allowCredentials);
                        presentMask |= 16;
                     } else {
                        userVerification = (String)input
                           .q(descriptor, 3, StringSerializer.INSTANCE, userVerification);
                        presentMask |= 8;
                     }
                  } else {
                     timeout = (Long)input
                        .q(descriptor, 2, LongSerializer.INSTANCE, timeout);
                     presentMask |= 4;
                  }
               } else {
                  rpId = input.o(descriptor, 1);
                  presentMask |= 2;
               }
            } else {
               challenge = input.o(descriptor, 0);
               presentMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.c(descriptor);
      // Missing challenge or rpId (bit 1 or 2 unset) is rejected by the constructor, not here.
      return new AuthenticationOptions(presentMask, challenge, rpId, timeout, userVerification, allowCredentials);
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      AuthenticationOptions value = (AuthenticationOptions)obj;
      Intrinsics.e(value, "value");
      SerialDescriptor descriptor = AuthenticationOptionsSerializer.descriptor;
      CompositeEncoder output = encoder.a(descriptor);
      KSerializer[] serializers = AuthenticationOptions.childSerializers;
      String challenge = value.challenge;
      List allowCredentials = value.allowCredentials;
      String userVerification = value.userVerification;
      Long timeout = value.timeout;
      output.encodeStringElement(descriptor, 0, challenge);
      output.encodeStringElement(descriptor, 1, value.rpId);
      // optional elements are written only when they differ from their defaults
      if (output.m(descriptor) || timeout == null || timeout.longValue() != 60000L) {
         output.d(descriptor, 2, LongSerializer.INSTANCE, timeout);
      }

      // "preferred" is the userVerification default, so only other values, null included, are
      // written.
      if (output.m(descriptor) || !Intrinsics.areEqual(userVerification, "preferred")) {
         output.d(descriptor, 3, StringSerializer.INSTANCE, userVerification);
      }

      // allowCredentials defaults to null, so only a non-null list is written.
      if (output.m(descriptor) || allowCredentials != null) {
         output.d(descriptor, 4, serializers[4], allowCredentials);
      }

      output.c(descriptor);
   }

   static {
      AuthenticationOptionsSerializer serializer = new AuthenticationOptionsSerializer();
      INSTANCE = serializer;
      // Element names and optional flags must line up with the indices used in deserialize and
      // serialize.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.AuthenticationOptions",
         serializer,
         5
      );
      serialDescriptor.addElement("challenge", false);
      serialDescriptor.addElement("rpId", false);
      serialDescriptor.addElement("timeout", true);
      serialDescriptor.addElement("userVerification", true);
      serialDescriptor.addElement("allowCredentials", true);
      descriptor = serialDescriptor;
   }
}
