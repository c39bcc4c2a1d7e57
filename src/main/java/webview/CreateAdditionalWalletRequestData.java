package webview;

/**
 * Immutable request sent when adding another wallet; equality covers all five fields.
 */
@p4.g_2
public final class CreateAdditionalWalletRequestData {
    public static final CreateAdditionalWalletRequestDataCompanion Companion = new CreateAdditionalWalletRequestDataCompanion();
    public final String accessToken;
    public final String chainType;
    public final String entropyId;
    public final String entropyIdVerifier;
    public final int hdWalletIndex;

    /**
     * Decoder-only constructor; a mask short of 31 (say 15, with hdWalletIndex absent) reports the
     * missing fields and never returns.
     */
    public CreateAdditionalWalletRequestData(int seenFields, String accessToken, String chainType, String entropyId, String entropyIdVerifier, int hdWalletIndex) {
        // all five fields are required
        if (31 != (seenFields & 31)) {
            t4.a0_2.l(seenFields, 31, CreateAdditionalWalletRequestDataSerializer.INSTANCE.e());
            // Unreachable after the report call, which throws; it keeps the compiler satisfied
            // that construction stops here.
            throw null;
        }
        this.accessToken = accessToken;
        this.chainType = chainType;
        this.entropyId = entropyId;
        this.entropyIdVerifier = entropyIdVerifier;
        this.hdWalletIndex = hdWalletIndex;
    }

    /**
     * Parameter order differs from the decoder constructor: the int index comes first. chainType
     * and entropyIdVerifier are not null-checked.
     */
    public CreateAdditionalWalletRequestData(int hdWalletIndex, String accessToken, String chainType, String entropyId, String entropyIdVerifier) {
        M3.i_2.e(accessToken, "accessToken");
        M3.i_2.e(entropyId, "entropyId");
        this.accessToken = accessToken;
        this.chainType = chainType;
        this.entropyId = entropyId;
        this.entropyIdVerifier = entropyIdVerifier;
        this.hdWalletIndex = hdWalletIndex;
    }

    @Override
    public final String toString() {
        StringBuilder sb = D2.l_2.r("CreateAdditionalWalletRequestData(accessToken=", this.accessToken, ", chainType=", this.chainType, ", entropyId=");
        D2.l_2.x(sb, this.entropyId, ", entropyIdVerifier=", this.entropyIdVerifier, ", hdWalletIndex=");
        return sb.append(this.hdWalletIndex).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Chains each field with multiplier 31; chainType and entropyIdVerifier go through a
        // helper, while accessToken is hashed directly and must not be null.
        return Integer.hashCode(this.hdWalletIndex) + f5.e.c(f5.e.c(f5.e.c(this.accessToken.hashCode() * 31, 31, this.chainType), 31, this.entropyId), 31, this.entropyIdVerifier);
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
        return M3.i_2.a(this.accessToken, other.accessToken) && M3.i_2.a(this.chainType, other.chainType) && M3.i_2.a(this.entropyId, other.entropyId) && M3.i_2.a(this.entropyIdVerifier, other.entropyIdVerifier) && this.hdWalletIndex == other.hdWalletIndex;
    }
}
