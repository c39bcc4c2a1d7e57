/*
 * Converts UnknownAccount to and from a one-element structure with the serial name unknown.
 * deserialize reads element 0 as a string, marks it in a seen mask and rejects any other index. It
 * then gives the string and the mask to the UnknownAccount constructor. serialize writes
 * value.type back as element 0. The descriptor is built once in the static block and shared by
 * both directions.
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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Reads and writes a linked account of a kind this client does not model, keeping only its type
 * string.
 */
public final class UnknownAccountSerializer implements GeneratedSerializer<UnknownAccount> {

    public static final UnknownAccountSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        // The instance is created before the descriptor, because the descriptor is built with it.
        UnknownAccountSerializer serializer = new UnknownAccountSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("unknown", serializer, 1);
        // false makes type a required element.
        serialDescriptor.addElement("type", false);
        descriptor = serialDescriptor;
    }

    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    public UnknownAccount deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String type = null;
        int seenMask = 0;
        boolean decoding = true;
        while(decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // Any index other than -1 or 0 aborts decoding, and -1 ends the loop.
            if(index != -1) {
                if(index != 0) {
                    throw new UnknownFieldException(index);
                }
                type = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
                continue;
            }
            decoding = false;
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Here the string comes before the mask, the reverse of OAuthAccount. If the input holds
        // no type element, type is null and seenMask is 0 when they are passed on.
        return new UnknownAccount(type, seenMask);
    }

    public SerialDescriptor getDescriptor() {
        return UnknownAccountSerializer.descriptor;
    }

    public void serialize(Encoder encoder, UnknownAccount value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Writes the single element that deserialize expects at index 0, so the output decodes
        // back through this serializer.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.type);
        compositeEncoder.endStructure(serialDescriptor);
    }

    public KSerializer[] typeParametersSerializers() {
        // UnknownAccount has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
