/*
 * Converts AuthenticateRequest to and from kotlinx.serialization formats as a structure with one
 * required string element. The static block builds the shared descriptor and tags it with a Ktor
 * Resource annotation whose path template holds a {loginTypeApiPath} placeholder. serialize writes
 * that element at index 0, and deserialize reads it back and passes a seen mask to the request
 * constructor, which enforces that the path was present.
 */
package account.model;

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

public final class AuthenticateResourceSerializer implements GeneratedSerializer {

    public static final AuthenticateResourceSerializer INSTANCE = new AuthenticateResourceSerializer();

    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AuthenticateRequest self = (AuthenticateRequest) value;
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor desc = descriptor;
        // Element 0 must match the position given by addElement in the static block.
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        beginStructure.encodeStringElement(desc, 0, self.loginTypeApiPath);
        beginStructure.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
        boolean readDecodingComplete = true;
        String str = null;

        int seenMask = 0;

        // Loops until the decoder reports -1, meaning no elements remain; a repeated element 0
        // simply overwrites str.
        while (readDecodingComplete) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDesc);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    // Any index other than 0 has no matching element in the descriptor.
                    throw new UnknownFieldException(decodeElementIndex);
                }
                str = beginStructure.decodeStringElement(serialDesc, 0);
                seenMask = 1;
            } else {
                readDecodingComplete = false;
            }
        }
        beginStructure.endStructure(serialDesc);
        // If element 0 never appeared, seenMask stays 0 and the constructor throws a missing-field
        // error, so a null path never reaches the object.
        return new AuthenticateRequest(str, seenMask);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.internal.AuthenticateResource", INSTANCE, 1);
        // false marks the element as required, not optional.
        serialDescriptor.addElement("loginTypeApiPath", false);
        // Ktor resources read this annotation's template and substitute the loginTypeApiPath value
        // into the braces to form the request path.
        serialDescriptor.pushClassAnnotation(new ResourceAnnotationImpl("{loginTypeApiPath}/authenticate", 0));
        descriptor = serialDescriptor;
    }
}
