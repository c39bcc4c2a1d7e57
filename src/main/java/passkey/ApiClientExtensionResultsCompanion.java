package passkey;

/**
 * Gives access to the serializer for ApiClientExtensionResults.
 */
public final class ApiClientExtensionResultsCompanion
{
    public final p4.a_2 serializer() {
        return ApiClientExtensionResultsSerializer.INSTANCE;
    }
}
