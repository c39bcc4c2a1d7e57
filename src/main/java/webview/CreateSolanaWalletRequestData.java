/*
 * Request payload holding an access token and a nullable Ethereum address, encoded by
 * CreateSolanaWalletRequestDataSerializer. The decoding constructor requires both keys to have
 * been present, even though ethereumAddress may be null. The direct constructor rejects only a
 * null accessToken.
 */
package webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CreateSolanaWalletRequestData {
    public static final CreateSolanaWalletRequestDataCompanion Companion = new CreateSolanaWalletRequestDataCompanion();
    public final String accessToken;
    public final String ethereumAddress;

    /**
     * Mask bit 1 is accessToken and bit 2 is ethereumAddress; for example, a payload with only
     * ethereumAddress gives 2, and 2 & 3 = 2, not 3, so this throws.
     */
    public CreateSolanaWalletRequestData(int seenFields, String accessToken, String ethereumAddress) {
        // both fields are required
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, CreateSolanaWalletRequestDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.accessToken = accessToken;
        this.ethereumAddress = ethereumAddress;
    }

    public CreateSolanaWalletRequestData(String accessToken, String ethereumAddress) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        this.accessToken = accessToken;
        this.ethereumAddress = ethereumAddress;
    }

    @Override
    public final String toString() {
        return "CreateSolanaWalletRequestData(accessToken=" + this.accessToken + ", ethereumAddress=" + this.ethereumAddress + ")";
    }

    @Override
    public final int hashCode() {
        // A null ethereumAddress contributes 0, so two objects with the same token and null
        // addresses hash alike, which matches equals.
        int hash = this.accessToken.hashCode() * 31;
        String address = this.ethereumAddress;
        return hash + (address == null ? 0 : address.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateSolanaWalletRequestData)) {
            return false;
        }
        CreateSolanaWalletRequestData other = (CreateSolanaWalletRequestData) obj;
        return Intrinsics.areEqual(this.accessToken, other.accessToken) && Intrinsics.areEqual(this.ethereumAddress, other.ethereumAddress);
    }
}
