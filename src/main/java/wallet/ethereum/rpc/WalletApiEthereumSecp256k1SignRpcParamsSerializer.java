/*
 * Converts the secp256k1 signing params to and from a structure with a single string slot. The
 * static block builds one shared instance and a descriptor that refers back to it, and serialize,
 * deserialize and getDescriptor all work against that descriptor. Decoding loops over element
 * indices until the decoder reports the end. Each element it reads is recorded in a bitmask, which
 * goes to the params constructor together with the decoded hash.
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

/**
 * Serializer for the secp256k1 signing params, which have one required string element, "hash", at
 * index 0.
 */
public final class WalletApiEthereumSecp256k1SignRpcParamsSerializer implements GeneratedSerializer {
    public static final WalletApiEthereumSecp256k1SignRpcParamsSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        // The instance is created and stored before the descriptor, because the descriptor
        // constructor takes it as its owning serializer.
        WalletApiEthereumSecp256k1SignRpcParamsSerializer obj = new WalletApiEthereumSecp256k1SignRpcParamsSerializer();
        instance = obj;
        // The final argument, 1, is the element count; adding a field means raising it and adding
        // another addElement in index order.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("wallet.ethereum.rpc.WalletApiEthereumSecp256k1SignRpcParams", obj, 1);
        // Passing false marks "hash" as not optional, so a missing key ends in a
        // missing-field error.
        pluginGeneratedSerialDescriptor.addElement("hash", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must follow the element indices: slot 0 is "hash".
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WalletApiEthereumSecp256k1SignRpcParams value = (WalletApiEthereumSecp256k1SignRpcParams) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Writes hash at index 0, which must match the slot registered with addElement and the
        // order in childSerializers.
        output.encodeStringElement(serialDesc, 0, value.hash);
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The params type has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        // Bitmask of the elements read so far. Bit 0 stands for "hash".
        int seen1 = 0;
        String hash = null;
        boolean fieldsRead = true;
        while (fieldsRead) {
            // -1 is the decoder's end-of-structure signal; any index other than 0 is rejected with
            // UnknownFieldException.
            int index = input.decodeElementIndex(serialDesc);
            if (index != -1) {
                switch (index) {
                    case 0:
                        hash = input.decodeStringElement(serialDesc, 0);
                        // Example: input carrying hash leaves seen1 at 1, while input without it
                        // leaves seen1 at 0 and hash null.
                        seen1 |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            } else {
                fieldsRead = false;
            }
        }
        input.endStructure(serialDesc);
        // Passes hash first and the bitmask second; the Solana params types take the two in the
        // opposite order.
        return new WalletApiEthereumSecp256k1SignRpcParams(hash, seen1);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
