/*
 * Reads and writes CreateEthereumWalletRequestData with kotlinx.serialization through one static
 * two-element descriptor. Element 0 is a plain string and element 1 a nullable string, so the
 * address may be written and read as null while both elements stay required. deserialize collects
 * elements in any order into a bitmask. It then hands the mask to the data class's checking
 * constructor.
 */
package webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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

public final class CreateEthereumWalletRequestDataSerializer implements GeneratedSerializer {
    /**
     * Initialised before the static block, which passes it to the descriptor.
     */
    public static final CreateEthereumWalletRequestDataSerializer INSTANCE = new CreateEthereumWalletRequestDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element names, their order and the count 2 must agree with the index numbers used in
        // serialize and deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.sdk.webview.CreateEthereumWalletRequestData", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("accessToken", false);
        pluginGeneratedSerialDescriptor.addElement("solanaAddress", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 1 is wrapped as nullable so the child list matches the nullable encode and decode
        // calls for that element.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CreateEthereumWalletRequestData createEthereumWalletRequestData = (CreateEthereumWalletRequestData) obj;
        Intrinsics.checkNotNullParameter(createEthereumWalletRequestData, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, createEthereumWalletRequestData.accessToken);
        // The address goes through the nullable path, so a null value is accepted here instead of
        // reaching a non-null string encoder.
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, createEthereumWalletRequestData.solanaAddress);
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
        String accessToken = null;
        String solanaAddress = null;
        // seenFields gains bit 1 for accessToken and bit 2 for solanaAddress; an explicit null
        // address still sets bit 2.
        int seenFields = 0;
        boolean reading = true;
        while (reading) {
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                accessToken = beginStructure.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            } else {
                if (index != 1) {
                    // Any index other than -1, 0 or 1 aborts decoding.
                    throw new UnknownFieldException(index);
                }
                // The current value is passed as the previous value for decoders that merge
                // repeated elements; on the first read it is null.
                solanaAddress = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, solanaAddress);
                seenFields |= 2;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // If either bit is missing, the constructor throws instead of returning.
        return new CreateEthereumWalletRequestData(seenFields, accessToken, solanaAddress);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
