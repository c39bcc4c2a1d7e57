package auth.session;

import t4.n0_2;

/**
 * Writes and reads a GoogleOAuthAccount under the serial name "google_oauth" with five fields in a
 * fixed index order.
 */
public final class GoogleOAuthAccountSerializer implements t4.D_2 {
   public static final GoogleOAuthAccountSerializer INSTANCE;
   private static final r4.g_2 descriptor;

   @Override
   public final p4.a_2[] a() {
      n0_2 stringSerializer = n0_2.a;
      p4.a_2 nullableString = l2.k_2.Y(stringSerializer);
      t4.K_2 intSerializer = t4.K_2.a;
      return new p4.a_2[]{stringSerializer, stringSerializer, nullableString, l2.k_2.Y(intSerializer), l2.k_2.Y(intSerializer)};
   }

   @Override
   public final void b(s4.d_2 encoder, Object value) {
      GoogleOAuthAccount account = (GoogleOAuthAccount)value;
      M3.i_2.e(account, "value");
      r4.g_2 serialDescriptor = descriptor;
      s4.b_2 output = encoder.a(serialDescriptor);
      // Each index written here must match the order in which names are registered in the static
      // block.
      output.q(serialDescriptor, 0, account.subject);
      output.q(serialDescriptor, 1, account.email);
      output.d(serialDescriptor, 2, n0_2.a, account.name);
      t4.K_2 intSerializer = t4.K_2.a;
      output.d(serialDescriptor, 3, intSerializer, account.firstVerifiedAt);
      output.d(serialDescriptor, 4, intSerializer, account.latestVerifiedAt);
      output.c(serialDescriptor);
   }

   static {
      GoogleOAuthAccountSerializer serializer = new GoogleOAuthAccountSerializer();
      INSTANCE = serializer;
      // The name list is built after INSTANCE is set, because the descriptor holds a reference to
      // this serializer.
      t4.c0_2 serialDescriptor = new t4.c0_2("google_oauth", serializer, 5);
      serialDescriptor.l("subject", false);
      serialDescriptor.l("email", false);
      serialDescriptor.l("name", false);
      // Every field is registered as not optional, so the decoder must see all five, even the ones
      // that may be null.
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
      // Bit mask of the fields read so far
      int seenMask = 0;
      String subject = null;
      String email = null;
      String name = null;
      Integer firstVerifiedAt = null;
      Integer latestVerifiedAt = null;
      boolean reading = true;

      while (reading) {
         // A value of -1 ends the object; any index outside 0..4 throws p4.k_2.
         int index = input.y(serialDescriptor);
         if (index == -1) {
            reading = false;
         } else if (index != 0) {
            if (index != 1) {
               if (index != 2) {
                  if (index != 3) {
                     if (index != 4) {
                        throw new p4.k_2(index);
                     }

                     // The current value is passed back in, so a repeated key is decoded against
                     // what was read before.
                     latestVerifiedAt = (Integer)input.q(serialDescriptor, 4, t4.K_2.a, latestVerifiedAt);
                     // Bit 4 (value 16) marks latest_verified_at; all five bits give 31, which the
                     // constructor requires.
                     seenMask |= 16;
                  } else {
                     firstVerifiedAt = (Integer)input.q(serialDescriptor, 3, t4.K_2.a, firstVerifiedAt);
                     seenMask |= 8;
                  }
               } else {
                  name = (String)input.q(serialDescriptor, 2, n0_2.a, name);
                  seenMask |= 4;
               }
            } else {
               email = input.o(serialDescriptor, 1);
               seenMask |= 2;
            }
         } else {
            subject = input.o(serialDescriptor, 0);
            seenMask |= 1;
         }
      }

      input.c(serialDescriptor);
      // The mask goes in unchecked; a missing field is rejected by the constructor, not here.
      return new GoogleOAuthAccount(seenMask, subject, email, name, firstVerifiedAt, latestVerifiedAt);
   }

   @Override
   public final r4.g_2 e() {
      return descriptor;
   }
}
