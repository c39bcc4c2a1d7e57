/*
 * Converts byte arrays to and from Base64 text for kotlinx serialization. The descriptor presents
 * them as one primitive string, so a format writes a single string value rather than a list of
 * numbers. Both directions use the standard Kotlin Base64 alphabet with padding.
 */
package wallet.webview;

import kotlin.io.encoding.Base64;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class Base64ByteArraySerializer implements KSerializer {
    public static final Base64ByteArraySerializer INSTANCE = new Base64ByteArraySerializer();
    public static final SerialDescriptor descriptor;

    static {
        // The STRING kind is what tells a format to expect the encodeString and decodeString calls
        // made below. The serial name only labels the descriptor.
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("Base64ByteArray", PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        byte[] replacedValue = (byte[]) value;
        Intrinsics.checkNotNullParameter(replacedValue, "value");
        // For example, bytes {1, 2, 3} encode to "AQID", and an empty array encodes to an empty
        // string.
        encoder.encodeString(Base64.Default.encode(replacedValue, 0, replacedValue.length));
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String text = decoder.decodeString();
        // Decodes the whole string in one call. Text that isn't valid Base64 makes the library
        // throw rather than return partial bytes.
        return Base64.Default.decode(text, 0, text.length());
    }
}
