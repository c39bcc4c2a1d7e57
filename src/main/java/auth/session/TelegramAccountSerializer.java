package auth.session;

import t4.n0_2;

/**
 * Writes and reads a TelegramAccount under the serial name "telegram" with seven fields.
 */
public final class TelegramAccountSerializer implements t4.D_2 {
   public static final TelegramAccountSerializer INSTANCE;
   private static final r4.g_2 descriptor;

   @Override
   public final p4.a_2[] a() {
      n0_2 stringSerializer = n0_2.a;
      p4.a_2 nullableFirstName = l2.k_2.Y(stringSerializer);
      p4.a_2 nullableLastName = l2.k_2.Y(stringSerializer);
      p4.a_2 nullableUsername = l2.k_2.Y(stringSerializer);
      p4.a_2 nullablePhotoUrl = l2.k_2.Y(stringSerializer);
      t4.K_2 intSerializer = t4.K_2.a;
      return new p4.a_2[]{stringSerializer, nullableFirstName, nullableLastName, nullableUsername, nullablePhotoUrl, l2.k_2.Y(intSerializer), l2.k_2.Y(intSerializer)};
   }

   @Override
   public final void b(s4.d_2 encoder, Object value) {
      TelegramAccount account = (TelegramAccount)value;
      M3.i_2.e(account, "value");
      r4.g_2 serialDescriptor = descriptor;
      s4.b_2 output = encoder.a(serialDescriptor);
      // The user id is written as a string, not as a number.
      output.q(serialDescriptor, 0, account.telegramUserId);
      n0_2 stringSerializer = n0_2.a;
      output.d(serialDescriptor, 1, stringSerializer, account.firstName);
      output.d(serialDescriptor, 2, stringSerializer, account.lastName);
      output.d(serialDescriptor, 3, stringSerializer, account.username);
      output.d(serialDescriptor, 4, stringSerializer, account.photoUrl);
      t4.K_2 intSerializer = t4.K_2.a;
      output.d(serialDescriptor, 5, intSerializer, account.firstVerifiedAt);
      output.d(serialDescriptor, 6, intSerializer, account.latestVerifiedAt);
      output.c(serialDescriptor);
   }

   static {
      TelegramAccountSerializer serializer = new TelegramAccountSerializer();
      INSTANCE = serializer;
      // The seven names must stay in the same order as the indices in encode and decode.
      t4.c0_2 serialDescriptor = new t4.c0_2("telegram", serializer, 7);
      serialDescriptor.l("telegram_user_id", false);
      serialDescriptor.l("first_name", false);
      serialDescriptor.l("last_name", false);
      serialDescriptor.l("username", false);
      serialDescriptor.l("photo_url", false);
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
      String telegramUserId = null;
      String firstName = null;
      String lastName = null;
      String username = null;
      String photoUrl = null;
      Integer firstVerifiedAt = null;
      Integer latestVerifiedAt = null;
      boolean reading = true;

      while (reading) {
         // A value of -1 ends the object; an index outside 0..6 throws p4.k_2.
         int index = input.y(serialDescriptor);
         switch (index) {
         case -1:
            reading = false;
            break;
         case 0:
            telegramUserId = input.o(serialDescriptor, 0);
            seenMask |= 1;
            break;
         case 1:
            firstName = (String)input.q(serialDescriptor, 1, n0_2.a, firstName);
            seenMask |= 2;
            break;
         case 2:
            lastName = (String)input.q(serialDescriptor, 2, n0_2.a, lastName);
            seenMask |= 4;
            break;
         case 3:
            username = (String)input.q(serialDescriptor, 3, n0_2.a, username);
            seenMask |= 8;
            break;
         case 4:
            photoUrl = (String)input.q(serialDescriptor, 4, n0_2.a, photoUrl);
            seenMask |= 16;
            break;
         case 5:
            // The timestamps are Integers here but Longs in PasskeyAccount, so the two kinds do
            // not share timestamp types.
            firstVerifiedAt = (Integer)input.q(serialDescriptor, 5, t4.K_2.a, firstVerifiedAt);
            seenMask |= 32;
            break;
         case 6:
            latestVerifiedAt = (Integer)input.q(serialDescriptor, 6, t4.K_2.a, latestVerifiedAt);
            // Bit 6 (value 64) is the last field; all seven bits together give 127.
            seenMask |= 64;
            break;
         default:
            throw new p4.k_2(index);
         }
      }

      input.c(serialDescriptor);
      // The constructor rejects the result unless all seven bits are set.
      return new TelegramAccount(seenMask, telegramUserId, firstName, lastName, username, photoUrl, firstVerifiedAt, latestVerifiedAt);
   }

   @Override
   public final r4.g_2 e() {
      return descriptor;
   }
}
