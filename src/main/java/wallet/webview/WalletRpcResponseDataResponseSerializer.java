/*
 * Serializes a WalletRpcResponse whose data type is supplied at construction, as a structure of a
 * method string and a data element. Each instance builds its own descriptor, because the data
 * serializer varies per use. serialize writes method and then data. deserialize gathers both
 * elements in any order with a presence mask, and builds the result through a constructor that
 * takes the mask, data and method in that order.
 */
package wallet.webview;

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

public final class WalletRpcResponseDataResponseSerializer implements GeneratedSerializer {
    /**
     * An instance field rather than static, since each instance pairs the same element layout with
     * a different dataSerializer.
     */
    private final SerialDescriptor descriptor;
    public final KSerializer dataSerializer;

    public WalletRpcResponseDataResponseSerializer(KSerializer kSerializer) {
        // Passing this ties the descriptor to this instance. Declares method at index 0 and data
        // at index 1.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.wallet.webview.WalletRpcResponseData.Response", this, 2);
        pluginGeneratedSerialDescriptor.addElement("method", false);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        this.descriptor = pluginGeneratedSerialDescriptor;
        this.dataSerializer = kSerializer;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index-aligned with the descriptor: a string for method, and the supplied serializer for
        // data.
        return new KSerializer[]{StringSerializer.INSTANCE, this.dataSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WalletRpcResponse walletRpcResponse = (WalletRpcResponse) obj;
        Intrinsics.checkNotNullParameter(walletRpcResponse, "value");
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, walletRpcResponse.method);
        // The data value is handed to whatever serializer this instance was built with; its type
        // must match that serializer.
        beginStructure.encodeSerializableElement(serialDescriptor, 1, this.dataSerializer, walletRpcResponse.data);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Exposes the single type argument, the data serializer, matching the one passed to the
        // constructor.
        return new KSerializer[]{this.dataSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String str = null;
        int i = 0;
        Object obj = null;
        boolean z = true;
        while (z) {
            // Yields -1 when the structure ends; indices above 1 throw below.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                // The previous data value, or null, is passed as the old value so a repeated
                // element can be merged.
                obj = beginStructure.decodeSerializableElement(serialDescriptor, 1, this.dataSerializer, obj);
                i |= 2;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Argument order is mask, data, method, unlike the element order. The mask reaches 3 only
        // when both elements were read.
        return new WalletRpcResponse<>(i, obj, str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }
}
