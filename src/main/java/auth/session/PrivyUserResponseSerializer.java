/*
 * Reads and writes the user response structure: a required string id, a required list of linked
 * accounts and an optional list of MFA methods. The serializers for both lists come from the
 * response type's shared childSerializers array, so decoding, encoding and childSerializers use
 * the same ones. deserialize collects the values and a bitmask of the elements it saw, then hands
 * both to the response constructor. Any element that did not appear arrives there as null.
 */
package auth.session;

import java.util.List;

import kotlin.collections.EmptyList;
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

public final class PrivyUserResponseSerializer implements GeneratedSerializer<PrivyUserResponse> {

    public static final PrivyUserResponseSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        PrivyUserResponseSerializer serializer = new PrivyUserResponseSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.session.PrivyUserResponse", serializer, 3);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("linked_accounts", false);
        // true marks mfa_methods optional, so input may omit it; id and linked_accounts stay
        // required.
        serialDescriptor.addElement("mfa_methods", true);
        descriptor = serialDescriptor;
    }

    public KSerializer[] childSerializers() {
        KSerializer[] serializers = PrivyUserResponse.childSerializers;
        // Index 0 uses StringSerializer directly, while indices 1 and 2 reuse the response type's
        // list serializers, matching those used by deserialize and serialize.
        return new KSerializer[]{StringSerializer.INSTANCE, serializers[1], serializers[2]};
    }

    public PrivyUserResponse deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = PrivyUserResponse.childSerializers;
        String id = null;
        List linkedAccounts = null;
        List mfaMethods = null;
        int seenMask = 0;
        boolean decoding = true;
        while(decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch(index) {
                case 0: {
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                }
                case 1: {
                    // The previous value is passed back in, so a repeated key hands the decoder
                    // what was read before.
                    linkedAccounts = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 1, serializers[1], linkedAccounts);
                    seenMask |= 2;
                    break;
                }
                case 2: {
                    mfaMethods = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 2, serializers[2], mfaMethods);
                    // When mfa_methods is absent, bit 4 stays clear and mfaMethods stays null when
                    // both reach the constructor.
                    seenMask |= 4;
                    break;
                }
                default: {
                    // -1 ends the loop; any other index outside 0 to 2 throws
                    // UnknownFieldException.
                    if(index == -1) {
                        decoding = false;
                        break;
                    }
                    throw new UnknownFieldException(index);
                }
            }
        }
        // Closing the structure before construction lets the decoder consume the end of the object
        // before any missing-field check runs.
        compositeDecoder.endStructure(serialDescriptor);
        return new PrivyUserResponse(seenMask, id, linkedAccounts, mfaMethods);
    }

    public SerialDescriptor getDescriptor() {
        return PrivyUserResponseSerializer.descriptor;
    }

    public void serialize(Encoder encoder, PrivyUserResponse value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = PrivyUserResponse.childSerializers;
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.id);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, serializers[1], value.linkedAccounts);
        // mfa_methods is optional and left out while it holds the empty default
        if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(value.mfaMethods, EmptyList.INSTANCE)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, serializers[2], value.mfaMethods);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
