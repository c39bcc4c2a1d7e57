/*
 * Holds eleven transaction fields that TransactionSerializer fills from a JSON object and writes
 * back. The constructor stores whatever it gets. Equality, hashing and the text form each cover
 * all eleven fields in the same order and accept nulls in any of them.
 */
package wallet.ethereum.rpc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

/**
 * Ethereum transaction as given in the JSON string of eth_sendTransaction / eth_signTransaction,
 * with the usual JSON-RPC keys. Quantities are kept as the strings given; chainId is numeric.
 */
public final class Transaction {
    public final String from;
    public final String to;
    public final String value;
    public final String data;
    public final String nonce;
    public final String gas;
    public final String gasPrice;
    public final String maxFeePerGas;
    public final String maxPriorityFeePerGas;
    public final String type;
    /**
     * A boxed Long, so an absent chainId stays null and is not read as 0.
     */
    public final Long chainId;

    /**
     * Every field is optional and may be null; absent keys are read as null.
     */
    public Transaction(String from, String to, String value, String data, String nonce, String gas, String gasPrice, String maxFeePerGas, String maxPriorityFeePerGas, String type, Long chainId) {
        // No parsing or normalising happens here, so "0x0" and "0x00" stay distinct strings, and
        // two transactions holding them are unequal.
        this.from = from;
        this.to = to;
        this.value = value;
        this.data = data;
        this.nonce = nonce;
        this.gas = gas;
        this.gasPrice = gasPrice;
        this.maxFeePerGas = maxFeePerGas;
        this.maxPriorityFeePerGas = maxPriorityFeePerGas;
        this.type = type;
        this.chainId = chainId;
    }

    /**
     * Returns the shared TransactionSerializer instance, so every caller uses the same descriptor.
     */
    public static KSerializer<Transaction> serializer() {
        return TransactionSerializer.instance;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check returns early, before the eleven field comparisons.
        if (this == other) return true;
        if (!(other instanceof Transaction)) return false;
        Transaction that = (Transaction) other;
        // Intrinsics.areEqual counts two nulls as equal, so a field absent from both transactions
        // matches.
        if (!Intrinsics.areEqual(this.from, that.from)) return false;
        if (!Intrinsics.areEqual(this.to, that.to)) return false;
        if (!Intrinsics.areEqual(this.value, that.value)) return false;
        if (!Intrinsics.areEqual(this.data, that.data)) return false;
        if (!Intrinsics.areEqual(this.nonce, that.nonce)) return false;
        if (!Intrinsics.areEqual(this.gas, that.gas)) return false;
        if (!Intrinsics.areEqual(this.gasPrice, that.gasPrice)) return false;
        if (!Intrinsics.areEqual(this.maxFeePerGas, that.maxFeePerGas)) return false;
        if (!Intrinsics.areEqual(this.maxPriorityFeePerGas, that.maxPriorityFeePerGas)) return false;
        if (!Intrinsics.areEqual(this.type, that.type)) return false;
        // chainId is compared with Long.equals, by value and not by reference, so two boxed 1L
        // values match.
        if (!Intrinsics.areEqual(this.chainId, that.chainId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Null fields add 0, so this never throws, unlike Caip2.hashCode. For example, with only
        // chainId = 1 set, result stays 0 through the ten string fields, then becomes 0 * 31 +
        // Long.hashCode(1) = 1.
        int result = (this.from == null ? 0 : this.from.hashCode());
        result = (result * 31) + (this.to == null ? 0 : this.to.hashCode());
        result = (result * 31) + (this.value == null ? 0 : this.value.hashCode());
        result = (result * 31) + (this.data == null ? 0 : this.data.hashCode());
        result = (result * 31) + (this.nonce == null ? 0 : this.nonce.hashCode());
        result = (result * 31) + (this.gas == null ? 0 : this.gas.hashCode());
        result = (result * 31) + (this.gasPrice == null ? 0 : this.gasPrice.hashCode());
        result = (result * 31) + (this.maxFeePerGas == null ? 0 : this.maxFeePerGas.hashCode());
        result = (result * 31) + (this.maxPriorityFeePerGas == null ? 0 : this.maxPriorityFeePerGas.hashCode());
        result = (result * 31) + (this.type == null ? 0 : this.type.hashCode());
        result = (result * 31) + (this.chainId == null ? 0 : this.chainId.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Null fields print as "null", and data appears in full, however long it is.
        return "Transaction(from=" + this.from
                + ", to=" + this.to
                + ", value=" + this.value
                + ", data=" + this.data
                + ", nonce=" + this.nonce
                + ", gas=" + this.gas
                + ", gasPrice=" + this.gasPrice
                + ", maxFeePerGas=" + this.maxFeePerGas
                + ", maxPriorityFeePerGas=" + this.maxPriorityFeePerGas
                + ", type=" + this.type
                + ", chainId=" + this.chainId + ")";
    }
}
