/*
 * Encodes and decodes InternalAuthSessionTokens as a four-element structure for
 * kotlinx.serialization. One shared instance owns a descriptor listing the elements in index
 * order; serialize writes all four in that order, and deserialize accepts them in whatever order
 * the decoder reports, recording each in a bit mask. The mask goes to the record's mask
 * constructor, which rejects any result where an element never appeared. childSerializers,
 * serialize and deserialize must agree on the same index for each field.
 */
package app.auth.session;

import account.model.AccessTokenKind;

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

public final class InternalAuthSessionTokensSerializer implements GeneratedSerializer {
    public static final InternalAuthSessionTokensSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        InternalAuthSessionTokensSerializer internalAuthSessionTokensSerializer = new InternalAuthSessionTokensSerializer();
        INSTANCE = internalAuthSessionTokensSerializer;
        // Element names become the JSON keys, so renaming one stops earlier stored sessions from
        // mapping onto that field; false marks each element as not optional in the descriptor, and
        // the mask check later requires all four.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.persistence.InternalAuthSessionTokens", internalAuthSessionTokensSerializer, 4);
        generatedDescriptor.addElement("accessToken", false);
        generatedDescriptor.addElement("refreshToken", false);
        generatedDescriptor.addElement("loginMethod", false);
        generatedDescriptor.addElement("identityToken", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = InternalAuthSessionTokens.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order matches the element indices; identityToken alone is wrapped as nullable.
        return new KSerializer[]{stringSerializer, stringSerializer, childSerializers[2], kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        InternalAuthSessionTokens internalAuthSessionTokens = (InternalAuthSessionTokens) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(internalAuthSessionTokens, "value");
        SerialDescriptor descriptor = InternalAuthSessionTokensSerializer.descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor);
        KSerializer[] childSerializers = InternalAuthSessionTokens.childSerializers;
        compositeEncoderBeginStructure.encodeStringElement(descriptor, 0, internalAuthSessionTokens.accessToken);
        compositeEncoderBeginStructure.encodeStringElement(descriptor, 1, internalAuthSessionTokens.refreshToken);
        compositeEncoderBeginStructure.encodeSerializableElement(descriptor, 2, childSerializers[2], internalAuthSessionTokens.loginMethod);
        // Written through the nullable path so a null identity token is encoded rather than
        // rejected.
        compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, internalAuthSessionTokens.identityToken);
        compositeEncoderBeginStructure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The record has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = InternalAuthSessionTokensSerializer.descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = InternalAuthSessionTokens.childSerializers;
        String accessToken = null;
        String refreshToken = null;
        AccessTokenKind accessTokenKind = null;
        String identityToken = null;
        boolean reading = true;
        // i collects one bit per decoded element: 1, 2, 4 and 8 for indices 0 to 3.
        int i = 0;
        while (reading) {
            int elementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor);
            // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
            if (elementIndex == -1) {
                reading = false;
            } else if (elementIndex == 0) {
                accessToken = compositeDecoderBeginStructure.decodeStringElement(descriptor, 0);
                i |= 1;
            } else if (elementIndex == 1) {
                refreshToken = compositeDecoderBeginStructure.decodeStringElement(descriptor, 1);
                i |= 2;
            } else if (elementIndex == 2) {
                // The previous value is passed in, so a repeated key decodes again with the
                // earlier result available; the string fields simply overwrite.
                accessTokenKind = (AccessTokenKind) compositeDecoderBeginStructure.decodeSerializableElement(descriptor, 2, childSerializers[2], accessTokenKind);
                i |= 4;
            } else {
                if (elementIndex != 3) {
                    // Any index beyond 3 names an element this descriptor does not have.
                    throw new UnknownFieldException(elementIndex);
                }
                identityToken = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, identityToken);
                i |= 8;
            }
        }
        compositeDecoderBeginStructure.endStructure(descriptor);
        // Example: input with accessToken, refreshToken and loginMethod but no identityToken
        // leaves i at 7, and the constructor throws instead of returning a record.
        return new InternalAuthSessionTokens(i, accessToken, refreshToken, accessTokenKind, identityToken);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
