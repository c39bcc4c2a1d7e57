/*
 * Immutable serializable value holding a passkey registration result: credential type, id, raw id,
 * attestation response, optional authenticator attachment and client extension results. It is
 * built either directly, where type, id and rawId are null-checked, or by the deserializer through
 * the seen-mask constructor, which rejects input that lacks a required property. toString,
 * hashCode and equals all cover the six fields in declaration order.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PasskeyRegistrationResponse {
    public static final ApiPasskeyRegistrationResponseCompanion Companion = new ApiPasskeyRegistrationResponseCompanion();
    public final String type;
    public final String id;
    public final String rawId;
    public final ApiAuthenticatorAttestationResponse response;
    public final String authenticatorAttachment;
    public final ApiClientExtensionResults clientExtensionResults;

    /**
     * Only type, id and rawId are checked for null; checkNotNullParameter throws and names the
     * parameter, while the other three arguments are stored as given.
     */
    public PasskeyRegistrationResponse(String type, String id, String rawId, ApiAuthenticatorAttestationResponse response, String authenticatorAttachment, ApiClientExtensionResults clientExtensionResults) {
        super();
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(rawId, "rawId");
        this.type = type;
        this.id = id;
        this.rawId = rawId;
        this.response = response;
        this.authenticatorAttachment = authenticatorAttachment;
        this.clientExtensionResults = clientExtensionResults;
    }

    // Used by the deserializer; the bits of seen mark which properties were read.
    public PasskeyRegistrationResponse(int seen, String type, String id, String rawId, ApiAuthenticatorAttestationResponse response, String authenticatorAttachment, ApiClientExtensionResults clientExtensionResults) {
        super();
        // Mask 47 is bits 1, 2, 4, 8 and 32, so type, id, rawId, response and
        // clientExtensionResults must all be present, while bit 16 (authenticatorAttachment) may
        // be clear. For example, seen = 31 gives 31 & 47 = 15, not 47, so the missing
        // clientExtensionResults is reported.
        if ((47 != (seen & 47))) {
            PluginExceptionsKt.throwMissingFieldException(seen, 47, ApiPasskeyRegistrationResponseSerializer.INSTANCE.getDescriptor());
            // Never reached, because the call above always throws; it ends the branch so the final
            // fields need no assignment on this path.
            throw null;
        }
        this.type = type;
        this.id = id;
        this.rawId = rawId;
        this.response = response;
        // An absent attachment becomes null, so a missing property and an explicit null decode to
        // the same value.
        if ((seen & 16) == 0) {
            this.authenticatorAttachment = null;
        } else {
            this.authenticatorAttachment = authenticatorAttachment;
        }
        this.clientExtensionResults = clientExtensionResults;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The printed label is ApiPasskeyRegistrationResponse, not this class's simple name.
        builder.append("ApiPasskeyRegistrationResponse(type=");
        builder.append(this.type);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", rawId=");
        builder.append(this.rawId);
        builder.append(", response=");
        builder.append(this.response);
        builder.append(", authenticatorAttachment=");
        builder.append(this.authenticatorAttachment);
        builder.append(", clientExtensionResults=");
        builder.append(this.clientExtensionResults);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        int result = this.type.hashCode();
        // Folds id, rawId and response into the type hash with the factor 31, so objects that
        // equals treats as equal get equal hashes.
        result = (((((result * 31) + this.id.hashCode()) * 31) + this.rawId.hashCode()) * 31) + this.response.hashCode();
        int attachmentHash;
        // A null attachment contributes 0, which agrees with equals treating two nulls as equal.
        if (this.authenticatorAttachment == null) {
            attachmentHash = 0;
        } else {
            attachmentHash = this.authenticatorAttachment.hashCode();
        }

        return (((result * 31) + attachmentHash) * 31) + this.clientExtensionResults.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PasskeyRegistrationResponse)) {
            return false;
        } else if (!Intrinsics.areEqual(this.type, ((PasskeyRegistrationResponse)other).type)) {
            return false;
        } else if (!Intrinsics.areEqual(this.id, ((PasskeyRegistrationResponse)other).id)) {
            return false;
        } else if (!Intrinsics.areEqual(this.rawId, ((PasskeyRegistrationResponse)other).rawId)) {
            return false;
        } else if (!Intrinsics.areEqual(this.response, ((PasskeyRegistrationResponse)other).response)) {
            return false;
        } else if (!Intrinsics.areEqual(this.authenticatorAttachment, ((PasskeyRegistrationResponse)other).authenticatorAttachment)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.clientExtensionResults, ((PasskeyRegistrationResponse)other).clientExtensionResults);
        }
    }
}
