/*
 * Converts PubKeyCredParam2 to and from a kotlinx.serialization format as a two-element structure
 * of a type string and an alg int. The static descriptor fixes both indexes once and marks neither
 * optional. deserialize gathers the values and a presence bitmask for the mask constructor to
 * validate, and serialize writes both elements in index order.
 */
package passkey;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class PubKeyCredParamSerializer2 implements GeneratedSerializer {
    public static final PubKeyCredParamSerializer2 INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PubKeyCredParamSerializer2 pubKeyCredParamSerializer2 = new PubKeyCredParamSerializer2();
        INSTANCE = pubKeyCredParamSerializer2;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.PubKeyCredParam", pubKeyCredParamSerializer2, 2);
        pluginDescriptor.addElement("type", false);
        pluginDescriptor.addElement("alg", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // A string serializer sits at index 0 and an int serializer at index 1, matching the
        // descriptor.
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final PubKeyCredParam2 deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor);
        String strDecodeStringElement = null;
        int iDecodeIntElement = 0;
        boolean z = true;
        int i = 0;
        // Runs until decodeElementIndex returns -1. Index 0 sets bit 1 and index 1 sets bit 2, and
        // any other index throws UnknownFieldException.
        while (z) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor);
            if (iDecodeElementIndex == -1) {
                z = false;
            } else if (iDecodeElementIndex == 0) {
                strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(descriptor, 0);
                i |= 1;
            } else {
                if (iDecodeElementIndex != 1) {
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                // If alg is missing, this local stays at 0 but bit 2 stays unset, so the
                // constructor throws rather than accepting 0 as a value.
                iDecodeIntElement = compositeDecoderBeginStructure.decodeIntElement(descriptor, 1);
                i |= 2;
            }
        }
        compositeDecoderBeginStructure.endStructure(descriptor);
        // The alg value comes before the type here because the mask constructor takes mask, alg,
        // type. Swapping them would not compile, since alg is an int.
        return new PubKeyCredParam2(i, iDecodeIntElement, strDecodeStringElement);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PubKeyCredParam2 pubKeyCredParam2 = (PubKeyCredParam2) obj;
        Intrinsics.checkNotNullParameter(pubKeyCredParam2, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor);
        compositeEncoderBeginStructure.encodeStringElement(descriptor, 0, pubKeyCredParam2.type);
        // Both fields are always written, because there are no defaults to skip.
        compositeEncoderBeginStructure.encodeIntElement(descriptor, 1, pubKeyCredParam2.alg);
        compositeEncoderBeginStructure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Returns an empty array, since PubKeyCredParam2 has no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
