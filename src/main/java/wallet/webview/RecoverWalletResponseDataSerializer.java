/*
 * Single shared serializer for a recovery reply that carries one required string, entropyId, at
 * index 0. serialize writes that one element. deserialize accepts only index 0 and records whether
 * it appeared in a one-bit flag. It passes the string and the flag, in that order, to the data
 * class's constructor. The argument order differs from the other serializers, which put the mask
 * first.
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

public final class RecoverWalletResponseDataSerializer implements GeneratedSerializer {
    public static final RecoverWalletResponseDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RecoverWalletResponseDataSerializer recoverWalletResponseDataSerializer = new RecoverWalletResponseDataSerializer();
        INSTANCE = recoverWalletResponseDataSerializer;
        PluginGeneratedSerialDescriptor classDescriptorBuilder = new PluginGeneratedSerialDescriptor("io.privy.wallet.webview.RecoverWalletResponseData", recoverWalletResponseDataSerializer, 1);
        // The only element; false marks it not optional, and the count 1 passed above must match.
        classDescriptorBuilder.addElement("entropyId", false);
        descriptor = classDescriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // A single string serializer, matching the one declared element.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RecoverWalletResponseData recoverWalletResponseData = (RecoverWalletResponseData) obj;
        Intrinsics.checkNotNullParameter(recoverWalletResponseData, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // The reply's entropyId is written at index 0, the only index the descriptor defines.
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, recoverWalletResponseData.entropyId);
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
        String stringElement = null;
        boolean decoding = true;
        int iDecodeElementIndex;
        int i = 0;
        // The loop ends at -1. With one element, any index other than 0 is an error.
        while (decoding) {
            iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex != 0) {
                    // Any index other than 0 is rejected, since the descriptor declares only
                    // entropyId.
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                stringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                // Plain assignment is enough because there is only one bit to record; a repeated
                // element sets it to 1 again.
                i = 1;
            } else {
                decoding = false;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Example: an empty object leaves the string null and the flag 0, and a present entropyId
        // gives the flag 1. The constructor receives the value first and the flag second.
        return new RecoverWalletResponseData(stringElement, i);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
