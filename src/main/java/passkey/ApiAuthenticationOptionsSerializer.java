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

public final class ApiAuthenticationOptionsSerializer implements GeneratedSerializer {

   public static final ApiAuthenticationOptionsSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   @Override
   public final KSerializer[] a() {
      KSerializer[] serializers = ApiAuthenticationOptions.childSerializers;
      StringSerializer string = StringSerializer.INSTANCE;
      // Same layout as AuthenticationOptions, but the wire names are snake_case; see the
      // descriptor.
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
      SerialDescriptor descriptor = ApiAuthenticationOptionsSerializer.descriptor;
      CompositeDecoder input = decoder.a(descriptor);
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
         // Indices 0 and 1 are required and checked by the ApiAuthenticationOptions constructor;
         // an index above 4 throws.
         int index = input.y(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        if (index != 4) {
                           throw new UnknownFieldException(index);
                        }

                        // Uses the list serializer from ApiAuthenticationOptions.childSerializers,
                        // passing the previous value in.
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
      return new ApiAuthenticationOptions(presentMask, challenge, rpId, timeout, userVerification, allowCredentials);
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      ApiAuthenticationOptions value = (ApiAuthenticationOptions)obj;
      Intrinsics.e(value, "value");
      SerialDescriptor descriptor = ApiAuthenticationOptionsSerializer.descriptor;
      CompositeEncoder output = encoder.a(descriptor);
      KSerializer[] serializers = ApiAuthenticationOptions.childSerializers;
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

      // "preferred" is omitted as the default; any other value, null included, is written.
      if (output.m(descriptor) || !Intrinsics.areEqual(userVerification, "preferred")) {
         output.d(descriptor, 3, StringSerializer.INSTANCE, userVerification);
      }

      if (output.m(descriptor) || allowCredentials != null) {
         output.d(descriptor, 4, serializers[4], allowCredentials);
      }

      output.c(descriptor);
   }

   static {
      ApiAuthenticationOptionsSerializer serializer = new ApiAuthenticationOptionsSerializer();
      INSTANCE = serializer;
      // rp_id, user_verification and allow_credentials are the wire names for indices 1, 3 and 4.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.ApiAuthenticationOptions",
         serializer,
         5
      );
      serialDescriptor.addElement("challenge", false);
      serialDescriptor.addElement("rp_id", false);
      serialDescriptor.addElement("timeout", true);
      serialDescriptor.addElement("user_verification", true);
      serialDescriptor.addElement("allow_credentials", true);
      descriptor = serialDescriptor;
   }
}
