/*
 * Converts EthereumPersonalSign to and from a struct named "personal_sign" holding one required
 * element, "params". The static block makes the one instance and its descriptor. deserialize reads
 * elements in whatever order the decoder reports them, marks each in a bit mask and leaves the
 * required-field check to the request's mask constructor. serialize writes the params through the
 * RPC-params serializer. Element indices, descriptor order and mask bits must stay in step.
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
import wallet.ethereum.rpc.WalletApiEthereumPersonalSignRpcParams;
import wallet.ethereum.rpc.WalletApiEthereumPersonalSignRpcParamsSerializer;

public final class EthereumPersonalSignParamsSerializer implements GeneratedSerializer {

    public static final EthereumPersonalSignParamsSerializer instance;

    private static final SerialDescriptor descriptor;

    static {
        EthereumPersonalSignParamsSerializer ethereumPersonalSignSerializer = new EthereumPersonalSignParamsSerializer();
        instance = ethereumPersonalSignSerializer;
        PluginGeneratedSerialDescriptor structList = new PluginGeneratedSerialDescriptor("personal_sign", ethereumPersonalSignSerializer, 1);
        // Marked not optional, so a decode that never sees "params" leaves bit 0 clear and the
        // constructor throws.
        structList.addElement("params", false);
        // Variant 0 gives the discriminator key "method" to JSON, which reads it from the class
        // annotations.
        structList.pushClassAnnotation(new RpcMethodDiscriminator(0));
        descriptor = structList;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{WalletApiEthereumPersonalSignRpcParamsSerializer.instance};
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
        WalletApiEthereumPersonalSignRpcParams walletApiEthereumPersonalSignRpcParams = null;
        int mask = 0;

        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 is CompositeDecoder.DECODE_DONE, the end of the struct.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // If "params" repeats, the earlier value is passed as previousValue and bit 0 just
                // stays set.
                walletApiEthereumPersonalSignRpcParams = (WalletApiEthereumPersonalSignRpcParams) beginStructure.decodeSerializableElement(descriptor2, 0, WalletApiEthereumPersonalSignRpcParamsSerializer.instance, walletApiEthereumPersonalSignRpcParams);
                mask |= 1;
            } else {
                // Only index 0 exists, so any other index fails the decode instead of being
                // skipped.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // Must pair with beginStructure; the mask check runs afterwards, in the constructor.
        beginStructure.endStructure(descriptor2);
        return new EthereumPersonalSign(mask, walletApiEthereumPersonalSignRpcParams);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EthereumPersonalSign rpcRequest = (EthereumPersonalSign) value;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        EthereumPersonalSignCompanion companion = EthereumPersonalSign.Companion;
        beginStructure.encodeSerializableElement(descriptor2, 0, WalletApiEthereumPersonalSignRpcParamsSerializer.instance, rpcRequest.ethereumParams);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
