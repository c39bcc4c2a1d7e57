/*
 * Maps Caip2 to a single string primitive, so JSON holds the identifier itself, such as
 * "eip155:1", and not an object with a value key. Both directions use the one shared instance and
 * descriptor.
 */
package wallet.ethereum.rpc;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializer for Caip2: writes and reads the identifier as a bare string, e.g. "eip155:1".
 */
public final class Caip2Serializer implements KSerializer {
    public static final Caip2Serializer instance = new Caip2Serializer();
    /**
     * The STRING kind tells formats to expect a bare string, and naming the descriptor after the
     * class keeps it apart from the built-in primitive names.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("wallet.ethereum.rpc.Caip2", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException for any object that is not a Caip2.
        encoder.encodeString(((Caip2) value).value);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // The string is not checked, so any decoded text, including an empty one, becomes a Caip2.
        return new Caip2(decoder.decodeString());
    }
}
