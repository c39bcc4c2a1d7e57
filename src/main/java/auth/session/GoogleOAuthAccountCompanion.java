package auth.session;

public final class GoogleOAuthAccountCompanion {
   /**
    * Returns the single shared serializer instance.
    */
   public final p4.a_2 serializer() {
      return GoogleOAuthAccountSerializer.INSTANCE;
   }
}
