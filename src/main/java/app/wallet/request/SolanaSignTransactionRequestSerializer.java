/*
 * Writes and reads the signTransaction request as a structure with the single element params. The
 * params value itself is handled by WalletApiSolanaSignTransactionRpcParamsSerializer. The static
 * block builds the shared instance and descriptor once. deserialize collects params and a seen
 * mask and passes both to the mask constructor, which rejects input lacking params. The descriptor
 * also carries an RpcMethodDiscriminator class annotation with argument 0.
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
import wallet.solana.rpc.WalletApiSolanaSignTransactionRpcParams;
import wallet.solana.rpc.WalletApiSolanaSignTransactionRpcParamsSerializer;

/**
 * Serializer for the "signTransaction" request with one required element "params".
 */
public final class SolanaSignTransactionRequestSerializer implements GeneratedSerializer {
    public static final SolanaSignTransactionRequestSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        SolanaSignTransactionRequestSerializer requestSerializer = new SolanaSignTransactionRequestSerializer();
        instance = requestSerializer;
        // "signTransaction" is the "method" value that selects this class, as for its reply.
        PluginGeneratedSerialDescriptor structList = new PluginGeneratedSerialDescriptor("signTransaction", requestSerializer, 1);
        // false makes params required, so input without it fails in the constructor, and serialize
        // always writes it.
        structList.addElement("params", false);
        structList.pushClassAnnotation(new RpcMethodDiscriminator(0));
        descriptor = structList;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The array order follows the element indexes, so index 0 is params.
        return new KSerializer[]{WalletApiSolanaSignTransactionRpcParamsSerializer.instance};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);

        WalletApiSolanaSignTransactionRpcParams params = null;
        int mask = 0;
        boolean decoding = true;

        while (decoding) {
            // -1 is CompositeDecoder.DECODE_DONE, returned once the structure has no more
            // elements.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // The earlier params is passed as the previous value; bit 1 of the mask records
                // that params was seen, and the constructor checks it.
                params = (WalletApiSolanaSignTransactionRpcParams) beginStructure.decodeSerializableElement(descriptor2, 0, WalletApiSolanaSignTransactionRpcParamsSerializer.instance, params);
                mask |= 1;
            } else {
                // Any index other than 0 or DECODE_DONE stops decoding with UnknownFieldException.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // Reached only when the loop ends normally, so a failing element leaves the structure
        // unclosed.
        beginStructure.endStructure(descriptor2);
        // The mask, not a null check on params, decides whether a missing params is reported.
        return new SolanaSignTransactionRequest(mask, params);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SolanaSignTransactionRequest rpcRequest = (SolanaSignTransactionRequest) value;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // params is written as the object holds it and goes straight to the params serializer.
        beginStructure.encodeSerializableElement(descriptor2, 0, WalletApiSolanaSignTransactionRpcParamsSerializer.instance, rpcRequest.params);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The request type has no type parameters, so no serializers are needed for them.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
