/*
 * Reads and writes PubKeyCredParam as a two-element structure, with the type string at index 0 and
 * the int alg at index 1. deserialize loops over element indexes, records each read as a bit in
 * seen and leaves the required-field check to the PubKeyCredParam constructor. serialize always
 * writes both elements in index order. The static initializer builds the one INSTANCE and its
 * descriptor together.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class PubKeyCredParamSerializer implements GeneratedSerializer {
    public static final PubKeyCredParamSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = this.getDescriptor();
        String type = null;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        int alg = 0;
        int seen = 0;

        while (decoding) {
            // decodeElementIndex returns the next element's descriptor position, or -1
            // (CompositeDecoder.DECODE_DONE) once no elements remain.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0 or 1 is rejected, since the descriptor declares
                        // exactly two elements.
                        throw new UnknownFieldException(index);
                    }

                    alg = composite.decodeIntElement(serialDescriptor, 1);
                    // Bit 2 marks alg as read; after both elements seen is 3, which the
                    // constructor requires.
                    seen |= 2;
                } else {
                    type = composite.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                }
            } else {
                decoding = false;
            }
        }

        // The structure is closed after the loop and before the object is built, so the decoder
        // sees a matched begin and end.
        composite.endStructure(serialDescriptor);
        return new PubKeyCredParam(seen, alg, type);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A non-PubKeyCredParam argument fails the cast; a null one passes the cast and is then
        // rejected by checkNotNullParameter.
        PubKeyCredParam value = (PubKeyCredParam) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        composite.encodeStringElement(serialDescriptor, 0, value.type);
        composite.encodeIntElement(serialDescriptor, 1, value.alg);

        composite.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    static {
        PubKeyCredParamSerializer instance = new PubKeyCredParamSerializer();
        INSTANCE = instance;
        // The serial name and the property order 0 = type, 1 = alg must match the indexes used in
        // deserialize and serialize.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.ApiPubKeyCredParam", instance, 2);
        // The false flag marks each element as not optional, so both must appear in the input.
        serialDescriptor.addElement("type", false);
        serialDescriptor.addElement("alg", false);
        descriptor = serialDescriptor;
    }
}
