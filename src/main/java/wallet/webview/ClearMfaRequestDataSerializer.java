/*
 * Writes and reads ClearMfaRequestData as a structure with one required string element, userId.
 * serialize opens a structure, writes element 0 and closes it. deserialize loops over the element
 * indices the decoder reports and records each one found as a bit. It then hands that mask to the
 * data class constructor, which throws if userId never appeared. The descriptor is built once and
 * shared through INSTANCE.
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

public final class ClearMfaRequestDataSerializer implements GeneratedSerializer {
    public static final ClearMfaRequestDataSerializer INSTANCE = new ClearMfaRequestDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count of 1 must match the one addElement call below, which makes index 0
        // userId.
        PluginGeneratedSerialDescriptor xs = new PluginGeneratedSerialDescriptor("io.privy.wallet.webview.ClearMfaRequestData", INSTANCE, 1);
        // Passing false marks the element as not optional; that is why the constructor insists on
        // bit 0.
        xs.addElement("userId", false);
        descriptor = xs;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries follow element order: index 0 is read and written with the string serializer.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ClearMfaRequestData target = (ClearMfaRequestData) value;
        Intrinsics.checkNotNullParameter(target, "value");
        SerialDescriptor auto = descriptor;
        CompositeEncoder composite = encoder.beginStructure(auto);
        composite.encodeStringElement(auto, 0, target.userId);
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
        // row holds the decoded id, and cursor gains one bit for each element seen.
        String row = null;
        int cursor = 0;
        while (flag) {
            int op = composite.decodeElementIndex(auto);
            switch (op) {
                // -1 is the decoder's end-of-structure signal (CompositeDecoder.DECODE_DONE).
                case -1: {
                    flag = false;
                    break;
                }
                case 0: {
                    row = composite.decodeStringElement(auto, 0);
                    // If userId appears twice, the later value overwrites row; the bit is already
                    // set, so cursor stays 1.
                    cursor |= 1;
                    break;
                }
                default:
                    throw new UnknownFieldException(op);
            }
        }
        // The structure has to be closed before the result is built, so the decoder can finish the
        // enclosing object.
        composite.endStructure(auto);
        // For example, input without userId leaves cursor at 0, and the constructor throws a
        // missing-field exception.
        return new ClearMfaRequestData(row, cursor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
