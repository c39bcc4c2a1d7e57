package app.storage

import app.link.LinkedAccount
import app.rpc.RpcRequest

/** Builds the user's embedded Ethereum wallets from their identities. */
class PreferencesStore(
    private val kind: Int,
    private val factory: (RpcRequest) -> Any?,
) {
    /** The factory itself, as the user's wallet lists call it. */
    val mapper: Mapper = Mapper()

    inner class Mapper {
        // The factory's result is cast; null or another type throws here, not in the caller.
        fun create(info: RpcRequest): LinkedAccount = factory(info) as LinkedAccount
    }
}
