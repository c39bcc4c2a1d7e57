/*
 * Encodes and decodes ApiRegistrationOptionsResponse as a structure with one required element,
 * "options", whose contents are handled by RegistrationOptionsSerializer. The static block creates
 * the single instance first and then builds the one-element descriptor from it. serialize,
 * deserialize and childSerializers all address the element by index 0. That index must stay the
 * same in the descriptor, the child list and the decode switch.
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

public final class ApiRegistrationOptionsResponseSerializer implements GeneratedSerializer {

    /**
     * Set in the static block before the descriptor is built, because the descriptor constructor
     * takes this instance.
     */
    public static final ApiRegistrationOptionsResponseSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Child serializers are listed in descriptor index order; slot 0 is options.
        return new KSerializer[]{
                RegistrationOptionsSerializer.INSTANCE
        };
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ApiRegistrationOptionsResponse apiRegistrationOptionsResponse = (ApiRegistrationOptionsResponse) obj;
        Intrinsics.checkNotNullParameter(apiRegistrationOptionsResponse, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // options is written every time because the descriptor marks it as not optional.
        output.encodeSerializableElement(serialDesc, 0, RegistrationOptionsSerializer.INSTANCE, apiRegistrationOptionsResponse.options);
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
        // i gets one bit for each element decoded; bit 0 means options arrived. The response
        // constructor rejects the result when that bit is clear, so input with no options key
        // fails rather than yielding null.
        int i = 0;
        RegistrationOptions registrationOptions = null;
        boolean shouldContinue = true;
        while (shouldContinue) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            switch (decodeElementIndex) {
                // -1 is the decoder's signal that no elements remain; it ends the loop.
                case -1: shouldContinue = false; break;
                case 0:
                    // The value decoded so far is passed back in, so a repeated options key is
                    // decoded again with the earlier result as its previous value.
                    registrationOptions = (RegistrationOptions) beginStructure.decodeSerializableElement(descriptor2, 0, RegistrationOptionsSerializer.INSTANCE, registrationOptions);
                    i |= 1;
                    break;
                // Any index other than 0 or -1 stops decoding with an exception.
                default: throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // Reached only after the loop ends normally; the mask check happens afterwards in the
        // constructor.
        beginStructure.endStructure(descriptor2);
        return new ApiRegistrationOptionsResponse(i, registrationOptions);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        instance = new ApiRegistrationOptionsResponseSerializer();
        // The element count 1 must equal the number of addElement calls that follow, and the
        // serial name identifies this structure.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.ApiRegistrationOptionsResponse", instance, 1);
        // false marks options as required, which the mask check in the constructor enforces.
        pluginGeneratedSerialDescriptor.addElement("options", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
