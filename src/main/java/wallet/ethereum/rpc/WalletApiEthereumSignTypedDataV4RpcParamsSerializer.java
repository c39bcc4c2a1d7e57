/*
 * Encodes WalletApiEthereumSignTypedDataV4RpcParams as a structure with one nested element,
 * typed_data, and decodes it back. The static block sets up the single shared instance and its
 * descriptor. serialize passes typedData to TypedDataSerializer inside the structure. deserialize
 * walks the element indexes, sets bit 0 when typed_data is read, and relies on the params
 * constructor to reject a missing element.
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

public final class WalletApiEthereumSignTypedDataV4RpcParamsSerializer implements GeneratedSerializer {
    public static final WalletApiEthereumSignTypedDataV4RpcParamsSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        WalletApiEthereumSignTypedDataV4RpcParamsSerializer obj = new WalletApiEthereumSignTypedDataV4RpcParamsSerializer();
        instance = obj;
        // One element is declared, so index 0 always means typed_data.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.wallet.walletApi.rpc.ethereum.WalletApiEthereumSignTypedDataV4RpcParams", obj, 1);
        // The serial name typed_data differs from the field typedData, and the element is
        // required.
        pluginGeneratedSerialDescriptor.addElement("typed_data", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Element 0 is structured TypedData, so TypedDataSerializer is the child serializer.
        return new KSerializer[]{TypedDataSerializer.instance};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WalletApiEthereumSignTypedDataV4RpcParams value = (WalletApiEthereumSignTypedDataV4RpcParams) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // typedData is written as a nested value through TypedDataSerializer.
        output.encodeSerializableElement(serialDesc, 0, TypedDataSerializer.instance, value.typedData);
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
        TypedData typedData = null;
        boolean fieldsRead = true;
        while (fieldsRead) {
            // Returns -1 (CompositeDecoder.DECODE_DONE) when the structure is exhausted, ending
            // the loop.
            int index = input.decodeElementIndex(serialDesc);
            if (index != -1) {
                switch (index) {
                    case 0:
                        // Supplies the previously decoded typedData, null at first, as the
                        // previous value so a repeated element can be merged by the format.
                        typedData = (TypedData) input.decodeSerializableElement(serialDesc, 0, TypedDataSerializer.instance, typedData);
                        seen1 |= 1;
                        break;
                    default:
                        // Only index 0 exists, so any other index fails with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            } else {
                fieldsRead = false;
            }
        }
        // Closes the structure before the params object is built.
        input.endStructure(serialDesc);
        // With typed_data absent, seen1 is 0 and the constructor throws.
        return new WalletApiEthereumSignTypedDataV4RpcParams(seen1, typedData);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
