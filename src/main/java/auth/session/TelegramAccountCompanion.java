package auth.session;

public final class TelegramAccountCompanion {
   /**
    * Returns the single shared serializer instance.
    */
   public final p4.a_2 serializer() {
      return TelegramAccountSerializer.INSTANCE;
   }
}
