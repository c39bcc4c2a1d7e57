/*
 * Immutable request payload of four strings and an HD wallet index, written and read by
 * CreateAdditionalWalletRequestDataSerializer, which callers reach through the companion's
 * serializer(). The first constructor is the decoding path and rejects a payload that lacks any
 * one of the five fields. The second is for direct creation and checks only accessToken and
 * entropyId for null. equals compares all five fields, and toString prints them in declaration
 * order.
 */
package webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CreateAdditionalWalletRequestData {
    /**
     * Static handle through which callers obtain the serializer.
     */
    public static final CreateAdditionalWalletRequestDataCompanion Companion = new CreateAdditionalWalletRequestDataCompanion();
    public final String accessToken;
    public final String chainType;
    public final String entropyId;
    public final String entropyIdVerifier;
    public final int hdWalletIndex;

    /**
     * seenFields is a bitmask with bit value 1 for accessToken up to 16 for hdWalletIndex, set by
     * the serializer for each element it read.
     */
    public CreateAdditionalWalletRequestData(int seenFields, String accessToken, String chainType, String entropyId, String entropyIdVerifier, int hdWalletIndex) {
        // all five fields are required
        if (31 != (seenFields & 31)) {
            // Example: if entropyIdVerifier (bit 8) was never read, the mask is 1+2+4+16 = 23 and
            // 23 & 31 = 23, not 31, so this throws a missing-field error naming the descriptor;
            // the throw on the next line is never reached.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 31, CreateAdditionalWalletRequestDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.accessToken = accessToken;
        this.chainType = chainType;
        this.entropyId = entropyId;
        this.entropyIdVerifier = entropyIdVerifier;
        this.hdWalletIndex = hdWalletIndex;
    }

    /**
     * chainType and entropyIdVerifier are stored here without a null check.
     */
    public CreateAdditionalWalletRequestData(int hdWalletIndex, String accessToken, String chainType, String entropyId, String entropyIdVerifier) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(entropyId, "entropyId");
        this.accessToken = accessToken;
        this.chainType = chainType;
        this.entropyId = entropyId;
        this.entropyIdVerifier = entropyIdVerifier;
        this.hdWalletIndex = hdWalletIndex;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CreateAdditionalWalletRequestData(accessToken=").append(this.accessToken).append(", chainType=").append(this.chainType).append(", entropyId=");
        sb.append(this.entropyId).append(", entropyIdVerifier=").append(this.entropyIdVerifier).append(", hdWalletIndex=");
        return sb.append(this.hdWalletIndex).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Chains each field with multiplier 31; every string field must not be null.
        return Integer.hashCode(this.hdWalletIndex) + (((((((this.accessToken.hashCode() * 31) + this.chainType.hashCode()) * 31) + this.entropyId.hashCode()) * 31) + this.entropyIdVerifier.hashCode()) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateAdditionalWalletRequestData)) {
            return false;
        }
        CreateAdditionalWalletRequestData other = (CreateAdditionalWalletRequestData) obj;
        return Intrinsics.areEqual(this.accessToken, other.accessToken) && Intrinsics.areEqual(this.chainType, other.chainType) && Intrinsics.areEqual(this.entropyId, other.entropyId) && Intrinsics.areEqual(this.entropyIdVerifier, other.entropyIdVerifier) && this.hdWalletIndex == other.hdWalletIndex;
    }
}
