/*
 * Holds the path string filled into the {updateAccountApiPath}/update route template.
 */
package account.model;

public final class UpdateAccountRequest {

    public final String updateAccountApiPath;

    public UpdateAccountRequest(String updateAccountApiPath, int seen) {
        // Bit 0 of seen marks the path as decoded: seen 1 passes, and seen 0 raises a
        // missing-field error.
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, UpdateAccountResourceSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.updateAccountApiPath = updateAccountApiPath;
        }
    }

    public UpdateAccountRequest(String updateAccountApiPath) {
        this.updateAccountApiPath = updateAccountApiPath;
    }
}
