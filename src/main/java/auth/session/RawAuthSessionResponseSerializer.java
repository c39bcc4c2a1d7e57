/*
 * Encodes and decodes RawAuthSessionResponse as a five-element structure: a nullable user record
 * handled by PrivyUserResponseSerializer, nullable token and refresh_token, a non-null
 * session_update_action and a nullable identity_token. The static block creates INSTANCE and a
 * descriptor whose element names fix indices 0 to 4. deserialize collects elements in any order
 * into locals and ORs one bit per element into a mask. The RawAuthSessionResponse constructor then
 * rejects a mask missing any of the five bits. serialize writes the same indices in order.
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

public final class RawAuthSessionResponseSerializer implements GeneratedSerializer {

    public static final RawAuthSessionResponseSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Only session_update_action (index 3) is non-nullable. Every other element is wrapped by
        // BuiltinSerializersKt.getNullable.
        KSerializer nullableUser = BuiltinSerializersKt.getNullable(PrivyUserResponseSerializer.INSTANCE);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{
                nullableUser,
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                stringSerializer,
                BuiltinSerializersKt.getNullable(stringSerializer)
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        int seen = 0;
        PrivyUserResponse user = null;
        String token = null;
        String refreshToken = null;
        String sessionUpdateAction = null;
        String identityToken = null;
        boolean running = true;
        // Loops until decodeElementIndex returns -1. Each branch decodes one element and sets its
        // bit, so a repeated element overwrites the previous value without changing the mask.
        while (running) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    // An explicit null user is accepted and still sets bit 1, so it counts as
                    // present.
                    user = (PrivyUserResponse) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, PrivyUserResponseSerializer.INSTANCE, user);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    token = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, token);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    refreshToken = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, refreshToken);
                    seen |= 4;
                } else if (decodeElementIndex == 3) {
                    // Read with decodeStringElement; this is the only element here that is not
                    // decoded as nullable.
                    sessionUpdateAction = beginStructure.decodeStringElement(serialDescriptor, 3);
                    seen |= 8;
                } else {
                    // Any index beyond 4 ends decoding with UnknownFieldException.
                    if (decodeElementIndex != 4) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    identityToken = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, identityToken);
                    seen |= 16;
                }
            } else {
                running = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // For example, input with user, token, refresh_token and identity_token but no
        // session_update_action gives seen 23, which the constructor rejects.
        return new RawAuthSessionResponse(seen, user, token, refreshToken, sessionUpdateAction, identityToken);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The descriptor is given this instance as its serializer and an element count of 5, which
        // matches the five addElement calls below. All elements are marked not optional.
        RawAuthSessionResponseSerializer bootstrapSerializer = new RawAuthSessionResponseSerializer();
        INSTANCE = bootstrapSerializer;
        // Unlike the account descriptors, the serial name here is a package-qualified name rather
        // than a short tag.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.session.RawAuthSessionResponse", bootstrapSerializer, 5);
        pluginGeneratedSerialDescriptor.addElement("user", false);
        pluginGeneratedSerialDescriptor.addElement("token", false);
        pluginGeneratedSerialDescriptor.addElement("refresh_token", false);
        pluginGeneratedSerialDescriptor.addElement("session_update_action", false);
        pluginGeneratedSerialDescriptor.addElement("identity_token", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Casts before the null check. Index 3 uses encodeStringElement and the other four use the
     * nullable encoder, matching childSerializers and deserialize.
     */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        RawAuthSessionResponse rawAuthSessionResponse = (RawAuthSessionResponse) value;
        Intrinsics.checkNotNullParameter(rawAuthSessionResponse, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, PrivyUserResponseSerializer.INSTANCE, rawAuthSessionResponse.user);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, rawAuthSessionResponse.token);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, rawAuthSessionResponse.refreshToken);
        beginStructure.encodeStringElement(serialDescriptor, 3, rawAuthSessionResponse.sessionUpdateAction);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, rawAuthSessionResponse.identityToken);
        beginStructure.endStructure(serialDescriptor);
    }

    /**
     * RawAuthSessionResponse has no type parameters, so the shared empty array is returned.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
