/*
 * Converts EthereumSendTransaction to and from a struct named "eth_sendTransaction" with two
 * required elements, "params" at index 0 and "caip2" at index 1. One instance and its descriptor
 * are built in the static block. deserialize accepts the elements in any order and sets bit 0 or
 * bit 1 of a mask as each is read; the request's mask constructor then throws unless both bits are
 * set. serialize writes params and then caip2 with their own serializers. Indices, descriptor
 * order, child serializer order and mask bits must all line up.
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
import wallet.ethereum.rpc.Caip2;
import wallet.ethereum.rpc.Caip2Serializer;
import wallet.ethereum.rpc.WalletApiEthereumSendTransactionRpcParams;
import wallet.ethereum.rpc.WalletApiEthereumSendTransactionRpcParamsSerializer;

public final class EthereumSendTransactionParamsSerializer implements GeneratedSerializer {

    public static final EthereumSendTransactionParamsSerializer instance;

    private static final SerialDescriptor descriptor;

    static {
        EthereumSendTransactionParamsSerializer ethereumSendTransactionSerializer = new EthereumSendTransactionParamsSerializer();
        instance = ethereumSendTransactionSerializer;
        PluginGeneratedSerialDescriptor structList = new PluginGeneratedSerialDescriptor("eth_sendTransaction", ethereumSendTransactionSerializer, 2);
        // The order of addElement calls fixes the indices: "params" is 0 and "caip2" is 1.
        structList.addElement("params", false);
        // Both are not optional, so a full decode must end with mask 3.
        structList.addElement("caip2", false);
        // Variant 0 gives "method" as the JSON class discriminator key.
        structList.pushClassAnnotation(new RpcMethodDiscriminator(0));
        descriptor = structList;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Listed in element-index order, matching the descriptor.
        return new KSerializer[]{WalletApiEthereumSendTransactionRpcParamsSerializer.instance, Caip2Serializer.instance};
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
        WalletApiEthereumSendTransactionRpcParams walletApiEthereumSendTransactionRpcParams = null;
        Caip2 caip2 = null;
        int mask = 0;

        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 is CompositeDecoder.DECODE_DONE: no elements remain.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // A repeated element is decoded again with its earlier value passed as
                // previousValue.
                walletApiEthereumSendTransactionRpcParams = (WalletApiEthereumSendTransactionRpcParams) beginStructure.decodeSerializableElement(descriptor2, 0, WalletApiEthereumSendTransactionRpcParamsSerializer.instance, walletApiEthereumSendTransactionRpcParams);
                mask |= 1;
            } else if (decodeElementIndex == 1) {
                caip2 = (Caip2) beginStructure.decodeSerializableElement(descriptor2, 1, Caip2Serializer.instance, caip2);
                // Example: input with only "caip2" ends with mask 2, and the constructor then
                // throws for "params".
                mask |= 2;
            } else {
                // Indices past 1 fail the decode instead of being skipped.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // Must pair with beginStructure before the request is constructed.
        beginStructure.endStructure(descriptor2);
        return new EthereumSendTransaction(mask, walletApiEthereumSendTransactionRpcParams, caip2);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EthereumSendTransaction rpcRequest = (EthereumSendTransaction) value;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        EthereumSendTransactionCompanion companion = EthereumSendTransaction.Companion;
        beginStructure.encodeSerializableElement(descriptor2, 0, WalletApiEthereumSendTransactionRpcParamsSerializer.instance, rpcRequest.ethereumParams);
        beginStructure.encodeSerializableElement(descriptor2, 1, Caip2Serializer.instance, rpcRequest.caip2);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
