/*
 * Holds the four strings of a passkey assertion and compares them by value. The mask constructor
 * is the one the serializer calls after decoding, and it enforces the required fields through the
 * mask. The plain constructor is for code that builds a value directly, and it checks the same
 * three fields for null instead.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Assertion part of ApiPasskeyAuthenticationResponse, in the server's snake_case form;
 * clientDataJSON, authenticatorData and signature are required, userHandle may be absent.
 */
@Serializable
public final class AuthenticatorAssertionResponse2 {
    public final String clientDataJSON;
    public final String authenticatorData;
    public final String signature;
    public final String userHandle;

    /**
     * Bits 1, 2 and 4 are required; bit 8 decides whether the given userHandle or null is stored.
     */
    public AuthenticatorAssertionResponse2(int i, String clientDataJSON, String authenticatorData, String signature, String userHandle) {
        // Example: a mask of 13 (bits 1, 4 and 8) gives 13 & 7 = 5, so the missing
        // authenticator_data raises a MissingFieldException.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, AuthenticatorAssertionResponse2Serializer.INSTANCE.getDescriptor());
            // This line is not reached because the call above throws; it ends the branch so the
            // final fields need no values on this path.
            throw null;
        }
        this.clientDataJSON = clientDataJSON;
        this.authenticatorData = authenticatorData;
        this.signature = signature;
        this.userHandle = (i & 8) == 0 ? null : userHandle;
    }

    /**
     * Only the three required strings are checked for null; userHandle is stored as given.
     */
    public AuthenticatorAssertionResponse2(String clientDataJSON, String authenticatorData, String signature, String userHandle) {
        Intrinsics.checkNotNullParameter(clientDataJSON, "clientDataJSON");
        Intrinsics.checkNotNullParameter(authenticatorData, "authenticatorData");
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.clientDataJSON = clientDataJSON;
        this.authenticatorData = authenticatorData;
        this.signature = signature;
        this.userHandle = userHandle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthenticatorAssertionResponse2)) {
            return false;
        }
        AuthenticatorAssertionResponse2 that = (AuthenticatorAssertionResponse2) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals.
        return Intrinsics.areEqual(this.clientDataJSON, that.clientDataJSON) && Intrinsics.areEqual(this.authenticatorData, that.authenticatorData) && Intrinsics.areEqual(this.signature, that.signature) && Intrinsics.areEqual(this.userHandle, that.userHandle);
    }

    public final int hashCode() {
        // Only userHandle gets a null check here; the other three fields are hashed as they are.
        int result = ((this.clientDataJSON.hashCode() * 31 + this.authenticatorData.hashCode()) * 31 + this.signature.hashCode()) * 31;
        return result + (this.userHandle == null ? 0 : this.userHandle.hashCode());
    }

    public final String toString() {
        // Prints the same name the serial descriptor uses, not the Java class name.
        return "ApiAuthenticatorAssertionResponse(clientDataJSON=" + this.clientDataJSON + ", authenticatorData=" + this.authenticatorData + ", signature=" + this.signature + ", userHandle=" + this.userHandle + ")";
    }
}
