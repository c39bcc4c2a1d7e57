package auth.session;

import t4.n0_2;

/**
 * Writes and reads a PhoneNumberAccount under the serial name "phone" with a single required
 * string.
 */
public final class PhoneNumberAccountSerializer implements t4.D_2 {
   public static final PhoneNumberAccountSerializer INSTANCE;
   private static final r4.g_2 descriptor;

   @Override
   public final p4.a_2[] a() {
      return new p4.a_2[]{n0_2.a};
   }

   @Override
   public final void b(s4.d_2 encoder, Object value) {
      PhoneNumberAccount account = (PhoneNumberAccount)value;
      M3.i_2.e(account, "value");
      r4.g_2 serialDescriptor = descriptor;
      s4.b_2 output = encoder.a(serialDescriptor);
      output.q(serialDescriptor, 0, account.phoneNumber);
      output.c(serialDescriptor);
   }

   static {
      PhoneNumberAccountSerializer serializer = new PhoneNumberAccountSerializer();
      INSTANCE = serializer;
      t4.c0_2 serialDescriptor = new t4.c0_2("phone", serializer, 1);
      // This key is camelCase, unlike the snake_case keys of the other account kinds; changing it
      // changes the wire format.
      serialDescriptor.l("phoneNumber", false);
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
      boolean reading = true;
      String phoneNumber = null;
      int seenMask = 0;

      while (reading) {
         // A value of -1 ends the object; any index other than 0 throws p4.k_2.
         int index = input.y(serialDescriptor);
         if (index != -1) {
            if (index != 0) {
               throw new p4.k_2(index);
            }

            phoneNumber = input.o(serialDescriptor, 0);
            // The mask is assigned rather than ORed in, which is enough because there is only one
            // field.
            seenMask = 1;
         } else {
            reading = false;
         }
      }

      input.c(serialDescriptor);
      // This constructor takes the phone number before the mask, unlike the other account kinds.
      return new PhoneNumberAccount(phoneNumber, seenMask);
   }

   @Override
   public final r4.g_2 e() {
      return descriptor;
   }
}
