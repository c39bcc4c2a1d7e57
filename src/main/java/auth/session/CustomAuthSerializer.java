/*
 * Encodes and decodes CustomAuth as a structure named custom_auth with three elements: a string
 * custom_user_id and two nullable integers, first_verified_at and latest_verified_at. The static
 * block builds the single INSTANCE and its descriptor. serialize writes the elements by index 0 to
 * 2. deserialize reads them in whatever order the decoder reports and records each one in a bit
 * mask, which the CustomAuth constructor then checks.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class CustomAuthSerializer implements GeneratedSerializer {

    public static final CustomAuthSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    /**
     * Element serializers in descriptor index order: a plain string, then the integer serializer
     * wrapped as nullable twice, so null is accepted only for the two timestamps.
     */
    @Override
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        KSerializer nullableFirst = BuiltinSerializersKt.getNullable(intSerializer);
        KSerializer nullableLatest = BuiltinSerializersKt.getNullable(intSerializer);
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                nullableFirst,
                nullableLatest
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String customUserId = null;
        boolean running = true;
        int seen = 0;
        Integer firstVerifiedAt = null;
        Integer latestVerifiedAt = null;
        // Each pass asks the decoder for the next element index, and -1 means the structure has
        // ended. A repeated element overwrites the earlier value, and that earlier value is passed
        // as the previous value to the nullable decode.
        while (running) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    customUserId = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    firstVerifiedAt = (Integer) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, firstVerifiedAt);
                    seen |= 2;
                } else {
                    // Any index outside 0 to 2 stops decoding with UnknownFieldException.
                    if (decodeElementIndex != 2) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }

                    latestVerifiedAt = (Integer) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, latestVerifiedAt);
                    seen |= 4;
                }
            } else {
                running = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // An element missing from the input leaves its bit clear, so the constructor raises the
        // missing-field exception. For instance, input with only custom_user_id gives seen 1.
        return new CustomAuth(seen, customUserId, firstVerifiedAt, latestVerifiedAt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The descriptor is given this instance, and its element count of 3 must match the three
        // addElement calls. Each element is added with false, meaning not optional.
        CustomAuthSerializer config = new CustomAuthSerializer();
        INSTANCE = config;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("custom_auth", config, 3);
        pluginGeneratedSerialDescriptor.addElement("custom_user_id", false);
        pluginGeneratedSerialDescriptor.addElement("first_verified_at", false);
        pluginGeneratedSerialDescriptor.addElement("latest_verified_at", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * The value is cast before the null check, so an argument that is not a CustomAuth fails with
     * ClassCastException. Elements are written in index order 0, 1, 2, and the nullable encode
     * handles null timestamps.
     */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        CustomAuth customAuth = (CustomAuth) value;
        Intrinsics.checkNotNullParameter(customAuth, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, customAuth.customUserId);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, intSerializer, customAuth.firstVerifiedAt);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, intSerializer, customAuth.latestVerifiedAt);
        beginStructure.endStructure(serialDescriptor);
    }

    /**
     * CustomAuth has no type parameters, so the shared empty array is returned.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
