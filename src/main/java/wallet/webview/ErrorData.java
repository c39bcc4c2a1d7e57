/*
 * Holds an error's type and message as two strings. ErrorDataSerializer builds it through the mask
 * constructor. Equality compares both strings with null-safe checks, and the hash is type's hash
 * times 31 plus message's hash.
 */
package wallet.webview;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class ErrorData {
    public static final ErrorDataCompanion Companion = new ErrorDataCompanion();
    public final String message;
    public final String type;

    public ErrorData(int seen, String type, String message) {
        // both fields are required
        if (3 != (seen & 3)) {
            // Example: if only type was decoded, seen is 1, and 1 & 3 is 1, not 3. The
            // missing-field error is raised with the serializer's descriptor, which lets it name
            // the absent message.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ErrorDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorData)) {
            return false;
        }
        ErrorData errorData = (ErrorData) obj;
        return Intrinsics.areEqual(this.type, errorData.type) && Intrinsics.areEqual(this.message, errorData.message);
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so this relies on the mask check having ruled out a null
        // from decoding.
        return this.message.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ErrorData(type=" + this.type + ", message=" + this.message + ")";
    }
}
