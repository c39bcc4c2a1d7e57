/*
 * Converts PasskeyUnlinkRequest to and from a kotlinx.serialization format as a two-element
 * structure with snake_case names. The static block fixes credential_id at index 0 and
 * remove_as_mfa at index 1, and both are required. deserialize fills locals and a presence bitmask
 * that the request's mask constructor validates, and serialize writes both elements
 * unconditionally.
 */
package passkey;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class PasskeyUnlinkRequestSerializer implements GeneratedSerializer {
    public static final PasskeyUnlinkRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PasskeyUnlinkRequestSerializer passkeyUnlinkRequestSerializer = new PasskeyUnlinkRequestSerializer();
        INSTANCE = passkeyUnlinkRequestSerializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.PasskeyUnlinkRequest", passkeyUnlinkRequestSerializer, 2);
        pluginDescriptor.addElement("credential_id", false);
        // Neither element is marked optional, so both must appear in decoded input.
        pluginDescriptor.addElement("remove_as_mfa", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final PasskeyUnlinkRequest deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor);
        // The locals start as null and false. These starting values reach a built object only if
        // the mask shows the element arrived, since the constructor rejects a missing bit.
        String strDecodeStringElement = null;
        boolean z = true;
        int i = 0;
        boolean zDecodeBooleanElement = false;
        // Ends when decodeElementIndex returns -1. Index 0 sets bit 1 and index 1 sets bit 2, so a
        // complete input gives i = 3.
        while (z) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor);
            if (iDecodeElementIndex == -1) {
                z = false;
            } else if (iDecodeElementIndex == 0) {
                strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(descriptor, 0);
                i |= 1;
            } else {
                if (iDecodeElementIndex != 1) {
                    // Any other index aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                zDecodeBooleanElement = compositeDecoderBeginStructure.decodeBooleanElement(descriptor, 1);
                i |= 2;
            }
        }
        compositeDecoderBeginStructure.endStructure(descriptor);
        // Input with only credential_id gives i = 1. The constructor then throws the missing-field
        // exception instead of defaulting the flag to false.
        return new PasskeyUnlinkRequest(i, strDecodeStringElement, zDecodeBooleanElement);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PasskeyUnlinkRequest passkeyUnlinkRequest = (PasskeyUnlinkRequest) obj;
        Intrinsics.checkNotNullParameter(passkeyUnlinkRequest, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor);
        compositeEncoderBeginStructure.encodeStringElement(descriptor, 0, passkeyUnlinkRequest.credentialId);
        // Both elements are written every time, since neither has a default that could be skipped.
        compositeEncoderBeginStructure.encodeBooleanElement(descriptor, 1, passkeyUnlinkRequest.removeAsMfa);
        compositeEncoderBeginStructure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
