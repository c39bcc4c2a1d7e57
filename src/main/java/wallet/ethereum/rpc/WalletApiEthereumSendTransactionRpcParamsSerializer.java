/*
 * Encodes WalletApiEthereumSendTransactionRpcParams as a structure with one nested element,
 * transaction, and decodes it back. The static block creates the single shared instance and its
 * descriptor before either method can run. serialize hands the transaction to
 * TransactionSerializer between beginStructure and endStructure. deserialize reads elements until
 * the decoder reports it is done, marks bit 0 when the transaction arrives, and passes that mask
 * to the params constructor that enforces it.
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

public final class WalletApiEthereumSendTransactionRpcParamsSerializer implements GeneratedSerializer {
    public static final WalletApiEthereumSendTransactionRpcParamsSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        WalletApiEthereumSendTransactionRpcParamsSerializer obj = new WalletApiEthereumSendTransactionRpcParamsSerializer();
        instance = obj;
        // Declares exactly one element. The index 0 used in serialize and deserialize refers to
        // the transaction element added next.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.wallet.walletApi.rpc.ethereum.WalletApiEthereumSendTransactionRpcParams", obj, 1);
        // Non-optional, so formats expect the transaction key to be present.
        pluginGeneratedSerialDescriptor.addElement("transaction", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Element 0 is a nested Transaction, so TransactionSerializer handles it rather than a
        // primitive serializer.
        return new KSerializer[]{TransactionSerializer.instance};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WalletApiEthereumSendTransactionRpcParams value = (WalletApiEthereumSendTransactionRpcParams) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // The nested transaction is written through TransactionSerializer inside this structure,
        // not flattened into it.
        output.encodeSerializableElement(serialDesc, 0, TransactionSerializer.instance, value.transaction);
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type parameters exist, so the shared empty array is returned.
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
            // -1 (CompositeDecoder.DECODE_DONE) signals the end of the structure; any other value
            // is an element index.
            int index = input.decodeElementIndex(serialDesc);
            if (index != -1) {
                switch (index) {
                    case 0:
                        // The current transaction is passed as the previous value, which is null
                        // on the first read. This lets a format merge into it if the element
                        // occurs again.
                        transaction = (Transaction) input.decodeSerializableElement(serialDesc, 0, TransactionSerializer.instance, transaction);
                        seen1 |= 1;
                        break;
                    default:
                        // Indexes beyond 0 are not in the descriptor and stop decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            } else {
                fieldsRead = false;
            }
        }
        // Ends the structure before construction so the decoder has consumed the whole object.
        input.endStructure(serialDesc);
        // With no transaction element, seen1 stays 0 and the constructor throws for the missing
        // field.
        return new WalletApiEthereumSendTransactionRpcParams(seen1, transaction);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
