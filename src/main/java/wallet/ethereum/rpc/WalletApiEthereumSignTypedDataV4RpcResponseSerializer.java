/*
 * Translates WalletApiEthereumSignTypedDataV4RpcResponse to and from a structure with a single
 * required string element, signature. The static block makes one instance and descriptor, which
 * every call reuses. serialize writes the string at index 0. deserialize loops until the decoder
 * signals the end, flags bit 0 when signature is read, and lets the response constructor throw if
 * it never was.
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

public final class WalletApiEthereumSignTypedDataV4RpcResponseSerializer implements GeneratedSerializer {
    public static final WalletApiEthereumSignTypedDataV4RpcResponseSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        WalletApiEthereumSignTypedDataV4RpcResponseSerializer obj = new WalletApiEthereumSignTypedDataV4RpcResponseSerializer();
        instance = obj;
        // The element count of 1 here must match the single addElement call that follows.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.wallet.walletApi.rpc.ethereum.WalletApiEthereumSignTypedDataV4RpcResponse", obj, 1);
        // optional false makes signature a required element.
        pluginGeneratedSerialDescriptor.addElement("signature", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The single element is a string, so StringSerializer.INSTANCE is the only child.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WalletApiEthereumSignTypedDataV4RpcResponse value = (WalletApiEthereumSignTypedDataV4RpcResponse) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Writes signature as element 0 inside the structure.
        output.encodeStringElement(serialDesc, 0, value.signature);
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
        String signature = null;
        boolean fieldsRead = true;
        while (fieldsRead) {
            // -1 (CompositeDecoder.DECODE_DONE) marks the end of the structure and stops the loop.
            int index = input.decodeElementIndex(serialDesc);
            if (index != -1) {
                switch (index) {
                    case 0:
                        signature = input.decodeStringElement(serialDesc, 0);
                        // Sets bit 0 for the constructor's check; a duplicate key replaces the
                        // earlier value.
                        seen1 |= 1;
                        break;
                    default:
                        // Indexes other than 0 are not declared and fail with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            } else {
                fieldsRead = false;
            }
        }
        // The structure is finished before the response is constructed.
        input.endStructure(serialDesc);
        // No signature element leaves seen1 at 0, and the constructor throws the missing-field
        // exception.
        return new WalletApiEthereumSignTypedDataV4RpcResponse(signature, seen1);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
