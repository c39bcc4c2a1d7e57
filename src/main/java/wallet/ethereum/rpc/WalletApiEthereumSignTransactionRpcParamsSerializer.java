/*
 * Serializes WalletApiEthereumSignTransactionRpcParams as a structure holding one nested
 * transaction element and rebuilds it on decode. The instance and descriptor are created together
 * in the static block and shared by all calls. Encoding delegates the transaction to
 * TransactionSerializer inside beginStructure and endStructure. Decoding collects elements in a
 * loop, flags bit 0 for the transaction, and lets the params constructor reject input without it.
 */
package wallet.ethereum.rpc;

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

public final class WalletApiEthereumSignTransactionRpcParamsSerializer implements GeneratedSerializer {
    public static final WalletApiEthereumSignTransactionRpcParamsSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        WalletApiEthereumSignTransactionRpcParamsSerializer obj = new WalletApiEthereumSignTransactionRpcParamsSerializer();
        instance = obj;
        // One element is declared, so element index 0 can only be the transaction.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.wallet.walletApi.rpc.ethereum.WalletApiEthereumSignTransactionRpcParams", obj, 1);
        // Marked required (optional false), so formats must supply transaction.
        pluginGeneratedSerialDescriptor.addElement("transaction", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The only child is TransactionSerializer, because element 0 is a structured Transaction.
        return new KSerializer[]{TransactionSerializer.instance};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WalletApiEthereumSignTransactionRpcParams value = (WalletApiEthereumSignTransactionRpcParams) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Delegates the nested transaction to TransactionSerializer within this structure.
        output.encodeSerializableElement(serialDesc, 0, TransactionSerializer.instance, value.transaction);
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type parameters; the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        int seen1 = 0;
        Transaction transaction = null;
        boolean fieldsRead = true;
        while (fieldsRead) {
            // The loop stops on -1 (CompositeDecoder.DECODE_DONE); other values are element
            // indexes.
            int index = input.decodeElementIndex(serialDesc);
            if (index != -1) {
                switch (index) {
                    case 0:
                        // The earlier transaction, null on first sight, is handed over as the
                        // previous value in case the format merges repeated elements.
                        transaction = (Transaction) input.decodeSerializableElement(serialDesc, 0, TransactionSerializer.instance, transaction);
                        seen1 |= 1;
                        break;
                    default:
                        // Indexes other than 0 are unknown to this descriptor and abort decoding.
                        throw new UnknownFieldException(index);
                }
            } else {
                fieldsRead = false;
            }
        }
        // The structure is closed before construction so the decoder has read it fully.
        input.endStructure(serialDesc);
        // A missing transaction leaves seen1 at 0, and the constructor throws.
        return new WalletApiEthereumSignTransactionRpcParams(seen1, transaction);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
