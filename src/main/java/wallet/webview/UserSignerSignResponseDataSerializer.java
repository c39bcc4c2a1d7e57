/*
 * Converts UserSignerSignResponseData to and from a one-element structure whose signature bytes go
 * through Base64ByteArraySerializer. The singleton and its descriptor are set up once, when the
 * class loads. serialize passes the byte array to that child serializer. deserialize collects the
 * array, sets bit 0 when it arrives, and lets the constructor throw if it never did.
 */
package wallet.webview;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UserSignerSignResponseDataSerializer implements GeneratedSerializer {
    public static final UserSignerSignResponseDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UserSignerSignResponseDataSerializer userSignerSignResponseDataSerializer = new UserSignerSignResponseDataSerializer();
        INSTANCE = userSignerSignResponseDataSerializer;
        // Declares one element, signature, at index 0; the last constructor argument is that
        // count.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.wallet.webview.UserSignerSignResponseData", userSignerSignResponseDataSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("signature", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The byte array has no string serializer of its own here, so Base64ByteArraySerializer is
        // its only child.
        return new KSerializer[]{Base64ByteArraySerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UserSignerSignResponseData userSignerSignResponseData = (UserSignerSignResponseData) obj;
        Intrinsics.checkNotNullParameter(userSignerSignResponseData, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // The bytes are written through the child serializer rather than as a primitive, so that
        // serializer decides their representation.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, Base64ByteArraySerializer.INSTANCE, userSignerSignResponseData.signature);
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
        byte[] bArr = null;
        int i = 0;
        boolean z = true;
        while (z) {
            // A result of -1 ends the loop; any other result should be 0.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else {
                if (decodeElementIndex != 0) {
                    // Any index other than 0 has no element in this descriptor and throws.
                    throw new UnknownFieldException(decodeElementIndex);
                }
                // The array read so far, or null, is passed as the old value in case the element
                // repeats.
                bArr = (byte[]) beginStructure.decodeSerializableElement(serialDescriptor, 0, Base64ByteArraySerializer.INSTANCE, bArr);
                i |= 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // A mask of 0 here makes the constructor throw for a missing signature.
        return new UserSignerSignResponseData(i, bArr);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
