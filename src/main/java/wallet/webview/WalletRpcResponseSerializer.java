/*
 * Encodes and decodes WalletRpcResponse2 for one payload type, given the payload serializer at
 * construction. Each instance builds its own descriptor, named by the Rpc event string, with
 * required elements id and data and an RpcMethodDiscriminator annotation. The payload serializer
 * is wrapped by WalletRpcResponseData's companion to handle element 1. deserialize collects both
 * elements and a two-bit presence mask that the response constructor checks.
 */
package wallet.webview;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import app.wallet.request.RpcMethodDiscriminator;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for the RPC success reply {id, data}, generic over the response payload type.
 */
public final class WalletRpcResponseSerializer implements GeneratedSerializer {
    /**
     * One descriptor per instance, because the data element depends on this instance's payload
     * serializer.
     */
    private final SerialDescriptor descriptor;
    public final KSerializer responseSerializer;

    public WalletRpcResponseSerializer(KSerializer kSerializer) {
        // this is passed as the serializer that owns the descriptor, so the element details belong
        // to this instance.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(PrivyIFrameEvent.Rpc.event, this, 2);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        // Adds the annotation to the class-level annotations of this instance's descriptor.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new RpcMethodDiscriminator(2));
        this.descriptor = pluginGeneratedSerialDescriptor;
        // The payload serializer given to the companion; it is used to build the data element's
        // serializer.
        this.responseSerializer = kSerializer;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entry 1 wraps the payload serializer, so the data element's serializer follows the type
        // argument.
        return new KSerializer[]{StringSerializer.INSTANCE, WalletRpcResponseData.Companion.serializer(this.responseSerializer)};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WalletRpcResponse2 walletRpcResponse2 = (WalletRpcResponse2) obj;
        Intrinsics.checkNotNullParameter(walletRpcResponse2, "value");
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, walletRpcResponse2.requestId);
        // Builds the data serializer from responseSerializer again at each call; it is the same
        // wrapper that deserialize uses.
        beginStructure.encodeSerializableElement(serialDescriptor, 1, WalletRpcResponseData.Companion.serializer(this.responseSerializer), walletRpcResponse2.data);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Returns the one type argument's serializer, unlike the non-generic reply serializers,
        // which return an empty array.
        return new KSerializer[]{this.responseSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String str = null;
        WalletRpcResponseData walletRpcResponse = null;
        // Bit 0 stands for id and bit 1 for data; the constructor requires both bits.
        int i = 0;
        boolean z = true;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                // The previously decoded data, null the first time, is passed in as the old value.
                walletRpcResponse = (WalletRpcResponseData) beginStructure.decodeSerializableElement(serialDescriptor, 1, WalletRpcResponseData.Companion.serializer(this.responseSerializer), walletRpcResponse);
                i |= 2;
            } else {
                // Only indices 0 and 1 exist in the descriptor, so any other index is rejected.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Example: a reply with id and data gives i = 3 and a response; data alone gives 2, and
        // the constructor throws for id.
        return new WalletRpcResponse2<>(i, str, walletRpcResponse);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }
}
