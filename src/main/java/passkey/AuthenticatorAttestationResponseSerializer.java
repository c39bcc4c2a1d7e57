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
import t4.IntSerializer;
import t4.PluginGeneratedSerialDescriptor;
import t4.StringSerializer;

public final class AuthenticatorAttestationResponseSerializer implements GeneratedSerializer {

   public static final AuthenticatorAttestationResponseSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   @Override
   public final KSerializer[] a() {
      KSerializer[] serializers = AuthenticatorAttestationResponse.childSerializers;
      // Index 2 uses the string list serializer from childSerializers; indices 2 to 5 are nullable
      // because they are optional.
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE,
         l2.k_2.Y(serializers[2]), l2.k_2.Y(IntSerializer.INSTANCE), l2.k_2.Y(StringSerializer.INSTANCE),
         l2.k_2.Y(StringSerializer.INSTANCE)};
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
      SerialDescriptor descriptor = AuthenticatorAttestationResponseSerializer.descriptor;
      CompositeDecoder input = decoder.a(descriptor);
      // Only index 2 uses childSerializers; the other indices use the primitive serializers
      // directly.
      KSerializer[] serializers = AuthenticatorAttestationResponse.childSerializers;
      boolean reading = true;
      // one bit per decoded element, checked by the constructor for required fields
      int presentMask = 0;
      String clientDataJSON = null;
      String attestationObject = null;
      List transports = null;
      Integer publicKeyAlgorithm = null;
      String publicKey = null;
      String authenticatorData = null;

      while (reading) {
         int index = input.y(descriptor);
         // Indices 0 and 1 are required; 2 to 5 set bits 4, 8, 16 and 32, and any other index
         // throws UnknownFieldException.
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               clientDataJSON = input.o(descriptor, 0);
               presentMask |= 1;
               break;
            case 1:
               attestationObject = input.o(descriptor, 1);
               presentMask |= 2;
               break;
            case 2:
               transports = (List)input.q(descriptor, 2, serializers[2], transports);
               presentMask |= 4;
               break;
            case 3:
               publicKeyAlgorithm = (Integer)input
                  .q(descriptor, 3, IntSerializer.INSTANCE, publicKeyAlgorithm);
               presentMask |= 8;
               break;
            case 4:
               publicKey = (String)input
                  .q(descriptor, 4, StringSerializer.INSTANCE, publicKey);
               presentMask |= 16;
               break;
            case 5:
               authenticatorData = (String)input
                  .q(descriptor, 5, StringSerializer.INSTANCE, authenticatorData);
               presentMask |= 32;
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }

      input.c(descriptor);
      // The constructor rejects input unless both bits 1 and 2 are set.
      return new AuthenticatorAttestationResponse(presentMask, clientDataJSON, attestationObject, transports, publicKeyAlgorithm, publicKey, authenticatorData);
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      AuthenticatorAttestationResponse value = (AuthenticatorAttestationResponse)obj;
      Intrinsics.e(value, "value");
      SerialDescriptor descriptor = AuthenticatorAttestationResponseSerializer.descriptor;
      CompositeEncoder output = encoder.a(descriptor);
      KSerializer[] serializers = AuthenticatorAttestationResponse.childSerializers;
      String clientDataJSON = value.clientDataJSON;
      String authenticatorData = value.authenticatorData;
      String publicKey = value.publicKey;
      Integer publicKeyAlgorithm = value.publicKeyAlgorithm;
      List transports = value.transports;
      output.encodeStringElement(descriptor, 0, clientDataJSON);
      output.encodeStringElement(descriptor, 1, value.attestationObject);
      // Every optional element here defaults to null, so each is written only when non-null unless
      // the format asks to encode defaults.
      if (output.m(descriptor) || transports != null) {
         output.d(descriptor, 2, serializers[2], transports);
      }

      if (output.m(descriptor) || publicKeyAlgorithm != null) {
         output.d(descriptor, 3, IntSerializer.INSTANCE, publicKeyAlgorithm);
      }

      if (output.m(descriptor) || publicKey != null) {
         output.d(descriptor, 4, StringSerializer.INSTANCE, publicKey);
      }

      if (output.m(descriptor) || authenticatorData != null) {
         output.d(descriptor, 5, StringSerializer.INSTANCE, authenticatorData);
      }

      output.c(descriptor);
   }

   static {
      AuthenticatorAttestationResponseSerializer serializer = new AuthenticatorAttestationResponseSerializer();
      INSTANCE = serializer;
      // Six elements; clientDataJSON and attestationObject are the required ones, matching the
      // mask check of 3.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.AuthenticatorAttestationResponse",
         serializer,
         6
      );
      serialDescriptor.addElement("clientDataJSON", false);
      serialDescriptor.addElement("attestationObject", false);
      serialDescriptor.addElement("transports", true);
      serialDescriptor.addElement("publicKeyAlgorithm", true);
      serialDescriptor.addElement("publicKey", true);
      serialDescriptor.addElement("authenticatorData", true);
      descriptor = serialDescriptor;
   }
}
