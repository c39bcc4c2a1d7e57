/*
 * Converts EthereumSignTypedDataV4 to and from a struct named "eth_signTypedData_v4" with one
 * required element, "params". The single instance and its descriptor come from the static block.
 * deserialize takes elements as the decoder reports them and marks "params" in bit 0 of a mask,
 * and the request's mask constructor rejects input without it. serialize writes the params through
 * the RPC-params serializer. The descriptor's elements, the indices used on both sides and the
 * mask bit must stay in step.
 */
package app.wallet.request;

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
import wallet.ethereum.rpc.WalletApiEthereumSignTypedDataV4RpcParams;
import wallet.ethereum.rpc.WalletApiEthereumSignTypedDataV4RpcParamsSerializer;

public final class EthereumSignTypedDataV4ParamsSerializer implements GeneratedSerializer {

    public static final EthereumSignTypedDataV4ParamsSerializer instance;

    private static final SerialDescriptor descriptor;

    static {
        EthereumSignTypedDataV4ParamsSerializer ethereumSignTypedDataV4Serializer = new EthereumSignTypedDataV4ParamsSerializer();
        instance = ethereumSignTypedDataV4Serializer;
        PluginGeneratedSerialDescriptor structList = new PluginGeneratedSerialDescriptor("eth_signTypedData_v4", ethereumSignTypedDataV4Serializer, 1);
        // Not optional: if "params" never appears, bit 0 stays clear and the constructor throws.
        structList.addElement("params", false);
        // Variant 0 gives "method" as the JSON class discriminator key.
        structList.pushClassAnnotation(new RpcMethodDiscriminator(0));
        descriptor = structList;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{WalletApiEthereumSignTypedDataV4RpcParamsSerializer.instance};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);

        boolean decoding = true;
        WalletApiEthereumSignTypedDataV4RpcParams walletApiEthereumSignTypedDataV4RpcParams = null;
        int mask = 0;

        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 is CompositeDecoder.DECODE_DONE, meaning no more elements.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // If "params" appears twice, the second decode receives the first value as
                // previousValue.
                walletApiEthereumSignTypedDataV4RpcParams = (WalletApiEthereumSignTypedDataV4RpcParams) beginStructure.decodeSerializableElement(descriptor2, 0, WalletApiEthereumSignTypedDataV4RpcParamsSerializer.instance, walletApiEthereumSignTypedDataV4RpcParams);
                mask |= 1;
            } else {
                // Index 0 is the only element, so any other index fails the decode.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // Pairs with beginStructure; the request and its mask check come only after the struct is
        // closed.
        beginStructure.endStructure(descriptor2);
        return new EthereumSignTypedDataV4(mask, walletApiEthereumSignTypedDataV4RpcParams);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EthereumSignTypedDataV4 rpcRequest = (EthereumSignTypedDataV4) value;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        EthereumSignTypedDataV4Companion companion = EthereumSignTypedDataV4.Companion;
        // Element 0 is written on every call, taken from the request's ethereumParams.
        beginStructure.encodeSerializableElement(descriptor2, 0, WalletApiEthereumSignTypedDataV4RpcParamsSerializer.instance, rpcRequest.ethereumParams);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
