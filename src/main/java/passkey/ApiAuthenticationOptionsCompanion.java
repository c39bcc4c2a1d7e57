package passkey;

import p4.KSerializer;

public final class ApiAuthenticationOptionsCompanion {

   public ApiAuthenticationOptionsCompanion() {
   }

   /**
    * Returns the shared serializer for ApiAuthenticationOptions.
    */
   public final KSerializer serializer() {
      return ApiAuthenticationOptionsSerializer.INSTANCE;
   }
}
