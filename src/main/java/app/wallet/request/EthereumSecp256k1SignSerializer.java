/*
 * Encodes and decodes EthereumSecp256k1SignRequest as a structure with one required element,
 * "data", and hands that element to WalletApiEthereumSecp256k1SignRpcResponseSerializer.instance.
 * The static descriptor is shared by serialize, by deserialize and by the request's constructor,
 * which reports a missing field against it. deserialize gathers data and a seen bitmask and leaves
 * the missing-field check to the constructor.
 */
package app.wallet.request;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import wallet.ethereum.rpc.WalletApiEthereumSecp256k1SignRpcResponse;

import wallet.ethereum.rpc.WalletApiEthereumSecp256k1SignRpcResponseSerializer;

/**
 * Generated serializer for [EthereumSecp256k1SignRequest] with the single element "data".
 */
public final class EthereumSecp256k1SignSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is initialised before the static block below, so the descriptor is built with a
     * non-null serializer reference.
     */
    public static final EthereumSecp256k1SignSerializer INSTANCE = new EthereumSecp256k1SignSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name is "secp256k1_sign" and the element count is 1, which must agree with
        // the single addElement call and the one-entry childSerializers array.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("secp256k1_sign", INSTANCE, 1);
        // false marks the element as not optional.
        generatedDescriptor.addElement("data", false);
        // RpcMethodDiscriminator(1) becomes a class annotation and can be read from the
        // descriptor's annotations.
        generatedDescriptor.pushClassAnnotation(new RpcMethodDiscriminator(1));
        descriptor = generatedDescriptor;
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{WalletApiEthereumSecp256k1SignRpcResponseSerializer.instance};
    }
    
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
    
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = EthereumSecp256k1SignSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        WalletApiEthereumSecp256k1SignRpcResponse data = null;
        int decoding = 1;
        int seen = 0;
        while (decoding != 0) {
            // Index 0 is the only element; any index other than 0 or the end marker throws
            // UnknownFieldException.
            int index = composite.decodeElementIndex(descriptor);
            // -1 marks the end of the structure
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The earlier value is passed in as previousValue. If "data" appears twice, the
                // second decode replaces the first.
                data = (WalletApiEthereumSecp256k1SignRpcResponse) composite.decodeSerializableElement(descriptor, 0, WalletApiEthereumSecp256k1SignRpcResponseSerializer.instance, data);
                seen = 1;
                continue;
            }
            decoding = 0;
        }
        composite.endStructure(descriptor);
        // With no "data" element, as in an empty JSON object, the loop ends at once, seen stays 0
        // and the constructor throws a missing-field exception.
        return new EthereumSecp256k1SignRequest(seen, data);
    }
    
    @Override
    public final void serialize(Encoder encoder, Object value) {
        EthereumSecp256k1SignRequest request = (EthereumSecp256k1SignRequest) value;
        // A null value fails here, before beginStructure is called.
        Intrinsics.checkNotNullParameter(request, "value");
        SerialDescriptor descriptor = EthereumSecp256k1SignSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        EthereumSecp256k1SignSerializerFactory companion = EthereumSecp256k1SignRequest.Companion;
        composite.encodeSerializableElement(descriptor, 0, WalletApiEthereumSecp256k1SignRpcResponseSerializer.instance, request.data);
        composite.endStructure(descriptor);
    }
}
