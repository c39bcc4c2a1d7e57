/*
 * Encodes and decodes EmailAddressAccount as a structure named email with one string element,
 * address. The static block creates INSTANCE and its descriptor. serialize writes the address at
 * index 0. deserialize reads elements until the decoder signals the end, then builds the account
 * with the presence flag.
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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class EmailAddressAccountSerializer implements GeneratedSerializer {

    public static final EmailAddressAccountSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{
                StringSerializer.INSTANCE
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String address = null;
        boolean running = true;
        int seen = 0;
        // Any index other than 0 throws UnknownFieldException, so the loop only ever reads
        // address. It may read it more than once, keeping the last value.
        while (running) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                }

                address = beginStructure.decodeStringElement(serialDescriptor, 0);
                // Plain assignment works instead of OR because there is only one bit. seen stays 0
                // for an empty structure, which makes the constructor raise the missing-field
                // exception.
                seen = 1;
            } else {
                running = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new EmailAddressAccount(address, seen);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        EmailAddressAccountSerializer config = new EmailAddressAccountSerializer();
        INSTANCE = config;
        // The element count of 1 matches the single addElement call, and the address element is
        // marked not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor("email", config, 1);

        pluginGeneratedSerialDescriptor.addElement("address", false);

        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * The cast comes before the null check. The address is written with encodeStringElement, which
     * takes a non-null string.
     */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        EmailAddressAccount emailAddressAccount = (EmailAddressAccount) value;
        Intrinsics.checkNotNullParameter(emailAddressAccount, "value");

        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);

        beginStructure.encodeStringElement(serialDescriptor, 0, emailAddressAccount.emailAddress);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
