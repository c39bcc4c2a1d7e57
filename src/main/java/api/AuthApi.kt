package api

import app.rpc.RpcRequest
import solana.wire.EmbeddedWallet

/** Builds the user's embedded Solana wallets from their identities. */
class AuthApi(
    private val kind: Int,
    private val factory: (RpcRequest) -> Any?,
) {
    /** The factory itself, as the user's wallet lists call it. */
    val mapper: Mapper = Mapper()

    inner class Mapper {
        // The cast throws when the factory returns null or any other type.
        fun create(info: RpcRequest): EmbeddedWallet = factory(info) as EmbeddedWallet
    }
}
