/*
 * Converts ConnectWalletResponse to and from a two-element structure: the string id (requestId) at
 * index 0, and the data payload at index 1, nested through ConnectWalletResponseDataSerializer.
 * The singleton and its static descriptor are set up once, when the class loads. deserialize
 * accepts the elements in whatever order the decoder yields them and ORs one bit per element into
 * a mask. The ConnectWalletResponse constructor then checks that both elements were present.
 */
package wallet.webview;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.wallet.request.RpcMethodDiscriminator;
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
import kotlinx.serialization.internal.StringSerializer;

public final class ConnectWalletResponseSerializer implements GeneratedSerializer {
    public static final ConnectWalletResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ConnectWalletResponseSerializer connectWalletResponseSerializer = new ConnectWalletResponseSerializer();
        INSTANCE = connectWalletResponseSerializer;
        // The order of the addElement calls fixes the indices used below: id is 0 and data is 1.
        // Reordering these calls means changing every index in serialize and deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("privy:wallets:connect", connectWalletResponseSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new RpcMethodDiscriminator(2));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Lines up with the descriptor's elements by position: entry 0 serves id and entry 1
        // serves data.
        return new KSerializer[]{StringSerializer.INSTANCE, ConnectWalletResponseDataSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ConnectWalletResponse connectWalletResponse = (ConnectWalletResponse) obj;
        Intrinsics.checkNotNullParameter(connectWalletResponse, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, connectWalletResponse.requestId);
        // The payload is written as its own nested structure through its serializer, not flattened
        // into this one.
        beginStructure.encodeSerializableElement(serialDescriptor, 1, ConnectWalletResponseDataSerializer.INSTANCE, connectWalletResponse.data);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        String str = null;
        ConnectWalletResponseData connectWalletResponseData = null;
        int i = 0;
        boolean z = true;
        while (z) {
            // Returns -1 once the structure is exhausted, which ends the loop. Any index above 1
            // throws UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.decodeStringElement(descriptor, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                // The payload decoded so far is passed as the old value; it is null the first
                // time. This lets the decoder merge a repeated data element.
                connectWalletResponseData = (ConnectWalletResponseData) beginStructure.decodeSerializableElement(descriptor, 1, ConnectWalletResponseDataSerializer.INSTANCE, connectWalletResponseData);
                i |= 2;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor);
        // The mask reaches 3 only when both elements were read; otherwise the constructor throws.
        return new ConnectWalletResponse(i, str, connectWalletResponseData);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
