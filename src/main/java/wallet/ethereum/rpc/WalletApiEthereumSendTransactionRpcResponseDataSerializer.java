/*
 * Maps WalletApiEthereumSendTransactionRpcResponseData to a three-element structure and back:
 * transaction_id and hash as strings, caip2 through Caip2Serializer. The static block builds the
 * one shared instance and the descriptor. The descriptor's element order fixes the indexes 0, 1
 * and 2 that serialize and deserialize use. deserialize accepts the elements in any order, sets
 * one mask bit per element read, and leaves the all-present check to the data class's constructor.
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
import kotlinx.serialization.internal.StringSerializer;

public final class WalletApiEthereumSendTransactionRpcResponseDataSerializer implements GeneratedSerializer {
    public static final WalletApiEthereumSendTransactionRpcResponseDataSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        WalletApiEthereumSendTransactionRpcResponseDataSerializer obj = new WalletApiEthereumSendTransactionRpcResponseDataSerializer();
        instance = obj;
        // The count of 3 must equal the number of elements added below, in the same order as the
        // fields are encoded.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.wallet.walletApi.rpc.ethereum.WalletApiEthereumSendTransactionRpcResponseData", obj, 3);
        // Serial names differ from field names: transactionId travels as transaction_id. All three
        // elements are added with optional false, so each one is required.
        pluginGeneratedSerialDescriptor.addElement("transaction_id", false);
        pluginGeneratedSerialDescriptor.addElement("hash", false);
        pluginGeneratedSerialDescriptor.addElement("caip2", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Child serializers follow descriptor index order. Reordering one list without the other
        // would pair elements with the wrong serializer.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, Caip2Serializer.instance};
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        WalletApiEthereumSendTransactionRpcResponseData value = (WalletApiEthereumSendTransactionRpcResponseData) object;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Writes elements in index order 0, 1, 2, matching the descriptor.
        output.encodeStringElement(serialDesc, 0, value.transactionId);
        output.encodeStringElement(serialDesc, 1, value.hash);
        // caip2 is a nested value, so it is written through Caip2Serializer instead of as a
        // string.
        output.encodeSerializableElement(serialDesc, 2, Caip2Serializer.instance, value.caip2);
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type parameters, so the shared empty serializer array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        int seen1 = 0;
        String transactionId = null;
        String hash = null;
        Caip2 caip2 = null;
        boolean fieldsRead = true;
        while (fieldsRead) {
            // -1 (CompositeDecoder.DECODE_DONE) ends the loop; otherwise the index picks which
            // field to fill.
            int index = input.decodeElementIndex(serialDesc);
            if (index != -1) {
                // The nested checks map index 0 to transactionId, 1 to hash and 2 to caip2. Any
                // other index throws UnknownFieldException.
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        } else {
                            // Passes the caip2 decoded so far as the previous value, which is null
                            // on the first occurrence.
                            caip2 = (Caip2) input.decodeSerializableElement(serialDesc, 2, Caip2Serializer.instance, caip2);
                            // Bit values 1, 2 and 4 per index let the constructor require their
                            // sum, 7.
                            seen1 |= 4;
                        }
                    } else {
                        hash = input.decodeStringElement(serialDesc, 1);
                        seen1 |= 2;
                    }
                } else {
                    transactionId = input.decodeStringElement(serialDesc, 0);
                    seen1 |= 1;
                }
            } else {
                fieldsRead = false;
            }
        }
        // Finishes the structure before the data object is constructed.
        input.endStructure(serialDesc);
        // If only hash was present, seen1 is 2, and the constructor throws because transaction_id
        // and caip2 are missing.
        return new WalletApiEthereumSendTransactionRpcResponseData(seen1, transactionId, hash, caip2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
