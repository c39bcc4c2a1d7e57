/*
 * Maps RelyingPartyInfo to and from a structure with two required string elements keyed "id" and
 * "name". The static block builds the singleton and then the descriptor that refers to it.
 * serialize writes both elements by index. deserialize records each index it reads in a bit mask,
 * and the RelyingPartyInfo mask constructor rejects input that lacks either element.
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

public final class RelyingPartyInfoSerializer implements GeneratedSerializer {

    public static final RelyingPartyInfoSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Both slots use the string serializer, ordered id then name as in the descriptor.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE
        };
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RelyingPartyInfo relyingPartyInfo = (RelyingPartyInfo) obj;
        Intrinsics.checkNotNullParameter(relyingPartyInfo, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Indexes 0 and 1 must follow the addElement order in the static block; both elements are
        // written every time.
        output.encodeStringElement(serialDesc, 0, relyingPartyInfo.id);
        output.encodeStringElement(serialDesc, 1, relyingPartyInfo.name);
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
        // Bit 1 marks id and bit 2 marks name; RelyingPartyInfo requires the combined value 3.
        int i = 0;
        String str = null;
        String str2 = null;
        boolean shouldContinue = true;
        while (shouldContinue) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            switch (decodeElementIndex) {
                case 0:
                    str = beginStructure.decodeStringElement(descriptor2, 0);
                    i |= 1;
                    break;
                case 1:
                    // A name key seen twice keeps only its last string.
                    str2 = beginStructure.decodeStringElement(descriptor2, 1);
                    i |= 2;
                    break;
                // -1 ends the loop; its place after the numbered cases does not affect the result.
                case -1: shouldContinue = false; break;
                // Unexpected indexes throw rather than being skipped.
                default: throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        // Uses the mask constructor, so absent elements raise the missing-field error here and not
        // earlier.
        return new RelyingPartyInfo(i, str, str2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        instance = new RelyingPartyInfoSerializer();
        // The count 2 equals the two addElement calls; false marks both as required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.RelyingPartyInfo", instance, 2);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
