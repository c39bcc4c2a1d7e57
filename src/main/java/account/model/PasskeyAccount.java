/*
 * Immutable passkey account value: a required credential id, optional authenticator and
 * creation-context strings, a public key, an MFA flag, a primitive verifiedAt and two optional
 * Long verification times. All ten fields take part in equals, hashCode and toString, so a change
 * in any one of them makes two records unequal.
 */
package account.model;

import kotlin.jvm.internal.Intrinsics;

public final class PasskeyAccount implements Account {
    public final String authenticatorName;
    public final String createdWithBrowser;
    public final String createdWithDevice;
    public final String createdWithOs;
    public final String credentialId;
    public final boolean enrolledInMfa;
    /**
     * Unlike the other account types here that carry verification times, these are Long rather
     * than Integer.
     */
    public final Long firstVerifiedAt;
    public final Long latestVerifiedAt;
    public final String publicKey;
    /**
     * Primitive, so never null, unlike the two boxed times.
     */
    public final long verifiedAt;

    /**
     * Only credentialId is null-checked; every other string and both boxed times may be null.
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
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PasskeyAccount)) {
            return false;
        }
        PasskeyAccount passkeyAccount = (PasskeyAccount) object;
        if (!Intrinsics.areEqual(this.credentialId, passkeyAccount.credentialId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authenticatorName, passkeyAccount.authenticatorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdWithBrowser, passkeyAccount.createdWithBrowser)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdWithOs, passkeyAccount.createdWithOs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdWithDevice, passkeyAccount.createdWithDevice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publicKey, passkeyAccount.publicKey)) {
            return false;
        }
        // enrolledInMfa and verifiedAt are primitives and compare with !=; the rest go through
        // areEqual.
        if (this.enrolledInMfa != passkeyAccount.enrolledInMfa) {
            return false;
        }
        if (this.verifiedAt != passkeyAccount.verifiedAt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstVerifiedAt, passkeyAccount.firstVerifiedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latestVerifiedAt, passkeyAccount.latestVerifiedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // credentialId is hashed without a guard since the constructor rejects null; each optional
        // string then adds its hash, or 0, and multiplies by 31.
        int hash1 = this.credentialId.hashCode() * 31;
        int lastHash = 0;
        String authenticatorName = this.authenticatorName;
        int hash2 = (hash1 + (authenticatorName == null ? 0 : authenticatorName.hashCode())) * 31;
        String createdWithBrowser = this.createdWithBrowser;
        int hash3 = (hash2 + (createdWithBrowser == null ? 0 : createdWithBrowser.hashCode())) * 31;
        String createdWithOs = this.createdWithOs;
        int hash4 = (hash3 + (createdWithOs == null ? 0 : createdWithOs.hashCode())) * 31;
        String createdWithDevice = this.createdWithDevice;
        int hash5 = (hash4 + (createdWithDevice == null ? 0 : createdWithDevice.hashCode())) * 31;
        String publicKey = this.publicKey;
        // This expands to (((hash5 + publicKey)*31 + mfa)*31 + verifiedAt)*31, with
        // Boolean.hashCode giving 1231 or 1237 and Long.hashCode folding the high and low halves
        // by XOR; e.g. hash5 = 0, publicKey null, mfa false and verifiedAt 5 give ((0+1237)*31 +
        // 5)*31 = 38352*31 = 1188912.
        int hash6 = (Long.hashCode(this.verifiedAt) + ((Boolean.hashCode(this.enrolledInMfa) + ((hash5 + (publicKey == null ? 0 : publicKey.hashCode())) * 31)) * 31)) * 31;
        Long firstVerifiedAt = this.firstVerifiedAt;
        // The boxed Long times use Long.hashCode the same way, or 0 for null.
        int hash7 = (hash6 + (firstVerifiedAt == null ? 0 : firstVerifiedAt.hashCode())) * 31;
        Long latestVerifiedAt = this.latestVerifiedAt;
        // latestVerifiedAt is added last without a trailing multiply.
        if (latestVerifiedAt != null) {
            lastHash = latestVerifiedAt.hashCode();
        }
        return hash7 + lastHash;
    }

    @Override
    public final String toString() {
        // Nullable fields print as "null" and the primitives print as plain values.
        StringBuilder builder = new StringBuilder("PasskeyAccount(credentialId=").append(this.credentialId).append(", authenticatorName=").append(this.authenticatorName).append(", createdWithBrowser=");
        builder.append(this.createdWithBrowser).append(", createdWithOs=").append(this.createdWithOs).append(", createdWithDevice=");
        builder.append(this.createdWithDevice).append(", publicKey=").append(this.publicKey).append(", enrolledInMfa=");
        builder.append(this.enrolledInMfa);
        builder.append(", verifiedAt=");
        builder.append(this.verifiedAt);
        builder.append(", firstVerifiedAt=");
        builder.append(this.firstVerifiedAt);
        builder.append(", latestVerifiedAt=");
        builder.append(this.latestVerifiedAt);
        builder.append(")");
        return builder.toString();
    }
}
