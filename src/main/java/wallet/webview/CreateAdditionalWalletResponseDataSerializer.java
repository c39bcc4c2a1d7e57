/*
 * Encodes and decodes CreateAdditionalWalletResponseData as a one-element structure holding a
 * required string named address. serialize brackets a single string write with beginStructure and
 * endStructure. deserialize reads element indices until the decoder signals the end, noting each
 * one in a bit mask. The data constructor then validates that mask and throws if address is
 * absent. INSTANCE and the static descriptor are shared by all callers.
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

public final class CreateAdditionalWalletResponseDataSerializer implements GeneratedSerializer {
    public static final CreateAdditionalWalletResponseDataSerializer INSTANCE = new CreateAdditionalWalletResponseDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count of 1 must equal the number of elements added below; address takes index 0.
        PluginGeneratedSerialDescriptor xs = new PluginGeneratedSerialDescriptor("io.privy.wallet.webview.CreateAdditionalWalletResponseData", INSTANCE, 1);
        // Marking the element as not optional (false) is what makes the constructor's bit-0 check
        // mandatory.
        xs.addElement("address", false);
        descriptor = xs;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The serializer for index 0 is the string serializer, in element order.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CreateAdditionalWalletResponseData target = (CreateAdditionalWalletResponseData) value;
        Intrinsics.checkNotNullParameter(target, "value");
        SerialDescriptor auto = descriptor;
        CompositeEncoder composite = encoder.beginStructure(auto);
        composite.encodeStringElement(auto, 0, target.address);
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
        // row receives the decoded address, and cursor accumulates one bit per element
        // encountered.
        String row = null;
        int cursor = 0;
        while (flag) {
            int op = composite.decodeElementIndex(auto);
            switch (op) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
                case -1: {
                    flag = false;
                    break;
                }
                case 0: {
                    row = composite.decodeStringElement(auto, 0);
                    // Should address repeat, the last value wins; cursor is already 1 and stays 1.
                    cursor |= 1;
                    break;
                }
                default:
                    // Any index besides 0 is unknown to this descriptor and aborts decoding.
                    throw new UnknownFieldException(op);
            }
        }
        // endStructure must run after the loop and before construction, so the decoder can
        // complete this object.
        composite.endStructure(auto);
        // For example, input holding an address gives cursor 1 and builds the object; input
        // without one gives 0 and throws.
        return new CreateAdditionalWalletResponseData(row, cursor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
