/*
 * Carries one passkey authentication result: the credential type, id and raw id, the assertion
 * response, an optional attachment string and the extension results. Values come either from
 * decoding, through the mask constructor checked against
 * ApiPasskeyAuthenticationResponseSerializer's descriptor, or from the direct constructor. equals,
 * hashCode and toString cover all six fields in the same order.
 */
package passkey;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class ApiPasskeyAuthenticationResponse {
    public static final ApiPasskeyAuthenticationResponseCompanion Companion = new ApiPasskeyAuthenticationResponseCompanion();
    public final String authenticatorAttachment;
    public final ApiClientExtensionResults clientExtensionResults;
    public final String id;
    public final String rawId;
    public final AuthenticatorAssertionResponse2 response;
    public final String type;

    public ApiPasskeyAuthenticationResponse(int i, String str, String str2, String str3, AuthenticatorAssertionResponse2 authenticatorAssertionResponse2, String str4, ApiClientExtensionResults apiClientExtensionResults) {
        // every field except authenticatorAttachment is required
        if (47 != (i & 47)) {
            // 47 is binary 101111, that is bits 1, 2, 4, 8 and 32. With i = 31 the
            // clientExtensionResults bit is missing, 31 & 47 = 15, and construction fails.
            PluginExceptionsKt.throwMissingFieldException(i, 47, ApiPasskeyAuthenticationResponseSerializer.INSTANCE.getDescriptor());
            // If the helper returned, throwing null would raise a NullPointerException, so no
            // field is assigned from incomplete input.
            throw null;
        }
        this.type = str;
        this.id = str2;
        this.rawId = str3;
        this.response = authenticatorAssertionResponse2;
        // Bit 16 alone decides the attachment; without it the field is null whatever str4 holds.
        if ((i & 16) == 0) {
            this.authenticatorAttachment = null;
        } else {
            this.authenticatorAttachment = str4;
        }
        this.clientExtensionResults = apiClientExtensionResults;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiPasskeyAuthenticationResponse)) {
            return false;
        }
        ApiPasskeyAuthenticationResponse apiPasskeyAuthenticationResponse = (ApiPasskeyAuthenticationResponse) obj;
        if (!Intrinsics.areEqual(this.type, apiPasskeyAuthenticationResponse.type) || !Intrinsics.areEqual(this.id, apiPasskeyAuthenticationResponse.id) || !Intrinsics.areEqual(this.rawId, apiPasskeyAuthenticationResponse.rawId) || !Intrinsics.areEqual(this.response, apiPasskeyAuthenticationResponse.response) || !Intrinsics.areEqual(this.authenticatorAttachment, apiPasskeyAuthenticationResponse.authenticatorAttachment) || !Intrinsics.areEqual(this.clientExtensionResults, apiPasskeyAuthenticationResponse.clientExtensionResults)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds type, id, rawId, response, authenticatorAttachment and clientExtensionResults in
        // that order, multiplying by 31 at each step. response and clientExtensionResults are
        // dereferenced directly, so hashing needs both to be non-null, while a null attachment
        // adds 0.
        int iC = ((this.type.hashCode() * 31 + this.id.hashCode()) * 31 + this.rawId.hashCode()) * 31;
        int iHashCode = (this.response.hashCode() + iC) * 31;
        String str = this.authenticatorAttachment;
        return this.clientExtensionResults.hashCode() + ((iHashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sbStartToString = new StringBuilder("ApiPasskeyAuthenticationResponse(type=").append(this.type).append(", id=").append(this.id).append(", rawId=");
        sbStartToString.append(this.rawId);
        sbStartToString.append(", response=");
        sbStartToString.append(this.response);
        sbStartToString.append(", authenticatorAttachment=");
        sbStartToString.append(this.authenticatorAttachment);
        sbStartToString.append(", clientExtensionResults=");
        sbStartToString.append(this.clientExtensionResults);
        sbStartToString.append(")");
        return sbStartToString.toString();
    }

    /**
     * Only type, id and rawId are checked for null here; response, authenticatorAttachment and
     * clientExtensionResults are stored as given.
     */
    public ApiPasskeyAuthenticationResponse(String str, String str2, String str3, AuthenticatorAssertionResponse2 authenticatorAssertionResponse2, String str4, ApiClientExtensionResults apiClientExtensionResults) {
        Intrinsics.checkNotNullParameter(str, "type");
        Intrinsics.checkNotNullParameter(str2, "id");
        Intrinsics.checkNotNullParameter(str3, "rawId");
        this.type = str;
        this.id = str2;
        this.rawId = str3;
        this.response = authenticatorAssertionResponse2;
        this.authenticatorAttachment = str4;
        this.clientExtensionResults = apiClientExtensionResults;
    }
}
