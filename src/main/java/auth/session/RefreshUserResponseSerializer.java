/*
 * Encodes and decodes RefreshUserResponse as a two-element structure: user, handled by
 * PrivyUserResponseSerializer, and a nullable identity_token string. The static block creates
 * INSTANCE and its descriptor. deserialize reads elements until the decoder signals the end, sets
 * bit 1 or 2 for each, and passes the mask to the RefreshUserResponse constructor. serialize
 * writes index 0, then index 1.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class RefreshUserResponseSerializer implements GeneratedSerializer {

    public static final RefreshUserResponseSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    /**
     * user uses the serializer directly, not wrapped as nullable, which matches
     * decodeSerializableElement in deserialize and encodeSerializableElement in serialize.
     */
    @Override
    public final KSerializer[] childSerializers() {
        KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        return new KSerializer[]{
                PrivyUserResponseSerializer.INSTANCE, nullableString
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        PrivyUserResponse user = null;
        boolean running = true;
        int seen = 0;
        String identityToken = null;
        // A repeated element replaces the earlier value. That earlier value is passed in as the
        // previous value to the element decoder.
        while (running) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    // Non-nullable decode, unlike RawAuthSessionResponseSerializer, which decodes
                    // user as nullable.
                    user = (PrivyUserResponse) beginStructure.decodeSerializableElement(serialDescriptor, 0, PrivyUserResponseSerializer.INSTANCE, user);
                    seen |= 1;
                } else {
                    // Only indices 0 and 1 exist, and anything else raises UnknownFieldException.
                    if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }

                    identityToken = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, identityToken);
                    seen |= 2;
                }
            } else {
                running = false;
            }
        }

        beginStructure.endStructure(serialDescriptor);
        // Input with user but no identity_token gives seen 1, so the constructor raises the
        // missing-field exception.
        return new RefreshUserResponse(seen, user, identityToken);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The descriptor gets this instance and an element count of 2, matching the two addElement
        // calls. Both elements are marked not optional.
        RefreshUserResponseSerializer tempInstance = new RefreshUserResponseSerializer();
        INSTANCE = tempInstance;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.session.RefreshUserResponse", tempInstance, 2);
        pluginGeneratedSerialDescriptor.addElement("user", false);
        pluginGeneratedSerialDescriptor.addElement("identity_token", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * The value is cast, then null-checked. user is written through the non-nullable encoder and
     * identity_token through the nullable one.
     */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        RefreshUserResponse refreshUserResponse = (RefreshUserResponse) value;
        Intrinsics.checkNotNullParameter(refreshUserResponse, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeSerializableElement(serialDescriptor, 0, PrivyUserResponseSerializer.INSTANCE, refreshUserResponse.user);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, refreshUserResponse.identityToken);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
