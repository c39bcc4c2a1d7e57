/*
 * Converts WalletApiEthereumSecp256k1SignRpcResponse to and from any kotlinx.serialization format
 * as a structure with one string element, signature. The static block creates a single instance
 * and descriptor that every call shares. serialize writes element 0 between beginStructure and
 * endStructure. deserialize loops over element indexes, records in a bit mask what it read, and
 * hands the mask to the response's checking constructor.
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

public final class WalletApiEthereumSecp256k1SignRpcResponseSerializer implements GeneratedSerializer {
    public static final WalletApiEthereumSecp256k1SignRpcResponseSerializer instance;
    /**
     * Built once in the static block; both serialize and deserialize address elements by their
     * index in it.
     */
    private static final SerialDescriptor descriptor;

    static {
        WalletApiEthereumSecp256k1SignRpcResponseSerializer obj = new WalletApiEthereumSecp256k1SignRpcResponseSerializer();
        instance = obj;
        // The element count of 1 must match the number of addElement calls that follow. The serial
        // name given here identifies the structure to formats.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.wallet.walletApi.rpc.ethereum.WalletApiEthereumSecp256k1SignRpcResponse", obj, 1);
        // Added with optional false, so formats treat signature as required.
        pluginGeneratedSerialDescriptor.addElement("signature", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Element 0 is a plain string, so the built-in string serializer is its only child.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WalletApiEthereumSecp256k1SignRpcResponse value = (WalletApiEthereumSecp256k1SignRpcResponse) obj;
        SerialDescriptor serialDesc = descriptor;
        // Every element write must sit between beginStructure and the matching endStructure.
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeStringElement(serialDesc, 0, value.signature);
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The response has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        int seen1 = 0;
        String signature = null;
        boolean fieldsRead = true;
        while (fieldsRead) {
            // decodeElementIndex yields -1 (CompositeDecoder.DECODE_DONE) once no elements remain,
            // which ends the loop. Otherwise it yields the descriptor index of the next element.
            int index = input.decodeElementIndex(serialDesc);
            if (index != -1) {
                switch (index) {
                    case 0:
                        signature = input.decodeStringElement(serialDesc, 0);
                        // Records that signature arrived. If the key repeats, the later value
                        // overwrites the earlier one and the bit stays set.
                        seen1 |= 1;
                        break;
                    default:
                        // Any index other than 0 lies outside the descriptor and aborts decoding.
                        throw new UnknownFieldException(index);
                }
            } else {
                fieldsRead = false;
            }
        }
        // Closes the structure before the object is built, so the decoder finishes consuming its
        // input first.
        input.endStructure(serialDesc);
        // If signature never appeared, seen1 is still 0 and the constructor throws the
        // missing-field error.
        return new WalletApiEthereumSecp256k1SignRpcResponse(signature, seen1);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
