package app.transaction

/**
 * Serialized Solana transactions: a compact-u16 signature count, the 64-byte signatures, then the
 * message the signatures cover.
 */
class TransactionCodec {
    /** The message part of [transaction]. */
    fun extractTransactionMessage(transaction: ByteArray): Result<ByteArray> = runCatching {
        // A one-byte count of 1 gives length 1, so the message starts at 1 + 1 * 64 = 65.
        val (count, length) = readShortVec(transaction)
        val start = length + count * SIGNATURE_SIZE
        // Rejects zero signatures and an empty message; an empty array already fails in
        // readShortVec and also becomes a failure.
        require(count > 0 && start < transaction.size) { "Invalid transaction: no message after $count signature(s)" }
        transaction.copyOfRange(start, transaction.size)
    }

    /** [originalTransaction] with [signatureBytes] in the first (fee payer's) signature slot. */
    fun buildSignedTransaction(signatureBytes: ByteArray, transactionMessage: ByteArray, originalTransaction: ByteArray): Result<ByteArray> = runCatching {
        require(signatureBytes.size == SIGNATURE_SIZE) { "Invalid signature length ${signatureBytes.size}" }
        val (count, length) = readShortVec(originalTransaction)
        require(count > 0) { "Invalid transaction: no signature slot" }
        val signed = originalTransaction.copyOf()
        // Slot 0 starts right after the count prefix, at offset length.
        signatureBytes.copyInto(signed, length)
        // Only slot 0 changed, so the message region equals the original's; a mismatch means the
        // message came from another transaction.
        require(signed.copyOfRange(length + count * SIGNATURE_SIZE, signed.size).contentEquals(transactionMessage)) { "The message does not belong to the transaction" }
        signed
    }

    /** Value and byte length of the compact-u16 at the start of [bytes]. */
    private fun readShortVec(bytes: ByteArray): Pair<Int, Int> {
        var value = 0
        var index = 0
        while (true) {
            // Reads at most three bytes, 7 bits each, low bits first: 0x80 0x01 gives 128 with
            // length 2.
            val b = bytes[index].toInt() and 0xff
            value = value or ((b and 0x7f) shl (7 * index))
            index++
            if (b and 0x80 == 0 || index == 3) return value to index
        }
    }

    private companion object {
        const val SIGNATURE_SIZE = 64
    }
}
