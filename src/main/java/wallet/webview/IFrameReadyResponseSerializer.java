/*
 * Serializes IFrameReadyResponse as a structure with a single required string element keyed "id",
 * which holds requestId. Writing emits that one string between beginStructure and endStructure.
 * Reading collects seen indices into a bit mask that the response constructor checks. The
 * descriptor is shared through INSTANCE and carries an RpcMethodDiscriminator class annotation.
 */
package wallet.webview;

import kotlin.jvm.internal.Intrinsics;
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
import app.wallet.request.RpcMethodDiscriminator;

public final class IFrameReadyResponseSerializer implements GeneratedSerializer {
    public static final IFrameReadyResponseSerializer INSTANCE = new IFrameReadyResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name is the type name formats see. The count of 1 matches the single element
        // added below.
        PluginGeneratedSerialDescriptor xs = new PluginGeneratedSerialDescriptor("privy:iframe:ready", INSTANCE, 1);
        // The encoded key is "id", while the Java field is requestId.
        xs.addElement("id", false);
        // Attaches the annotation to the descriptor, where it can be read back through its
        // annotation list.
        xs.pushClassAnnotation(new RpcMethodDiscriminator(2));
        descriptor = xs;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index 0 is read and written with the string serializer.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        IFrameReadyResponse target = (IFrameReadyResponse) value;
        Intrinsics.checkNotNullParameter(target, "value");
        SerialDescriptor auto = descriptor;
        CompositeEncoder composite = encoder.beginStructure(auto);
        composite.encodeStringElement(auto, 0, target.requestId);
        composite.endStructure(auto);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor auto = descriptor;
        CompositeDecoder composite = decoder.beginStructure(auto);
        boolean flag = true;
        // row collects the id, and cursor records whether element 0 was seen.
        String row = null;
        int cursor = 0;
        while (flag) {
            int op = composite.decodeElementIndex(auto);
            switch (op) {
                // -1 means the decoder has no more elements (CompositeDecoder.DECODE_DONE).
                case -1: {
                    flag = false;
                    break;
                }
                case 0: {
                    row = composite.decodeStringElement(auto, 0);
                    // A second id replaces the first; the bit is already 1.
                    cursor |= 1;
                    break;
                }
                default:
                    // Any index besides 0 is not part of this descriptor, so decoding throws.
                    throw new UnknownFieldException(op);
            }
        }
        // The structure is closed before construction, so the decoder finishes this object.
        composite.endStructure(auto);
        // For example, an object without an id leaves cursor at 0 and the constructor throws a
        // missing-field exception.
        return new IFrameReadyResponse(row, cursor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
