/*
 * Reads a struct element by element into a SolanaSignTransaction and writes it back, using the
 * Solana sign-transaction response serializer for the "data" element. The static block makes the
 * one instance and its descriptor, whose serial name is "signTransaction". deserialize sets bit 0
 * of a mask when "data" arrives, and the reply's mask constructor throws if it never did;
 * serialize writes the field once per call.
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
import solana.SolanaSignTransactionRpcResponse;
import solana.SolanaSignTransactionRpcResponseSerializer;

/**
 * Serializer for the "signTransaction" reply: one required element "data", written and read as a
 * struct whose fields are addressed by index.
 */
public final class SolanaSignTransactionSerializer implements GeneratedSerializer {

    public static final SolanaSignTransactionSerializer instance;

    private static final SerialDescriptor descriptor;

    static {
        SolanaSignTransactionSerializer solanaSignTransactionSerializer = new SolanaSignTransactionSerializer();
        instance = solanaSignTransactionSerializer;
        PluginGeneratedSerialDescriptor structList = new PluginGeneratedSerialDescriptor("signTransaction", solanaSignTransactionSerializer, 1);
        // Not optional, so input lacking "data" leaves bit 0 clear and fails in the constructor.
        structList.addElement("data", false);
        // Variant 1 gives the key "method", the same key variant 0 gives the request serializers.
        structList.pushClassAnnotation(new RpcMethodDiscriminator(1));
        descriptor = structList;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // A single serializer, for element 0, matching the descriptor.
        return new KSerializer[]{SolanaSignTransactionRpcResponseSerializer.INSTANCE};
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
        SolanaSignTransactionRpcResponse walletApiSolanaSignTransactionRpcParams = null;
        int mask = 0;

        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 is CompositeDecoder.DECODE_DONE: no elements remain.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // A repeated "data" is decoded again with the earlier value passed as
                // previousValue.
                walletApiSolanaSignTransactionRpcParams = (SolanaSignTransactionRpcResponse) beginStructure.decodeSerializableElement(descriptor2, 0, SolanaSignTransactionRpcResponseSerializer.INSTANCE, walletApiSolanaSignTransactionRpcParams);
                mask |= 1;
            } else {
                // Only index 0 is known, so any other index fails the decode.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // Pairs with beginStructure; the missing-field check follows in the constructor.
        beginStructure.endStructure(descriptor2);
        return new SolanaSignTransaction(mask, walletApiSolanaSignTransactionRpcParams);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SolanaSignTransaction rpcRequest = (SolanaSignTransaction) value;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        SolanaSignTransactionCompanion companion = SolanaSignTransaction.Companion;
        // Always writes "data"; a null field is handed on to the data serializer as it is.
        beginStructure.encodeSerializableElement(descriptor2, 0, SolanaSignTransactionRpcResponseSerializer.INSTANCE, rpcRequest.data);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
