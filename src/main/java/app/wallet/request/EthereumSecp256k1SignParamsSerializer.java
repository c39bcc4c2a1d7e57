/*
 * Converts EthereumSecp256k1Sign to and from a struct named "secp256k1_sign" with one required
 * element, "params". One instance and its descriptor are made in the static block. deserialize
 * accepts the element whenever the decoder reports it and records it in a bit mask, and the
 * request's mask constructor rejects input that lacks it. serialize writes the params through the
 * RPC-params serializer. The descriptor's element order, the indices used here and the mask bits
 * must agree.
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
import wallet.ethereum.rpc.WalletApiEthereumSecp256k1SignRpcParams;
import wallet.ethereum.rpc.WalletApiEthereumSecp256k1SignRpcParamsSerializer;

public final class EthereumSecp256k1SignParamsSerializer implements GeneratedSerializer {

    public static final EthereumSecp256k1SignParamsSerializer instance;

    private static final SerialDescriptor descriptor;

    static {
        EthereumSecp256k1SignParamsSerializer ethereumSecp256k1SignSerializer = new EthereumSecp256k1SignParamsSerializer();
        instance = ethereumSecp256k1SignSerializer;
        PluginGeneratedSerialDescriptor structList = new PluginGeneratedSerialDescriptor("secp256k1_sign", ethereumSecp256k1SignSerializer, 1);
        // Not optional: a decode that never meets "params" leaves bit 0 clear, so the constructor
        // throws.
        structList.addElement("params", false);
        // Variant 0 supplies "method" as the JSON class discriminator key.
        structList.pushClassAnnotation(new RpcMethodDiscriminator(0));
        descriptor = structList;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{WalletApiEthereumSecp256k1SignRpcParamsSerializer.instance};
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
        WalletApiEthereumSecp256k1SignRpcParams walletApiEthereumSecp256k1SignRpcParams = null;
        int mask = 0;

        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 is CompositeDecoder.DECODE_DONE, reported when no elements remain.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // A repeated "params" is decoded with the earlier value as previousValue; bit 0
                // stays set.
                walletApiEthereumSecp256k1SignRpcParams = (WalletApiEthereumSecp256k1SignRpcParams) beginStructure.decodeSerializableElement(descriptor2, 0, WalletApiEthereumSecp256k1SignRpcParamsSerializer.instance, walletApiEthereumSecp256k1SignRpcParams);
                mask |= 1;
            } else {
                // Any index other than 0 is an error here, not skipped.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // Pairs with beginStructure; the required-field check happens only afterwards, in the
        // constructor.
        beginStructure.endStructure(descriptor2);
        return new EthereumSecp256k1Sign(mask, walletApiEthereumSecp256k1SignRpcParams);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EthereumSecp256k1Sign rpcRequest = (EthereumSecp256k1Sign) value;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        EthereumSecp256k1SignCompanion companion = EthereumSecp256k1Sign.Companion;
        // Element 0 is written on every call, taken from the request's ethereumParams.
        beginStructure.encodeSerializableElement(descriptor2, 0, WalletApiEthereumSecp256k1SignRpcParamsSerializer.instance, rpcRequest.ethereumParams);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
