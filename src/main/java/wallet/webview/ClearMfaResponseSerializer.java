/*
 * Reads and writes ClearMfaResponse as a one-element structure whose single string element, id,
 * holds requestId. The singleton and its static descriptor are built once, when the class loads.
 * serialize writes the element between the begin and end structure calls. deserialize loops over
 * element indices, records each element it sees in a bitmask, and hands the mask to the
 * constructor, which checks that id was present.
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

public final class ClearMfaResponseSerializer implements GeneratedSerializer {
    public static final ClearMfaResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ClearMfaResponseSerializer clearMfaResponseSerializer = new ClearMfaResponseSerializer();
        INSTANCE = clearMfaResponseSerializer;
        // The descriptor declares exactly one element, so 0 is the only valid index in both
        // serialize and deserialize. The serial name differs from the class name, and the sealed
        // WalletResponse serializer chooses this subclass by that name.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("privy:mfa:clear", clearMfaResponseSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        // The sealed serializer in PrivyIFrameSuccessResponseSerializer that lists this class
        // carries the same annotation with the same argument.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new RpcMethodDiscriminator(2));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ClearMfaResponse clearMfaResponse = (ClearMfaResponse) obj;
        Intrinsics.checkNotNullParameter(clearMfaResponse, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, clearMfaResponse.requestId);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String str = null;
        int i = 0;
        boolean z = true;
        while (z) {
            // A result of -1 means the decoder has no more elements. Any index other than 0 cannot
            // belong to this one-element descriptor and throws UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else {
                if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                str = beginStructure.decodeStringElement(serialDescriptor, 0);
                // Marks element 0 as seen. If id appears twice, the later string replaces the
                // earlier one and the bit stays set.
                i |= 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // If the input had no id, i stays 0 and the constructor throws rather than returning an
        // object with a null requestId.
        return new ClearMfaResponse(str, i);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
