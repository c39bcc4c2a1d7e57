package mapping

import wallet.ethereum.rpc.Transaction

/** The wallet API's form of a JSON-RPC transaction: the same fields, an empty "data" dropped. */
fun toWalletApiTransaction(transaction: Transaction): Transaction =
    Transaction(
        transaction.from,
        transaction.to,
        transaction.value,
        transaction.data?.takeIf { it.isNotEmpty() && it != "0x" },
        transaction.nonce,
        transaction.gas,
        transaction.gasPrice,
        transaction.maxFeePerGas,
        transaction.maxPriorityFeePerGas,
        transaction.type,
        transaction.chainId,
    )
