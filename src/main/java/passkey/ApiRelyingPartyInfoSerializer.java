/*
 * Converts ApiRelyingPartyInfo to and from a two-element structure with the keys "id" and "name",
 * both strings and both required. The static block creates the singleton and its descriptor.
 * serialize writes elements 0 and 1 in order. deserialize loops over whatever indexes the decoder
 * reports, records each in a bit mask, and leaves the required-element check to the
 * ApiRelyingPartyInfo constructor.
 */
package passkey;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiRelyingPartyInfoSerializer implements GeneratedSerializer {

    public static final ApiRelyingPartyInfoSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // One string serializer per element, in descriptor order: id, then name.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE
        };
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ApiRelyingPartyInfo apiRelyingPartyInfo = (ApiRelyingPartyInfo) obj;
        Intrinsics.checkNotNullParameter(apiRelyingPartyInfo, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Index 0 is id and index 1 is name, matching the order of the addElement calls in the
        // static block; both are always written.
        output.encodeStringElement(serialDesc, 0, apiRelyingPartyInfo.id);
        output.encodeStringElement(serialDesc, 1, apiRelyingPartyInfo.name);
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // Bit value 1 records id and 2 records name. The constructor needs both, mask 3, or it
        // throws.
        int i = 0;
        String str = null;
        String str2 = null;
        boolean shouldContinue = true;
        while (shouldContinue) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            switch (decodeElementIndex) {
                case 0:
                    // A repeated id key overwrites the string read earlier, so the last occurrence
                    // wins.
                    str = beginStructure.decodeStringElement(descriptor2, 0);
                    i |= 1;
                    break;
                case 1:
                    str2 = beginStructure.decodeStringElement(descriptor2, 1);
                    i |= 2;
                    break;
                // -1 means no more elements; checking it after the numbered cases does not change
                // the result.
                case -1: shouldContinue = false; break;
                // Unknown indexes abort decoding instead of being skipped.
                default: throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // Finishes the structure before the constructor validates the mask, so a missing element
        // is reported after the whole input is read.
        beginStructure.endStructure(descriptor2);
        return new ApiRelyingPartyInfo(i, str, str2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        instance = new ApiRelyingPartyInfoSerializer();
        // The count 2 must equal the addElement calls below; false marks each element required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.ApiRelyingPartyInfo", instance, 2);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
