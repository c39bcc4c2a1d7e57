/*
 * Holds the three strings sent with a wallet-recovery request and marks them serializable for
 * kotlinx.serialization, with value-style equals, hashCode and toString. The first constructor is
 * for direct use. The seenMask constructor builds an instance from decoded fields and fails when
 * any of the three is missing.
 */
package webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Request data for recovering a wallet.
 */
@Serializable
public final class RecoverWalletRequestData {
    public static final RecoverWalletRequestDataCompanion Companion = new RecoverWalletRequestDataCompanion();
    public final String accessToken;
    public final String entropyId;
    public final String entropyIdVerifier;

    /**
     * accessToken and entropyId are null-checked through Intrinsics.checkNotNullParameter; entropyIdVerifier is not
     * checked here, yet hashCode dereferences it and will throw if it is null.
     */
    public RecoverWalletRequestData(String accessToken, String entropyId, String entropyIdVerifier) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(entropyId, "entropyId");
        this.accessToken = accessToken;
        this.entropyId = entropyId;
        this.entropyIdVerifier = entropyIdVerifier;
    }

    @Override
    public final String toString() {
        return "RecoverWalletRequestData(accessToken=" + this.accessToken + ", entropyId=" + this.entropyId + ", entropyIdVerifier=" + this.entropyIdVerifier + ")";
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes with multiplier 31 in the order equals compares them;
        // int overflow simply wraps around.
        int hashCode = this.accessToken.hashCode() * 31;
        int hashCode2 = (hashCode + this.entropyId.hashCode()) * 31;
        return hashCode2 + this.entropyIdVerifier.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise obj must be a
        // RecoverWalletRequestData whose three fields all match under Intrinsics.areEqual, which
        // treats two nulls as equal.
        if (this != obj) {
            if (obj instanceof RecoverWalletRequestData) {
                RecoverWalletRequestData recoverWalletRequestData = (RecoverWalletRequestData) obj;
                return Intrinsics.areEqual(this.accessToken, recoverWalletRequestData.accessToken) && Intrinsics.areEqual(this.entropyId, recoverWalletRequestData.entropyId) && Intrinsics.areEqual(this.entropyIdVerifier, recoverWalletRequestData.entropyIdVerifier);
            }
            return false;
        }
        return true;
    }

    public RecoverWalletRequestData(int seenMask, String accessToken, String entropyId, String entropyIdVerifier) {
        // Bits 1, 2 and 4 mark accessToken, entropyId and entropyIdVerifier as decoded, and all
        // three are required. Example: seenMask 3 lacks bit 4, so the missing-field exception
        // reports entropyIdVerifier.
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, RecoverWalletRequestDataSerializer.INSTANCE.getDescriptor());
            // Only ends the branch; throwMissingFieldException has already thrown.
            throw null;
        }
        this.accessToken = accessToken;
        this.entropyId = entropyId;
        this.entropyIdVerifier = entropyIdVerifier;
    }
}
