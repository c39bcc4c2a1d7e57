/*
 * Writes and reads WalletApiPayload as a five-element structure, with body handled by a serializer
 * chosen per instance. serialize emits the elements in index order. deserialize accepts elements
 * in any order and records each one in a bitmask. The check for missing fields is left to the
 * WalletApiPayload constructor.
 */
package wallet.api;

import java.util.Map;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class WalletApiPayloadSerializer implements GeneratedSerializer {

    private final SerialDescriptor descriptor;
    /**
     * Serializer for the generic body, fixed when this serializer is built.
     */
    public final KSerializer bodySerializer;

    public WalletApiPayloadSerializer(KSerializer typeSerial0) {
        // Built per instance and bound to this serializer, unlike
        // WalletApiPayload.payloadDescriptor, but with the same name and element names.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("io.privy.wallet.walletApi.WalletApiPayload", this, 5);
        desc.addElement("version", false);
        desc.addElement("url", false);
        desc.addElement("method", false);
        desc.addElement("headers", false);
        desc.addElement("body", false);
        descriptor = desc;
        bodySerializer = typeSerial0;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match element indices 0 to 4 as used by serialize and deserialize.
        return new KSerializer[] {
                IntSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                WalletApiPayload.childSerializers[3],
                bodySerializer
        };
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WalletApiPayload value = (WalletApiPayload) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        KSerializer[] cs = WalletApiPayload.childSerializers;
        output.encodeIntElement(serialDesc, 0, value.version);
        output.encodeStringElement(serialDesc, 1, value.url);
        output.encodeStringElement(serialDesc, 2, value.method);
        // headers go through the shared String-to-String map serializer taken from
        // WalletApiPayload.childSerializers.
        output.encodeSerializableElement(serialDesc, 3, cs[3], value.headers);
        output.encodeSerializableElement(serialDesc, 4, bodySerializer, value.body);
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The body serializer is the only type-parameter serializer.
        return new KSerializer[]{ bodySerializer };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        KSerializer[] cs = WalletApiPayload.childSerializers;

        int index;
        // Bit 1 << index is set for each element read; all five elements together give 31.
        int seen = 0;
        int version = 0;
        String url = null;
        String method = null;
        Map headers = null;
        Object body = null;
        // Elements may arrive in any order; the loop ends when decodeElementIndex returns
        // DECODE_DONE, which is -1.
        while ((index = input.decodeElementIndex(descriptor)) != -1) {
            switch (index) {
            case 0:
                version = input.decodeIntElement(descriptor, 0);
                seen |= 1;
                break;
            case 1:
                url = input.decodeStringElement(descriptor, 1);
                seen |= 2;
                break;
            case 2:
                method = input.decodeStringElement(descriptor, 2);
                seen |= 4;
                break;
            case 3:
                // The value decoded so far, null on first sight, is passed as the previous value.
                headers = (Map) input.decodeSerializableElement(descriptor, 3, cs[3], headers);
                seen |= 8;
                break;
            case 4:
                body = input.decodeSerializableElement(descriptor, 4, bodySerializer, body);
                seen |= 16;
                break;
            default:
                // Any index outside 0 to 4 throws UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }

        input.endStructure(descriptor);
        // Input that lacks method gives seen = 1|2|8|16 = 27, and the constructor throws a
        // missing-field error.
        return new WalletApiPayload(seen, version, url, method, headers, body);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
