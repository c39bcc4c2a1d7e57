package wallet

/** Which wallet of the user the wallet page should use: its entropy, chain and HD index. */
data class EmbeddedWalletDetails(
    @JvmField val entropyDetails: EntropyDetails,
    @JvmField val chainType: String,
    @JvmField val hdWalletIndex: Int,
) {
    /** The entropy the wallet is derived from and how it is verified. */
    data class EntropyDetails(
        @JvmField val entropyId: String,
        @JvmField val entropyIdVerifier: String,
    )
}
