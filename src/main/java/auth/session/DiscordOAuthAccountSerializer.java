/*
 * Encodes and decodes DiscordOAuthAccount as a structure named discord_oauth with five elements:
 * subject and username as strings, email as a nullable string, and two nullable integer
 * timestamps. The static block creates the single INSTANCE and a descriptor whose element names
 * fix the indices 0 to 4 that serialize and deserialize use. Decoding gathers values in a loop and
 * marks each decoded index in a bit mask. The mask then goes to the DiscordOAuthAccount
 * constructor for the required-field check.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class DiscordOAuthAccountSerializer implements GeneratedSerializer {

    public static final DiscordOAuthAccountSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    /**
     * The order must follow the descriptor indices: two plain strings, a nullable string for
     * email, then two nullable integers. The same StringSerializer instance serves indices 0 and
     * 1.
     */
    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nullableEmail = BuiltinSerializersKt.getNullable(stringSerializer);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{
                stringSerializer,
                stringSerializer,
                nullableEmail,
                BuiltinSerializersKt.getNullable(intSerializer),
                BuiltinSerializersKt.getNullable(intSerializer)
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        int seen = 0;
        String subject = null;
        String username = null;
        String email = null;
        Integer firstVerifiedAt = null;
        Integer latestVerifiedAt = null;
        boolean running = true;
        // The loop runs until decodeElementIndex returns -1 and takes elements in any order the
        // format delivers. A repeated element replaces the earlier value.
        while (running) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                switch (decodeElementIndex) {
                    case 0:
                        subject = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        username = beginStructure.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // Nullable decode: an explicit null for email is stored as null but still
                        // sets bit 4, so it counts as present.
                        email = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, email);
                        seen |= 4;
                        break;
                    case 3:
                        firstVerifiedAt = (Integer) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, firstVerifiedAt);
                        seen |= 8;
                        break;
                    // Only index 4 is still valid here. Any other index, such as 5, raises
                    // UnknownFieldException instead of being skipped.
                    default:
                        if (decodeElementIndex == 4) {
                            latestVerifiedAt = (Integer) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, latestVerifiedAt);
                            seen |= 16;
                        } else {
                            throw new UnknownFieldException(decodeElementIndex);
                        }

                        break;
                }
            } else {
                running = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // For example, input without username leaves seen at 29 (1 + 4 + 8 + 16), so the
        // constructor's check against mask 31 fails.
        return new DiscordOAuthAccount(seen, subject, username, email, firstVerifiedAt, latestVerifiedAt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The descriptor is built with this same instance and an element count of 5, which matches
        // the five addElement calls. Every element is marked not optional, and the constructor's
        // mask check requires each one.
        DiscordOAuthAccountSerializer config = new DiscordOAuthAccountSerializer();
        INSTANCE = config;
        PluginGeneratedSerialDescriptor serialDescriptor =
                new PluginGeneratedSerialDescriptor("discord_oauth", config, 5);

        serialDescriptor.addElement("subject", false);
        serialDescriptor.addElement("username", false);
        serialDescriptor.addElement("email", false);
        serialDescriptor.addElement("first_verified_at", false);
        serialDescriptor.addElement("latest_verified_at", false);

        descriptor = serialDescriptor;
    }

    /**
     * Casts first, then checks for null. subject and username go through encodeStringElement,
     * while email and the timestamps go through the nullable encoder so that null values can be
     * written.
     */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        DiscordOAuthAccount discordOAuthAccount = (DiscordOAuthAccount) value;
        Intrinsics.checkNotNullParameter(discordOAuthAccount, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, discordOAuthAccount.subject);
        beginStructure.encodeStringElement(serialDescriptor, 1, discordOAuthAccount.username);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, discordOAuthAccount.email);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, intSerializer, discordOAuthAccount.firstVerifiedAt);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, intSerializer, discordOAuthAccount.latestVerifiedAt);
        beginStructure.endStructure(serialDescriptor);
    }

    /**
     * DiscordOAuthAccount has no type parameters, so the shared empty array is returned.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
