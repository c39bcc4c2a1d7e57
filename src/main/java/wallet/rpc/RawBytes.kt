package wallet.rpc

/** Raw bytes handed to the wallet page for signing. */
class RawBytes(val bytes: ByteArray)
