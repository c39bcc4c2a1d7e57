/*
 * Immutable record of a passkey credential. It holds a required credential id, an optional
 * authenticator name, the browser, OS and device it was created with, and an optional public key.
 * It also carries an MFA enrolment flag, a primitive verifiedAt and nullable first and latest
 * verification stamps. Equality, hashing and the text form cover all ten fields in declaration
 * order, so they agree on what makes two passkeys the same.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class PasskeyAccount implements AccountDetails {
    public final String credentialId;
    public final String authenticatorName;
    public final String createdWithBrowser;
    public final String createdWithOs;
    public final String createdWithDevice;
    public final String publicKey;
    public final boolean enrolledInMfa;
    public final long verifiedAt;
    public final Long firstVerifiedAt;
    public final Long latestVerifiedAt;

    /**
     * Only credentialId is checked for null. verifiedAt is a primitive long and always has a
     * value, while firstVerifiedAt and latestVerifiedAt are boxed and may be null.
     */
    public PasskeyAccount(String credentialId, String authenticatorName, String createdWithBrowser, String createdWithOs, String createdWithDevice, String publicKey, boolean enrolledInMfa, long verifiedAt, Long firstVerifiedAt, Long latestVerifiedAt) {
        Intrinsics.checkNotNullParameter(credentialId, "credentialId");
        this.credentialId = credentialId;
        this.authenticatorName = authenticatorName;
        this.createdWithBrowser = createdWithBrowser;
        this.createdWithOs = createdWithOs;
        this.createdWithDevice = createdWithDevice;
        this.publicKey = publicKey;
        this.enrolledInMfa = enrolledInMfa;
        this.verifiedAt = verifiedAt;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof PasskeyAccount)) {
            return false;
        }
        PasskeyAccount other = (PasskeyAccount) that;
        // The flag and verifiedAt are primitives compared with ==. The boxed Long stamps go
        // through areEqual, so a null matches only another null.
        return Intrinsics.areEqual(this.credentialId, other.credentialId) && Intrinsics.areEqual(this.authenticatorName, other.authenticatorName) && Intrinsics.areEqual(this.createdWithBrowser, other.createdWithBrowser) && Intrinsics.areEqual(this.createdWithOs, other.createdWithOs) && Intrinsics.areEqual(this.createdWithDevice, other.createdWithDevice) && Intrinsics.areEqual(this.publicKey, other.publicKey) && this.enrolledInMfa == other.enrolledInMfa && this.verifiedAt == other.verifiedAt && Intrinsics.areEqual(this.firstVerifiedAt, other.firstVerifiedAt) && Intrinsics.areEqual(this.latestVerifiedAt, other.latestVerifiedAt);
    }

    @Override
    public int hashCode() {
        int result = this.credentialId.hashCode();
        String str = this.authenticatorName;
        int result2 = ((result * 31) + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.createdWithBrowser;
        int result3 = (result2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.createdWithOs;
        int result4 = (result3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.createdWithDevice;
        int result5 = (result4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.publicKey;
        int result6 = (result5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Long first = this.firstVerifiedAt;
        // Boolean.hashCode gives 1231 for true or 1237 for false. Long.hashCode folds the high 32
        // bits into the low ones, so verifiedAt 5 adds 5 and 2^32 adds 1.
        int result7 = (((((result6 + Boolean.hashCode(this.enrolledInMfa)) * 31) + Long.hashCode(this.verifiedAt)) * 31) + (first == null ? 0 : first.hashCode())) * 31;
        Long l = this.latestVerifiedAt;
        // A null latestVerifiedAt contributes 0, so this step adds nothing beyond result7.
        return result7 + (l != null ? l.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text includes the public key and every creation detail in full.
        return "PasskeyAccount(credentialId=" + this.credentialId + ", authenticatorName=" + this.authenticatorName + ", createdWithBrowser=" + this.createdWithBrowser + ", createdWithOs=" + this.createdWithOs + ", createdWithDevice=" + this.createdWithDevice + ", publicKey=" + this.publicKey + ", enrolledInMfa=" + this.enrolledInMfa + ", verifiedAt=" + this.verifiedAt + ", firstVerifiedAt=" + this.firstVerifiedAt + ", latestVerifiedAt=" + this.latestVerifiedAt + ")";
    }
}
