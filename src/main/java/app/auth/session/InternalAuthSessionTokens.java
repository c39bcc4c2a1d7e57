/*
 * Serializable record of one session's credentials: access and refresh tokens, the login method
 * enum and an optional identity token. The four-argument constructor is for application code and
 * rejects null for all but the identity token; the mask constructor is what the generated
 * serializer calls after decoding, and it refuses to build an object unless every field was
 * present. Equality and hashing cover all four fields.
 */
package app.auth.session;

import account.model.AccessTokenKind;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class InternalAuthSessionTokens {
    public static final InternalAuthSessionTokensCompanion Companion;
    /**
     * Per-field serializers in element order; only index 2 is filled, with the enum serializer,
     * because the string fields use StringSerializer directly.
     */
    public static final KSerializer[] childSerializers;
    public final String accessToken;
    public final String refreshToken;
    public final AccessTokenKind loginMethod;
    public final String identityToken;

    static {
        Companion = new InternalAuthSessionTokensCompanion();
        // The enum serializer takes its constant list from AccessTokenKind.values(), and Json
        // writes each login method as its constant name, so renaming a constant makes earlier
        // stored values fail to decode.
        childSerializers = new KSerializer[]{null, null, EnumsKt.createSimpleEnumSerializer("io.privy.auth.internal.LoginMethod", AccessTokenKind.values()), null};
    }

    // Used by the serializer; all four fields must have been read.
    public InternalAuthSessionTokens(int self, String accessToken, String refreshToken, AccessTokenKind loginMethod, String identityToken) {
        // 15 means bits 1, 2, 4 and 8 are all set, one per field; for example a mask of 11 lacks
        // loginMethod and is reported through throwMissingFieldException.
        if (15 != (self & 15)) {
            PluginExceptionsKt.throwMissingFieldException(self, 15, InternalAuthSessionTokensSerializer.INSTANCE.getDescriptor());
            // Not reached when throwMissingFieldException throws; it keeps the fields from being left
            // unassigned.
            throw null;
        }
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.loginMethod = loginMethod;
        this.identityToken = identityToken;
    }

    /**
     * identityToken is the only parameter allowed to be null here.
     */
    public InternalAuthSessionTokens(String accessToken, String refreshToken, AccessTokenKind loginMethod, String identityToken) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginMethod, "loginMethod");
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.loginMethod = loginMethod;
        this.identityToken = identityToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InternalAuthSessionTokens)) {
            return false;
        }
        InternalAuthSessionTokens internalAuthSessionTokens = (InternalAuthSessionTokens) other;
        // Strings are compared by value with null-tolerant areEqual; loginMethod is compared by
        // identity, which is enough for enum constants.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.accessToken, internalAuthSessionTokens.accessToken)
                && kotlin.jvm.internal.Intrinsics.areEqual(this.refreshToken, internalAuthSessionTokens.refreshToken)
                && this.loginMethod == internalAuthSessionTokens.loginMethod
                && kotlin.jvm.internal.Intrinsics.areEqual(this.identityToken, internalAuthSessionTokens.identityToken);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier mix; accessToken, refreshToken and loginMethod are
        // dereferenced directly and so must be non-null.
        int hash = (this.accessToken.hashCode() * 31 + this.refreshToken.hashCode()) * 31;
        int result = (this.loginMethod.hashCode() + hash) * 31;
        String identityToken = this.identityToken;
        // A null identityToken contributes 0 instead of being dereferenced.
        return result + (identityToken == null ? 0 : identityToken.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("InternalAuthSessionTokens(accessToken=").append(this.accessToken).append(", refreshToken=").append(this.refreshToken).append(", loginMethod=");
        builder.append(this.loginMethod);
        builder.append(", identityToken=");
        builder.append(this.identityToken);
        builder.append(")");
        return builder.toString();
    }
}
