/*
 * Reads and writes WalletApiEthereumSignTransactionRpcResponseData as a structure with one string
 * element, signed_transaction. A single instance and descriptor are built in the static block and
 * reused for every call. serialize writes that string at index 0. deserialize loops until the
 * decoder is done, records the element in a bit mask, and defers the presence check to the data
 * class constructor.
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

public final class WalletApiEthereumSignTransactionRpcResponseDataSerializer implements GeneratedSerializer {
    public static final WalletApiEthereumSignTransactionRpcResponseDataSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        WalletApiEthereumSignTransactionRpcResponseDataSerializer obj = new WalletApiEthereumSignTransactionRpcResponseDataSerializer();
        instance = obj;
        // Declares one element, so index 0 is the only valid element index.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.wallet.walletApi.rpc.ethereum.WalletApiEthereumSignTransactionRpcResponseData", obj, 1);
        // The serial name signed_transaction differs from the field signedTransaction. optional
        // false makes it required.
        pluginGeneratedSerialDescriptor.addElement("signed_transaction", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Element 0 is a string, so the built-in string serializer is the only child.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WalletApiEthereumSignTransactionRpcResponseData value = (WalletApiEthereumSignTransactionRpcResponseData) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // The field is written as element 0 under its serial name, signed_transaction.
        output.encodeStringElement(serialDesc, 0, value.signedTransaction);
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
        String signedTransaction = null;
        boolean fieldsRead = true;
        while (fieldsRead) {
            // -1 (CompositeDecoder.DECODE_DONE) ends decoding; other values name the next element.
            int index = input.decodeElementIndex(serialDesc);
            if (index != -1) {
                switch (index) {
                    case 0:
                        signedTransaction = input.decodeStringElement(serialDesc, 0);
                        // Marks signed_transaction as seen; a repeated key overwrites the earlier
                        // string.
                        seen1 |= 1;
                        break;
                    default:
                        // Any index other than 0 is outside the descriptor and raises
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            } else {
                fieldsRead = false;
            }
        }
        // The structure is ended before the data object is created.
        input.endStructure(serialDesc);
        // If signed_transaction never appeared, seen1 is 0 and the constructor throws.
        return new WalletApiEthereumSignTransactionRpcResponseData(signedTransaction, seen1);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
