/*
 * Serializes RegistrationOptions2 as an eight-element structure. Elements 0 to 3 are required and
 * elements 4 to 7 are optional. On encode, the four required elements are always written. An
 * optional element is written only when the encoder asks for defaults or when its value differs
 * from the default: 60000 for timeout, null for the rest. On decode, each element seen sets a bit,
 * and RegistrationOptions2's mask constructor enforces the required four and fills the defaults.
 * Element indexes must match in the descriptor, childSerializers, serialize, the decode switch and
 * RegistrationOptions2.serializers.
 */
package passkey;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RegistrationOptionsSerializer2 implements GeneratedSerializer {

    /**
     * Created first in the static block, because the descriptor constructor takes it.
     */
    public static final RegistrationOptionsSerializer2 instance;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Slots 3 and 6 come from the shared RegistrationOptions2.serializers array. Elements 4 to
        // 7 are wrapped as nullable because those fields can hold null.
        KSerializer[] kSerializerArr = RegistrationOptions2.serializers;
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                RelyingPartyInfoSerializer.instance,
                UserInfoSerializer.instance,
                kSerializerArr[3],
                BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(AuthenticatorSelectionSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(kSerializerArr[6]),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
        };
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RegistrationOptions2 registrationOptions = (RegistrationOptions2) obj;
        Intrinsics.checkNotNullParameter(registrationOptions, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Supplies the list serializers for elements 3 and 6, the same ones childSerializers
        // reports.
        KSerializer[] kSerializerArr = RegistrationOptions2.serializers;

        String str = registrationOptions.challenge;
        String str2 = registrationOptions.attestation;
        List list = registrationOptions.excludeCredentials;
        AuthenticatorSelection authenticatorSelection = registrationOptions.authenticatorSelection;
        Long l = registrationOptions.timeout;

        // Elements 0 to 3 are required by the descriptor, so they are written on every call.
        output.encodeStringElement(serialDesc, 0, str);
        output.encodeSerializableElement(serialDesc, 1, RelyingPartyInfoSerializer.instance, registrationOptions.rp);
        output.encodeSerializableElement(serialDesc, 2, UserInfoSerializer.instance, registrationOptions.user);
        output.encodeSerializableElement(serialDesc, 3, kSerializerArr[3], registrationOptions.pubKeyCredParams);
        // Optional elements are written only when forced or when they differ from their defaults
        if (output.shouldEncodeElementDefault(serialDesc, 4) || !(l != null && l.longValue() == 60000)) {
            // For example, a timeout of 60000 is skipped unless the encoder forces defaults. A
            // timeout of 30000 is written. A null timeout is written as an explicit null because
            // it differs from 60000, and it decodes back to null.
            output.encodeNullableSerializableElement(serialDesc, 4, LongSerializer.INSTANCE, l);
        }
        // For authenticatorSelection, excludeCredentials and attestation the default is null, so
        // each is left out when null and defaults are not forced.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || authenticatorSelection != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, AuthenticatorSelectionSerializer.INSTANCE, authenticatorSelection);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || list != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, kSerializerArr[6], list);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || str2 != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, str2);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        KSerializer[] kSerializerArr = RegistrationOptions2.serializers;
        // Bit 2^n set means element n was read. For example, a payload with the four required
        // elements plus timeout gives i = 1+2+4+8+16 = 31.
        int i = 0;
        String str = null;
        String str2 = null;
        RelyingPartyInfo relyingPartyInfo = null;
        UserInfo userInfo = null;
        List list = null;
        Long l = null;
        AuthenticatorSelection authenticatorSelection = null;
        List list2 = null;
        boolean shouldContinue = true;
        while (shouldContinue) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            switch (decodeElementIndex) {
                // -1 signals that the decoder has no more elements.
                case -1: shouldContinue = false; break;
                case 0:
                    str = beginStructure.decodeStringElement(descriptor2, 0);
                    i |= 1;
                    break;
                case 1:
                    // The earlier value is passed back, so a repeated rp key is decoded again with
                    // the previous result as its starting point.
                    relyingPartyInfo = (RelyingPartyInfo) beginStructure.decodeSerializableElement(descriptor2, 1, RelyingPartyInfoSerializer.instance, relyingPartyInfo);
                    i |= 2;
                    break;
                case 2:
                    userInfo = (UserInfo) beginStructure.decodeSerializableElement(descriptor2, 2, UserInfoSerializer.instance, userInfo);
                    i |= 4;
                    break;
                case 3:
                    // Uses the shared list serializer from slot 3, so each list item goes through
                    // the same element serializer as on encode.
                    list = (List) beginStructure.decodeSerializableElement(descriptor2, 3, kSerializerArr[3], list);
                    i |= 8;
                    break;
                case 4:
                    // Nullable decode: an explicit null still sets bit 16, so the constructor
                    // keeps null instead of substituting 60000.
                    l = (Long) beginStructure.decodeNullableSerializableElement(descriptor2, 4, LongSerializer.INSTANCE, l);
                    i |= 16;
                    break;
                case 5:
                    authenticatorSelection = (AuthenticatorSelection) beginStructure.decodeNullableSerializableElement(descriptor2, 5, AuthenticatorSelectionSerializer.INSTANCE, authenticatorSelection);
                    i |= 32;
                    break;
                case 6:
                    list2 = (List) beginStructure.decodeNullableSerializableElement(descriptor2, 6, kSerializerArr[6], list2);
                    i |= 64;
                    break;
                case 7:
                    str2 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, str2);
                    i |= 128;
                    break;
                // Any index above 7 or below -1 aborts decoding.
                default: throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        // Required-element checking and default filling both happen in this constructor, driven by
        // i.
        return new RegistrationOptions2(i, str, relyingPartyInfo, userInfo, list, l, authenticatorSelection, list2, str2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        instance = new RegistrationOptionsSerializer2();
        // The count 8 must equal the addElement calls below, and the order of those calls fixes
        // indexes 0 to 7.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.RegistrationOptions", instance, 8);
        pluginGeneratedSerialDescriptor.addElement("challenge", false);
        pluginGeneratedSerialDescriptor.addElement("rp", false);
        pluginGeneratedSerialDescriptor.addElement("user", false);
        pluginGeneratedSerialDescriptor.addElement("pubKeyCredParams", false);
        // true marks this and the next three elements as optional, so input may omit them and the
        // mask constructor supplies defaults.
        pluginGeneratedSerialDescriptor.addElement("timeout", true);
        pluginGeneratedSerialDescriptor.addElement("authenticatorSelection", true);
        pluginGeneratedSerialDescriptor.addElement("excludeCredentials", true);
        pluginGeneratedSerialDescriptor.addElement("attestation", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
