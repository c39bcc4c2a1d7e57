/*
 * Converts WalletApiSolanaSignTransactionRpcParams to and from a structure holding the single
 * string transaction. The static block sets up the shared instance first and then a descriptor
 * that refers to it, and every method reads that descriptor. Deserialize collects transaction and
 * a presence bit in a loop that ends on -1, then relies on the constructor to throw
 * MissingFieldException when the bit is unset.
 */
package wallet.solana.rpc;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for WalletApiSolanaSignTransactionRpcParams, which has one required string element, "transaction" (0).
 */
public final class WalletApiSolanaSignTransactionRpcParamsSerializer implements GeneratedSerializer {
    public static final WalletApiSolanaSignTransactionRpcParamsSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        // Assigns the instance before the descriptor is built, because the descriptor takes it.
        WalletApiSolanaSignTransactionRpcParamsSerializer obj = new WalletApiSolanaSignTransactionRpcParamsSerializer();
        instance = obj;
        // Element count 1; raise it together with any added addElement call so indices stay in
        // step.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("wallet.solana.rpc.WalletApiSolanaSignTransactionRpcParams", obj, 1);
        // The element name is the key matched on decode and written on encode; false makes it
        // required.
        pluginGeneratedSerialDescriptor.addElement("transaction", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot 0, the only slot, holds the string serializer for transaction.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WalletApiSolanaSignTransactionRpcParams value = (WalletApiSolanaSignTransactionRpcParams) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Writes transaction under index 0, the same index deserialize reads it from.
        output.encodeStringElement(serialDesc, 0, value.transaction);
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        // One bit per element read so far.
        int seen1 = 0;
        String transaction = null;
        boolean fieldsRead = true;
        while (fieldsRead) {
            int index = input.decodeElementIndex(serialDesc);
            // Example: {"transaction":"t"} produces index 0, so seen1 becomes 1, and then -1 ends
            // the loop. A missing key produces only -1, leaving seen1 at 0 and transaction null,
            // so the constructor throws. Any other index throws UnknownFieldException.
            switch (index) {
                case -1:
                    fieldsRead = false;
                    break;
                case 0:
                    transaction = input.decodeStringElement(serialDesc, 0);
                    seen1 |= 1;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // Closing the structure happens only after -1, so an unknown index throws without closing
        // it.
        input.endStructure(serialDesc);
        // Missing fields are reported by the constructor through seen1.
        return new WalletApiSolanaSignTransactionRpcParams(seen1, transaction);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
