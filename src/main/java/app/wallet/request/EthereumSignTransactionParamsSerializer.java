/*
 * Converts EthereumSignTransaction to and from a struct named "eth_signTransaction" whose one
 * required element is "params". The static block creates the single instance and its descriptor.
 * deserialize reads elements as the decoder reports them, sets bit 0 of a mask when "params"
 * arrives and leaves the missing-field check to the request's mask constructor. serialize writes
 * the params through the RPC-params serializer. The descriptor's element list, the indices used in
 * both directions and the mask bit must stay in step.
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
import wallet.ethereum.rpc.WalletApiEthereumSignTransactionRpcParams;
import wallet.ethereum.rpc.WalletApiEthereumSignTransactionRpcParamsSerializer;

public final class EthereumSignTransactionParamsSerializer implements GeneratedSerializer {

    public static final EthereumSignTransactionParamsSerializer instance;

    private static final SerialDescriptor descriptor;

    static {
        EthereumSignTransactionParamsSerializer ethereumSignTransactionSerializer = new EthereumSignTransactionParamsSerializer();
        instance = ethereumSignTransactionSerializer;
        PluginGeneratedSerialDescriptor structList = new PluginGeneratedSerialDescriptor("eth_signTransaction", ethereumSignTransactionSerializer, 1);
        // Not optional: if "params" never appears, bit 0 stays clear and the constructor throws.
        structList.addElement("params", false);
        // Variant 0 gives "method" as the JSON class discriminator key.
        structList.pushClassAnnotation(new RpcMethodDiscriminator(0));
        descriptor = structList;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{WalletApiEthereumSignTransactionRpcParamsSerializer.instance};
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
        WalletApiEthereumSignTransactionRpcParams walletApiEthereumSignTransactionRpcParams = null;
        int mask = 0;

        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 is CompositeDecoder.DECODE_DONE, meaning no more elements.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // If "params" appears twice, the second decode receives the first value as
                // previousValue.
                walletApiEthereumSignTransactionRpcParams = (WalletApiEthereumSignTransactionRpcParams) beginStructure.decodeSerializableElement(descriptor2, 0, WalletApiEthereumSignTransactionRpcParamsSerializer.instance, walletApiEthereumSignTransactionRpcParams);
                mask |= 1;
            } else {
                // Index 0 is the only element, so any other index fails the decode.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // Pairs with beginStructure; the request and its mask check come only after the struct is
        // closed.
        beginStructure.endStructure(descriptor2);
        return new EthereumSignTransaction(mask, walletApiEthereumSignTransactionRpcParams);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EthereumSignTransaction rpcRequest = (EthereumSignTransaction) value;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        EthereumSignTransactionCompanion companion = EthereumSignTransaction.Companion;
        // Element 0 is written on every call, taken from the request's ethereumParams.
        beginStructure.encodeSerializableElement(descriptor2, 0, WalletApiEthereumSignTransactionRpcParamsSerializer.instance, rpcRequest.ethereumParams);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
