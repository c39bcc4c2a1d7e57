package wallet.ethereum.rpc

import kotlinx.serialization.Serializable

/**
 * Encoding of the personal_sign message: HEX for "0x"-hex input (sent without the prefix), UTF8
 * for plain text.
 */
@Serializable
enum class MessageEncoding {
    /**
     * Constants are written by name, so renaming one changes the value on the wire.
     */
    HEX,
    UTF8
}
