package passkey;

import serialization.KSerializer;

public final class ApiRegistrationOptionsResponseCompanion {
    /**
     * Returns the shared singleton serializer.
     */
    public final KSerializer serializer() {
        return ApiRegistrationOptionsResponseSerializer.instance;
    }
}
