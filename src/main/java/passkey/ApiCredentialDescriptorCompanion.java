/*
 * Hands out the one shared ApiCredentialDescriptorSerializer instance for ApiCredentialDescriptor
 * values.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class ApiCredentialDescriptorCompanion {
    public final KSerializer serializer() {
        return ApiCredentialDescriptorSerializer.INSTANCE;
    }
}
