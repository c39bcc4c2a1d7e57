package auth.session;

public final class PasskeyAccountCompanion {
   /**
    * Returns the single shared serializer instance.
    */
   public final p4.a_2 serializer() {
      return PasskeyAccountSerializer.INSTANCE;
   }
}
