/*
 * Encodes and decodes the four-setting selection value with a descriptor in which every element is
 * optional. serialize skips each null setting unless the format encodes defaults. deserialize
 * reads elements in any order and sets one mask bit per element seen. It then passes the mask to
 * the model's constructor, which nulls whatever is absent. Since nothing is required, an empty
 * input object decodes to an instance with all four fields null instead of failing.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiAuthenticatorSelectionSerializer implements GeneratedSerializer {
    public static final ApiAuthenticatorSelectionSerializer INSTANCE;
    /**
     * Descriptor index order matches field order and mask bit order; all three must move together.
     */
    private static final SerialDescriptor descriptor;
    
    static {
        final ApiAuthenticatorSelectionSerializer instance = new ApiAuthenticatorSelectionSerializer();
        INSTANCE = instance;
        final PluginGeneratedSerialDescriptor serialDescriptorBuilder = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.ApiAuthenticatorSelection", instance, 4);
        // The second argument is true for all four elements, so each one may be missing from the
        // input.
        serialDescriptorBuilder.addElement("authenticator_attachment", true);
        serialDescriptorBuilder.addElement("require_resident_key", true);
        serialDescriptorBuilder.addElement("resident_key", true);
        serialDescriptorBuilder.addElement("user_verification", true);
        descriptor = serialDescriptorBuilder;
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        // Every element is nullable, in index order: string, boolean, string, string.
        return new KSerializer[] { BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE) };
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final ApiAuthenticatorSelection apiAuthenticatorSelection = (ApiAuthenticatorSelection)o;
        // The cast runs before the null check, so a value of another type fails with
        // ClassCastException first.
        Intrinsics.checkNotNullParameter(apiAuthenticatorSelection, "value");
        // The order in which fields are read into locals does not affect the output. Elements are
        // emitted in the index order of the encode calls below.
        final String userVerification = apiAuthenticatorSelection.userVerification;
        final String residentKey = apiAuthenticatorSelection.residentKey;
        final Boolean requireResidentKey = apiAuthenticatorSelection.requireResidentKey;
        final String authenticatorAttachment = apiAuthenticatorSelection.authenticatorAttachment;
        final SerialDescriptor descriptor = ApiAuthenticatorSelectionSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // Optional elements are written only when set or when defaults are to be encoded.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || authenticatorAttachment != null) {
            // With defaults off, a null authenticatorAttachment leaves no trace in the output;
            // with defaults on, it is written as an explicit null.
            beginStructure.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, authenticatorAttachment);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || requireResidentKey != null) {
            // The boolean serializer keeps false and null distinct: false is written, while null
            // is omitted unless defaults are encoded.
            beginStructure.encodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, requireResidentKey);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || residentKey != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, residentKey);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || userVerification != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, userVerification);
        }
        // Closes the structure opened above; each beginStructure needs this matching call.
        beginStructure.endStructure(descriptor);
    }
    
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = ApiAuthenticatorSelectionSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        String authenticatorAttachment = null;
        Boolean requireResidentKey = null;
        String residentKey = null;
        String userVerification = null;
        // Loop flag, cleared when the decoder returns -1.
        int i = 1;
        // Each bit marks an element that was present in the input.
        int mask = 0;
        while (i != 0) {
            final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            // An index of -1 means no elements remain. Any other index goes through the nested
            // chain, which matches 0, 1, 2 or 3.
            if (decodeElementIndex != -1) {
                decodeElement: {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                if (decodeElementIndex != 3) {
                                    // Any index above 3 is unknown to this descriptor and stops
                                    // decoding with UnknownFieldException.
                                    throw new UnknownFieldException(decodeElementIndex);
                                }
                                // An explicit null in the input still sets the bit, so the field
                                // ends up null just as if the element were absent.
                                userVerification = (String) beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, userVerification);
                                mask |= 0x8;
                                // Breaking out of the labelled block skips the index-0 code at its
                                // end, so each loop pass decodes exactly one element.
                                break decodeElement;
                            }
                            else {
                                residentKey = (String) beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, residentKey);
                                mask |= 0x4;
                                break decodeElement;
                            }
                        }
                        else {
                            requireResidentKey = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, requireResidentKey);
                            mask |= 0x2;
                            break decodeElement;
                        }
                    }
                    // Reached only for index 0, because every other branch either breaks out of
                    // the block or throws.
                    authenticatorAttachment = (String) beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, authenticatorAttachment);
                    mask |= 0x1;
                }
            }
            else {
                i = 0;
            }
        }
        beginStructure.endStructure(descriptor);
        // For example, input holding only user_verification gives mask 8, so the constructor keeps
        // userVerification and nulls the other three.
        return new ApiAuthenticatorSelection(mask, authenticatorAttachment, requireResidentKey, residentKey, userVerification);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return ApiAuthenticatorSelectionSerializer.descriptor;
    }
}
