/*
 * Converts Totp to and from a structure with one required long element, verified_at. The static
 * block creates the singleton before the descriptor that refers to it. deserialize collects the
 * value and a seen bit for the checking constructor, and serialize always writes the field.
 */
package auth.session;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class TotpSerializer implements GeneratedSerializer<Totp> {

    public static final TotpSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        TotpSerializer serializer = new TotpSerializer();
        INSTANCE = serializer;
        // "totp" is the serial name the sealed MFA serializer uses to tag this variant; false
        // marks verified_at required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("totp", serializer, 1);
        serialDescriptor.addElement("verified_at", false);
        descriptor = serialDescriptor;
    }

    public KSerializer[] childSerializers() {
        // Array positions follow element indices, and index 0 is the long.
        return new KSerializer[]{LongSerializer.INSTANCE};
    }

    public Totp deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        long verifiedAt = 0L;
        int seenMask = 0;
        boolean decoding = true;
        while(decoding) {
            // The decoder keeps returning indices until -1 marks the end of the structure.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if(index != -1) {
                if(index != 0) {
                    // Only element 0 is known here, so any other index throws
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                verifiedAt = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                seenMask |= 1;
                continue;
            }
            decoding = false;
        }
        // The structure is closed first, so a missing verified_at is reported after the whole
        // structure has been consumed.
        compositeDecoder.endStructure(serialDescriptor);
        return new Totp(verifiedAt, seenMask);
    }

    public SerialDescriptor getDescriptor() {
        return TotpSerializer.descriptor;
    }

    public void serialize(Encoder encoder, Totp value) {
        // Fails fast on a null value before the encoder opens a structure.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeLongElement(serialDescriptor, 0, value.verifiedAt);
        compositeEncoder.endStructure(serialDescriptor);
    }

    public KSerializer[] typeParametersSerializers() {
        // Totp is not generic, so there are no type-parameter serializers.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
