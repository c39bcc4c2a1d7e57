/*
 * Reads and writes CrossAppAccount as a three-element structure named cross_app. The single
 * instance and descriptor are built once in the static block. deserialize gathers elements in
 * input order into locals plus a seen mask. It hands both to the mask constructor, which enforces
 * subject and sets unseen timestamps to null. serialize always writes subject. It writes each
 * timestamp only when it is non-null or the encoder asks for defaults, so what it omits decodes
 * back to the same null.
 */
package auth.session;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serial name cross_app. Index 0 is subject (non-null string), and indexes 1 and 2 are optional
 * nullable Integer timestamps.
 */
public final class CrossAppAccountSerializer implements GeneratedSerializer<CrossAppAccount> {

    public static final CrossAppAccountSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        CrossAppAccountSerializer serializer = new CrossAppAccountSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cross_app", serializer, 3);
        serialDescriptor.addElement("subject", false);
        // true makes the element optional: input without it still decodes, leaving its seen bit
        // clear.
        serialDescriptor.addElement("first_verified_at", true);
        serialDescriptor.addElement("latest_verified_at", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // The order follows the element indexes; the timestamps use nullable IntSerializer, so an
        // explicit null is accepted as well as a number.
        return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer)};
    }

    /**
     * Seen bits are 1, 2 and 4; the constructor requires only bit 1.
     */
    @Override
    public CrossAppAccount deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        String subject = null;
        Integer firstVerifiedAt = null;
        Integer latestVerifiedAt = null;
        int seen = 0;
        boolean running = true;
        while (running) {
            // Indexes come in the order the input lists its fields, not in index order; -1
            // (DECODE_DONE) ends the loop.
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                // decodeStringElement returns a non-null String, so a decoded subject is never
                // null.
                subject = input.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                // An explicit null still sets bit 2. Example: subject "x" with first_verified_at
                // null gives seen = 3 and a null firstVerifiedAt, the same value as leaving the
                // field out.
                firstVerifiedAt = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, firstVerifiedAt);
                seen |= 2;
            } else if (index == 2) {
                latestVerifiedAt = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, latestVerifiedAt);
                seen |= 4;
            } else {
                // Any index beyond the three elements stops decoding with UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        // Reached only after the loop ends normally, so a failing element leaves the structure
        // unclosed.
        input.endStructure(serialDescriptor);
        // The constructor, not this method, rejects a missing subject, using the seen mask.
        return new CrossAppAccount(seen, subject, firstVerifiedAt, latestVerifiedAt);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * A null timestamp is the default, so it is written only when the format asks for defaults.
     */
    @Override
    public void serialize(Encoder encoder, CrossAppAccount value) {
        // A null value is rejected before any output is started.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        output.encodeStringElement(serialDescriptor, 0, value.subject);
        // Example: with firstVerifiedAt null and an encoder that skips defaults, index 1 is not
        // written. Decoding that output leaves bit 2 clear and gives null again.
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.firstVerifiedAt != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, value.firstVerifiedAt);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.latestVerifiedAt != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, value.latestVerifiedAt);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // CrossAppAccount has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
