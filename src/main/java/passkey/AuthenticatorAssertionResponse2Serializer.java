/*
 * Turns AuthenticatorAssertionResponse2 into a structure of four elements named in snake_case, and
 * back again. The static block sets up the shared INSTANCE and the descriptor, whose element order
 * fixes the indices 0 to 3 used by childSerializers, serialize and deserialize alike. deserialize
 * gathers the strings and a presence mask and leaves the required-field check to the model's mask
 * constructor. serialize always writes the three required strings and writes user_handle only when
 * needed.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for AuthenticatorAssertionResponse2: three required elements and an optional
 * user_handle.
 */
public final class AuthenticatorAssertionResponse2Serializer implements GeneratedSerializer {
    public static final AuthenticatorAssertionResponse2Serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AuthenticatorAssertionResponse2Serializer serializer = new AuthenticatorAssertionResponse2Serializer();
        INSTANCE = serializer;
        // The serial name differs from the Java class name and matches the text the model's
        // toString prints.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("passkey.ApiAuthenticatorAssertionResponse", serializer, 4);
        pluginDescriptor.addElement("client_data_json", false);
        pluginDescriptor.addElement("authenticator_data", false);
        pluginDescriptor.addElement("signature", false);
        // true marks user_handle as optional, so input without it still decodes.
        pluginDescriptor.addElement("user_handle", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entries follow the descriptor's index order. Only user_handle is wrapped as nullable,
        // which matches the nullable decode and encode calls below.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final AuthenticatorAssertionResponse2 deserialize(Decoder decoder) {
        // getDescriptor returns the same static descriptor that serialize uses, so both directions
        // share the element indices.
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // Mask bits: 1 client_data_json, 2 authenticator_data, 4 signature, 8 user_handle.
        int i = 0;
        String clientDataJSON = null;
        String authenticatorData = null;
        String signature = null;
        String userHandle = null;
        boolean reading = true;
        while (reading) {
            // -1 means the structure has no more elements; any index other than 0 to 3 throws
            // UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    clientDataJSON = compositeDecoder.decodeStringElement(descriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    authenticatorData = compositeDecoder.decodeStringElement(descriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    signature = compositeDecoder.decodeStringElement(descriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    // The userHandle decoded so far is passed as the previous value. An explicit
                    // null in the input still sets bit 8.
                    userHandle = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, userHandle);
                    i |= 8;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(descriptor);
        // Example: input holding only client_data_json and signature ends with i = 5, and the
        // constructor throws because 5 & 7 is not 7.
        return new AuthenticatorAssertionResponse2(i, clientDataJSON, authenticatorData, signature, userHandle);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AuthenticatorAssertionResponse2 value = (AuthenticatorAssertionResponse2) obj;
        // Throws on a null value before anything is written.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // The required elements are written unconditionally and in index order.
        compositeEncoder.encodeStringElement(descriptor, 0, value.clientDataJSON);
        compositeEncoder.encodeStringElement(descriptor, 1, value.authenticatorData);
        compositeEncoder.encodeStringElement(descriptor, 2, value.signature);
        // A null user_handle is left out unless the format writes defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.userHandle != null) {
            // Using the nullable path lets a null be written when the format asks for default
            // values.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.userHandle);
        }
        compositeEncoder.endStructure(descriptor);
    }
}
