/*
 * Reads and writes ApiUserInfo as a three-element string structure whose keys are "id", "name" and
 * "display_name". The snake_case key differs from the "displayName" key used by
 * UserInfoSerializer. The static block builds the singleton and its descriptor. serialize writes
 * all three elements by index, and deserialize marks each index it sees in a bit mask that the
 * ApiUserInfo constructor checks.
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

public final class ApiUserInfoSerializer implements GeneratedSerializer {

    public static final ApiUserInfoSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // The same string serializer serves all three slots, which are ordered id, name,
        // displayName.
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ApiUserInfo apiUserInfo = (ApiUserInfo) obj;
        Intrinsics.checkNotNullParameter(apiUserInfo, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Each element is written on every call since none is optional; the indexes 0, 1 and 2
        // must match the descriptor order.
        output.encodeStringElement(serialDesc, 0, apiUserInfo.id);
        output.encodeStringElement(serialDesc, 1, apiUserInfo.name);
        output.encodeStringElement(serialDesc, 2, apiUserInfo.displayName);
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
        // Bits 1, 2 and 4 record id, name and displayName. All three must be set, giving i = 7, or
        // construction fails.
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        boolean shouldContinue = true;
        while (shouldContinue) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            switch (decodeElementIndex) {
                // -1 ends the loop when the decoder has no further elements.
                case -1: shouldContinue = false; break;
                case 0:
                    str = beginStructure.decodeStringElement(descriptor2, 0);
                    i |= 1;
                    break;
                case 1:
                    str2 = beginStructure.decodeStringElement(descriptor2, 1);
                    i |= 2;
                    break;
                case 2:
                    // Index 2 is the element keyed "display_name" in the descriptor; it is stored
                    // as displayName.
                    str3 = beginStructure.decodeStringElement(descriptor2, 2);
                    i |= 4;
                    break;
                // An index outside 0 to 2 throws instead of being ignored.
                default: throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        // Missing elements are detected here through the mask rather than inside the loop.
        return new ApiUserInfo(i, str, str2, str3);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        instance = new ApiUserInfoSerializer();
        // The count 3 matches the three addElement calls; all of them pass false, so all three are
        // required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.ApiUserInfo", instance, 3);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        // This wire key is what fills the displayName field on decode and what is written for it
        // on encode.
        pluginGeneratedSerialDescriptor.addElement("display_name", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
