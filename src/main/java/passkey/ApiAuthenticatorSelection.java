/*
 * Immutable value holding four optional authenticator selection settings, each of which may be
 * null. The mask constructor keeps the settings whose bit is set and nulls the rest. equals,
 * hashCode and toString cover all four fields in order.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class ApiAuthenticatorSelection
{
    public static final ApiAuthenticatorSelectionCompanion Companion;
    public final String authenticatorAttachment;
    public final Boolean requireResidentKey;
    public final String residentKey;
    public final String userVerification;
    
    static {
        Companion = new ApiAuthenticatorSelectionCompanion();
    }
    
    /**
     * Bits 0 to 3 follow field order. No element is required, so there is no missing-field check,
     * and mask 0 yields an instance whose four fields are all null. For example, mask 10 (0b1010)
     * keeps requireResidentKey and userVerification and drops the other two.
     */
    public ApiAuthenticatorSelection(final int n, final String authenticatorAttachment, final Boolean requireResidentKey, final String residentKey, final String userVerification) {
        // Elements whose bit is not set in the mask were absent and stay null.
        if ((n & 0x1) == 0x0) {
            this.authenticatorAttachment = null;
        }
        else {
            this.authenticatorAttachment = authenticatorAttachment;
        }
        if ((n & 0x2) == 0x0) {
            this.requireResidentKey = null;
        }
        else {
            this.requireResidentKey = requireResidentKey;
        }
        if ((n & 0x4) == 0x0) {
            this.residentKey = null;
        }
        else {
            this.residentKey = residentKey;
        }
        if ((n & 0x8) == 0x0) {
            this.userVerification = null;
        }
        else {
            this.userVerification = userVerification;
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiAuthenticatorSelection)) {
            return false;
        }
        final ApiAuthenticatorSelection apiAuthenticatorSelection = (ApiAuthenticatorSelection)o;
        // Null-aware comparison of all four fields in order.
        return Intrinsics.areEqual(this.authenticatorAttachment, apiAuthenticatorSelection.authenticatorAttachment) && Intrinsics.areEqual(this.requireResidentKey, apiAuthenticatorSelection.requireResidentKey) && Intrinsics.areEqual(this.residentKey, apiAuthenticatorSelection.residentKey) && Intrinsics.areEqual(this.userVerification, apiAuthenticatorSelection.userVerification);
    }
    
    @Override
    public final int hashCode() {
        final String authenticatorAttachment = this.authenticatorAttachment;
        // This starts at 0 and is later reused for userVerification, so a null userVerification
        // contributes 0, just like the other null fields.
        int hashCode = 0;
        int hashCode2;
        if (authenticatorAttachment == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = authenticatorAttachment.hashCode();
        }
        final Boolean requireResidentKey = this.requireResidentKey;
        int hashCode3;
        if (requireResidentKey == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = requireResidentKey.hashCode();
        }
        final String residentKey = this.residentKey;
        int hashCode4;
        if (residentKey == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = residentKey.hashCode();
        }
        final String userVerification = this.userVerification;
        if (userVerification != null) {
            hashCode = userVerification.hashCode();
        }
        // Computes ((h1*31 + h2)*31 + h3)*31 + h4, with nulls as 0. If only requireResidentKey is
        // set, to true (Boolean hash 1231), the result is 1231*31*31 = 1182991.
        return ((hashCode4 + ((hashCode3 + hashCode2 * 31) * 31)) * 31) + hashCode;
    }
    
    @Override
    public final String toString() {
        // Null settings print as "null" instead of being left out.
        final StringBuilder sb = new StringBuilder("ApiAuthenticatorSelection(authenticatorAttachment=");
        sb.append(this.authenticatorAttachment);
        sb.append(", requireResidentKey=");
        sb.append(this.requireResidentKey);
        sb.append(", residentKey=");
        sb.append(this.residentKey);
        sb.append(", userVerification=");
        sb.append(this.userVerification);
        sb.append(")");
        return sb.toString();
    }
}
