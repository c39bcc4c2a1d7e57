/*
 * Request payload holding an access token and a nullable Solana address, encoded by
 * CreateEthereumWalletRequestDataSerializer. The decoding constructor requires both keys to have
 * been present, even though solanaAddress may be null. The direct constructor rejects only a null
 * accessToken.
 */
package webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CreateEthereumWalletRequestData {
    public static final CreateEthereumWalletRequestDataCompanion Companion = new CreateEthereumWalletRequestDataCompanion();
    public final String accessToken;
    public final String solanaAddress;

    /**
     * Mask bit 1 is accessToken and bit 2 is solanaAddress; for example, a payload with only
     * accessToken gives 1, and 1 & 3 = 1, not 3, so this throws.
     */
    public CreateEthereumWalletRequestData(int seenFields, String accessToken, String solanaAddress) {
        // both fields are required
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, CreateEthereumWalletRequestDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.accessToken = accessToken;
        this.solanaAddress = solanaAddress;
    }

    public CreateEthereumWalletRequestData(String accessToken, String solanaAddress) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        this.accessToken = accessToken;
        this.solanaAddress = solanaAddress;
    }

    @Override
    public final String toString() {
        return "CreateEthereumWalletRequestData(accessToken=" + this.accessToken + ", solanaAddress=" + this.solanaAddress + ")";
    }

    @Override
    public final int hashCode() {
        // A null solanaAddress contributes 0, so two objects with the same token and null
        // addresses hash alike, which matches equals.
        int hash = this.accessToken.hashCode() * 31;
        String address = this.solanaAddress;
        return hash + (address == null ? 0 : address.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateEthereumWalletRequestData)) {
            return false;
        }
        CreateEthereumWalletRequestData other = (CreateEthereumWalletRequestData) obj;
        return Intrinsics.areEqual(this.accessToken, other.accessToken) && Intrinsics.areEqual(this.solanaAddress, other.solanaAddress);
    }
}
