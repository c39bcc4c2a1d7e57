/*
 * Single shared serializer that writes and reads MfaSetTokenRequestData as a structure of two
 * required strings, accessToken at index 0 and mfaToken at index 1. serialize writes them in index
 * order. deserialize records each index it reads in a bit mask and hands that mask, with the
 * values, to the data class's checking constructor. Both methods follow the element order fixed in
 * the static block.
 */
package wallet.webview;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;

public final class MfaSetTokenRequestDataSerializer implements GeneratedSerializer {
    public static final MfaSetTokenRequestDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MfaSetTokenRequestDataSerializer mfaSetTokenRequestDataSerializer = new MfaSetTokenRequestDataSerializer();
        INSTANCE = mfaSetTokenRequestDataSerializer;
        // Declares 2 elements; the addElement calls below must add exactly that many, in index
        // order.
        PluginGeneratedSerialDescriptor classDescriptorBuilder = new PluginGeneratedSerialDescriptor("io.privy.wallet.webview.MfaSetTokenRequestData", mfaSetTokenRequestDataSerializer, 2);
        // false means not optional. A missing value is reported by the mask check in the data
        // class.
        classDescriptorBuilder.addElement("accessToken", false);
        classDescriptorBuilder.addElement("mfaToken", false);
        descriptor = classDescriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index 0 is accessToken and index 1 is mfaToken, matching the descriptor order.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        MfaSetTokenRequestData mfaSetTokenRequestData = (MfaSetTokenRequestData) obj;
        Intrinsics.checkNotNullParameter(mfaSetTokenRequestData, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // Each token is written under its descriptor index. Reordering the addElement calls would
        // change which name each value is written under.
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, mfaSetTokenRequestData.accessToken);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, mfaSetTokenRequestData.mfaToken);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // Values stay null until read, so an absent element surfaces only as a missing bit in the
        // mask.
        String stringElement = null;
        String stringElement2 = null;
        int iDecodeElementIndex;
        boolean decoding = true;
        int i = 0;
        while (decoding) {
            // -1 ends the loop. Elements may arrive in any order, because each one is matched by
            // index, not by position.
            iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex == 0) {
                    stringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    // Bit 1 marks accessToken as seen. A repeated element overwrites the value and
                    // leaves the bit set.
                    i |= 1;
                } else {
                    if (iDecodeElementIndex != 1) {
                        // Any other index is rejected, because the descriptor defines only 0 and
                        // 1.
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    stringElement2 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Example: both tokens present gives mask 1 | 2 = 3 and the object is built. A lone
        // mfaToken gives 2, and the constructor throws a missing-field error.
        return new MfaSetTokenRequestData(i, stringElement, stringElement2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
