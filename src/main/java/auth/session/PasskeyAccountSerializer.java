package auth.session;

import t4.n0_2;

/**
 * Writes and reads a PasskeyAccount under the serial name "passkey" with ten fields.
 */
public final class PasskeyAccountSerializer implements t4.D_2 {
   public static final PasskeyAccountSerializer INSTANCE;
   private static final r4.g_2 descriptor;

   @Override
   public final p4.a_2[] a() {
      n0_2 stringSerializer = n0_2.a;
      p4.a_2 nullableAuthenticatorName = l2.k_2.Y(stringSerializer);
      p4.a_2 nullableBrowser = l2.k_2.Y(stringSerializer);
      p4.a_2 nullableOs = l2.k_2.Y(stringSerializer);
      p4.a_2 nullableDevice = l2.k_2.Y(stringSerializer);
      p4.a_2 nullablePublicKey = l2.k_2.Y(stringSerializer);
      t4.P_2 longSerializer = t4.P_2.a;
      p4.a_2 nullableFirstVerifiedAt = l2.k_2.Y(longSerializer);
      p4.a_2 nullableLatestVerifiedAt = l2.k_2.Y(longSerializer);
      return new p4.a_2[]{stringSerializer, nullableAuthenticatorName, nullableBrowser, nullableOs, nullableDevice, nullablePublicKey, t4.g_2.a, longSerializer, nullableFirstVerifiedAt, nullableLatestVerifiedAt};
   }

   @Override
   public final void b(s4.d_2 encoder, Object value) {
      PasskeyAccount account = (PasskeyAccount)value;
      M3.i_2.e(account, "value");
      r4.g_2 serialDescriptor = descriptor;
      s4.b_2 output = encoder.a(serialDescriptor);
      output.q(serialDescriptor, 0, account.credentialId);
      n0_2 stringSerializer = n0_2.a;
      output.d(serialDescriptor, 1, stringSerializer, account.authenticatorName);
      output.d(serialDescriptor, 2, stringSerializer, account.createdWithBrowser);
      output.d(serialDescriptor, 3, stringSerializer, account.createdWithOs);
      output.d(serialDescriptor, 4, stringSerializer, account.createdWithDevice);
      output.d(serialDescriptor, 5, stringSerializer, account.publicKey);
      // enrolledInMfa and verifiedAt are written as primitives, so they have no null form.
      output.r(serialDescriptor, 6, account.enrolledInMfa);
      output.u(serialDescriptor, 7, account.verifiedAt);
      t4.P_2 longSerializer = t4.P_2.a;
      output.d(serialDescriptor, 8, longSerializer, account.firstVerifiedAt);
      output.d(serialDescriptor, 9, longSerializer, account.latestVerifiedAt);
      output.c(serialDescriptor);
   }

   static {
      PasskeyAccountSerializer serializer = new PasskeyAccountSerializer();
      INSTANCE = serializer;
      // The ten names are registered in the same order as the indices used in encode and decode;
      // reordering one breaks both.
      t4.c0_2 serialDescriptor = new t4.c0_2("passkey", serializer, 10);
      serialDescriptor.l("credential_id", false);
      serialDescriptor.l("authenticator_name", false);
      serialDescriptor.l("created_with_browser", false);
      serialDescriptor.l("created_with_os", false);
      serialDescriptor.l("created_with_device", false);
      serialDescriptor.l("public_key", false);
      serialDescriptor.l("enrolled_in_mfa", false);
      serialDescriptor.l("verified_at", false);
      serialDescriptor.l("first_verified_at", false);
      serialDescriptor.l("latest_verified_at", false);
      descriptor = serialDescriptor;
   }

   @Override
   public final p4.a_2[] c() {
      return t4.a0_2.b;
   }

   @Override
   public final Object d(s4.c_2 decoder) {
      r4.g_2 serialDescriptor = descriptor;
      s4.a_2 input = decoder.a(serialDescriptor);
      Long firstVerifiedAt = null;
      String credentialId = null;
      String authenticatorName = null;
      String createdWithBrowser = null;
      String createdWithOs = null;
      String createdWithDevice = null;
      String publicKey = null;
      // The primitives start at false and 0, but the constructor still requires their bits to be
      // set, so these defaults never reach an object.
      long verifiedAt = 0L;
      // Bit mask of the fields read so far
      int seenMask = 0;
      boolean enrolledInMfa = false;
      boolean reading = true;
      Long latestVerifiedAt = null;

      while (reading) {
         // A value of -1 ends the object; an index outside 0..9 throws p4.k_2.
         int index = input.y(serialDescriptor);
         switch (index) {
         case -1:
            reading = false;
            break;
         case 0:
            credentialId = input.o(serialDescriptor, 0);
            seenMask |= 1;
            break;
         case 1:
            authenticatorName = (String)input.q(serialDescriptor, 1, n0_2.a, authenticatorName);
            seenMask |= 2;
            break;
         case 2:
            createdWithBrowser = (String)input.q(serialDescriptor, 2, n0_2.a, createdWithBrowser);
            seenMask |= 4;
            break;
         case 3:
            createdWithOs = (String)input.q(serialDescriptor, 3, n0_2.a, createdWithOs);
            seenMask |= 8;
            break;
         case 4:
            createdWithDevice = (String)input.q(serialDescriptor, 4, n0_2.a, createdWithDevice);
            seenMask |= 16;
            break;
         case 5:
            publicKey = (String)input.q(serialDescriptor, 5, n0_2.a, publicKey);
            seenMask |= 32;
            break;
         case 6:
            enrolledInMfa = input.e(serialDescriptor, 6);
            seenMask |= 64;
            break;
         case 7:
            verifiedAt = input.j(serialDescriptor, 7);
            // verified_at is bit 7 (value 128), while the nullable first and latest timestamps are
            // bits 8 and 9.
            seenMask |= 128;
            break;
         case 8:
            firstVerifiedAt = (Long)input.q(serialDescriptor, 8, t4.P_2.a, firstVerifiedAt);
            seenMask |= 256;
            break;
         case 9:
            latestVerifiedAt = (Long)input.q(serialDescriptor, 9, t4.P_2.a, latestVerifiedAt);
            seenMask |= 512;
            break;
         default:
            throw new p4.k_2(index);
         }
      }

      input.c(serialDescriptor);
      // The constructor checks the mask, so a missing field is reported there rather than in this
      // loop.
      return new PasskeyAccount(seenMask, credentialId, authenticatorName, createdWithBrowser, createdWithOs, createdWithDevice, publicKey, enrolledInMfa, verifiedAt, firstVerifiedAt, latestVerifiedAt);
   }

   @Override
   public final r4.g_2 e() {
      return descriptor;
   }
}
