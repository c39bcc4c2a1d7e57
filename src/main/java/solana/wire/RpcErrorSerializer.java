/*
 * Converts SolanaRpcError to and from a two-element structure, an int code at index 0 and a string
 * message at index 1, through kotlinx.serialization. One static instance and one descriptor, built
 * in the static block, are shared by every call and by SolanaRpcError's missing-field check.
 * serialize writes both elements in index order; deserialize reads elements in whatever order the
 * decoder reports them, records which arrived in a bit mask and lets the SolanaRpcError
 * constructor reject incomplete input.
 */
package solana.wire;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class RpcErrorSerializer implements GeneratedSerializer {
    public static final RpcErrorSerializer instance = new RpcErrorSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Both elements are added with optional set to false, so the descriptor marks code and
        // message as required; the order of these calls fixes indices 0 and 1 used below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.wallet.solana.SolanaRpcError", instance, 2);
        serialDescriptor.addElement("code", false);
        serialDescriptor.addElement("message", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order must match the descriptor indices: IntSerializer for code, StringSerializer for
        // message.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SolanaRpcError value2 = (SolanaRpcError) value;
        Intrinsics.checkNotNullParameter(value2, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeIntElement(serialDescriptor, 0, value2.code);
        beginStructure.encodeStringElement(serialDescriptor, 1, value2.message);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String message = null;
        // Bit 0 records code and bit 1 records message; a payload carrying only code leaves
        // seenFields at 1, which the constructor rejects against mask 3.
        int seenFields = 0;
        int code = 0;
        while (true) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                break;
            } else if (decodeElementIndex == 0) {
                code = beginStructure.decodeIntElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (decodeElementIndex != 1) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                message = beginStructure.decodeStringElement(serialDescriptor, 1);
                seenFields |= 2;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new SolanaRpcError(seenFields, code, message);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
