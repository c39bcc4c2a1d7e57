/*
 * Holds the path string substituted into the {unlinkAccountApiPath}/unlink route.
 */
package account.model;

public final class UnlinkAccountRequest {

    public final String unlinkAccountApiPath;

    public UnlinkAccountRequest(String unlinkAccountApiPath, int seen) {
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, UnlinkAccountResourceSerializer.INSTANCE.getDescriptor());
            // Never reached when the helper throws; it gives Java a path on which the final field
            // need not be assigned.
            throw null;
        } else {
            this.unlinkAccountApiPath = unlinkAccountApiPath;
        }
    }

    public UnlinkAccountRequest(String unlinkAccountApiPath) {
        this.unlinkAccountApiPath = unlinkAccountApiPath;
    }
}
