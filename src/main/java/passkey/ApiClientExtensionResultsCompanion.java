/*
 * Hands out the single shared serializer for extension result values.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class ApiClientExtensionResultsCompanion
{
    public final KSerializer serializer() {
        return ApiClientExtensionResultsSerializer.INSTANCE;
    }
}
