/*
 * Holds one registration options value as the required element "options".
 * ApiRegistrationOptionsResponseSerializer builds instances through the mask-checking constructor
 * below. Equality, hashing and the text form all depend on that single field.
 */
package passkey;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class ApiRegistrationOptionsResponse {
    public static final ApiRegistrationOptionsResponseCompanion Companion = new ApiRegistrationOptionsResponseCompanion();
    public final RegistrationOptions options;

    /**
     * Bit 0 of i (value 1) must be set, meaning options was decoded. Otherwise the missing element
     * is reported against the serializer's descriptor by throwing, so no half-built object
     * escapes.
     */
    public ApiRegistrationOptionsResponse(int i, RegistrationOptions registrationOptions) {
        if ((i & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, ApiRegistrationOptionsResponseSerializer.instance.getDescriptor());
            throw null;
        }
        this.options = registrationOptions;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ApiRegistrationOptionsResponse)
                && Intrinsics.areEqual(this.options, ((ApiRegistrationOptionsResponse) obj).options);
    }

    public final int hashCode() {
        // Uses only options, so two responses with equal options hash alike.
        return this.options.hashCode();
    }

    public final String toString() {
        return "ApiRegistrationOptionsResponse(options=" + this.options + ")";
    }
}
