/*
 * Converts SolanaSignAndSendTransaction to and from a struct named "signAndSendTransaction" with
 * two required elements, "params" at index 0 and "caip2" at index 1. The single instance and its
 * descriptor come from the static block. deserialize takes the elements in any order, decoding
 * params with its RPC-params serializer and caip2 as a plain string, and sets bit 0 or bit 1 of a
 * mask for each. The request's mask constructor throws unless both bits are set, and serialize
 * writes params and then caip2. Indices, descriptor order, child serializer order and mask bits
 * must all agree.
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
import kotlinx.serialization.internal.StringSerializer;
import wallet.solana.rpc.WalletApiSolanaSignAndSendTransactionRpcParams;
import wallet.solana.rpc.WalletApiSolanaSignAndSendTransactionRpcParamsSerializer;

public final class SolanaSignAndSendTransactionParamsSerializer implements GeneratedSerializer {

    public static final SolanaSignAndSendTransactionParamsSerializer instance;

    private static final SerialDescriptor descriptor;

    static {
        SolanaSignAndSendTransactionParamsSerializer solanaSignAndSendTransactionSerializer = new SolanaSignAndSendTransactionParamsSerializer();
        instance = solanaSignAndSendTransactionSerializer;
        PluginGeneratedSerialDescriptor structList = new PluginGeneratedSerialDescriptor("signAndSendTransaction", solanaSignAndSendTransactionSerializer, 2);
        // The order of addElement calls fixes the indices: "params" is 0, "caip2" is 1.
        structList.addElement("params", false);
        // Both are not optional, so a complete decode ends with mask 3.
        structList.addElement("caip2", false);
        // Variant 0 gives "method" as the JSON class discriminator key.
        structList.pushClassAnnotation(new RpcMethodDiscriminator(0));
        descriptor = structList;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // StringSerializer here matches the plain string reads and writes used for caip2 below.
        return new KSerializer[]{WalletApiSolanaSignAndSendTransactionRpcParamsSerializer.instance, StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);

        WalletApiSolanaSignAndSendTransactionRpcParams walletApiSolanaSignAndSendTransactionRpcParams = null;
        String caip2 = null;
        int mask = 0;
        boolean decoding = true;

        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 is CompositeDecoder.DECODE_DONE: no elements remain.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // A repeated "params" is decoded again with the earlier value as previousValue.
                walletApiSolanaSignAndSendTransactionRpcParams = (WalletApiSolanaSignAndSendTransactionRpcParams) beginStructure.decodeSerializableElement(descriptor2, 0, WalletApiSolanaSignAndSendTransactionRpcParamsSerializer.instance, walletApiSolanaSignAndSendTransactionRpcParams);
                mask |= 1;
            } else if (decodeElementIndex == 1) {
                caip2 = beginStructure.decodeStringElement(descriptor2, 1);
                // Example: input with only "caip2" ends with mask 2, and the constructor then
                // throws for "params".
                mask |= 2;
            } else {
                // Indices past 1 fail the decode instead of being skipped.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        return new SolanaSignAndSendTransaction(mask, walletApiSolanaSignAndSendTransactionRpcParams, caip2);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SolanaSignAndSendTransaction rpcRequest = (SolanaSignAndSendTransaction) value;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        SolanaSignAndSendTransactionCompanion companion = SolanaSignAndSendTransaction.Companion;
        beginStructure.encodeSerializableElement(descriptor2, 0, WalletApiSolanaSignAndSendTransactionRpcParamsSerializer.instance, rpcRequest.solanaParams);
        // caip2 is written as a bare string, mirroring decodeStringElement on input.
        beginStructure.encodeStringElement(descriptor2, 1, rpcRequest.caip2);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
