/*
 * Writes and reads RpcResponse as a four-element structure: optional nullable result and error at
 * indices 0 and 1, required id and jsonrpc at 2 and 3. The static block builds the shared
 * descriptor used here and by RpcResponse's mask check. serialize omits result or error when null
 * unless the encoder asks for defaults; deserialize collects elements in any order into a
 * seen-field mask and leaves defaulting and required-field checks to the RpcResponse constructor.
 */
package solana.wire;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class RpcResponseSerializer implements GeneratedSerializer {
    public static final RpcResponseSerializer instance = new RpcResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.wallet.solana.SolanaRpcResponse", instance, 4);
        // result and error are added with optional true, so a payload may omit them; id and
        // jsonrpc are added as required.
        serialDescriptor.addElement("result", true);
        serialDescriptor.addElement("error", true);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("jsonrpc", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Indices 0 and 1 wrap their serializers with getNullable so an explicit JSON null decodes
        // to null; error reuses RpcErrorSerializer.instance.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(RpcErrorSerializer.instance), stringSerializer, stringSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RpcResponse value2 = (RpcResponse) value;
        Intrinsics.checkNotNullParameter(value2, "value");
        String result = value2.result;
        SolanaRpcError error = value2.error;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // A null result is skipped unless shouldEncodeElementDefault says defaults must be
        // written; a non-null result is always written. Example: result "abc" with error null
        // gives result, id and jsonrpc in the output.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || result != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, result);
        }
        // Same rule for error: with result set and error null, error is left out unless the
        // encoder requests defaults.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || error != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, RpcErrorSerializer.instance, error);
        }
        beginStructure.encodeStringElement(serialDescriptor, 2, value2.id);
        beginStructure.encodeStringElement(serialDescriptor, 3, value2.jsonrpc);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        boolean decoding = true;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String result = null;
        SolanaRpcError solanaRpcError = null;
        // Bits 1, 2, 4 and 8 mark result, error, id and jsonrpc; an explicit null result still
        // sets bit 1.
        int seenFields = 0;
        String id = null;
        String jsonrpc = null;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                result = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, result);
                seenFields |= 1;
            } else if (decodeElementIndex == 1) {
                solanaRpcError = (SolanaRpcError) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, RpcErrorSerializer.instance, solanaRpcError);
                seenFields |= 2;
            } else if (decodeElementIndex == 2) {
                id = beginStructure.decodeStringElement(serialDescriptor, 2);
                seenFields |= 4;
            } else if (decodeElementIndex != 3) {
                // Indices beyond 3 throw UnknownFieldException instead of being skipped.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                jsonrpc = beginStructure.decodeStringElement(serialDescriptor, 3);
                seenFields |= 8;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // RpcResponse throws when bit 4 or 8 is missing and sets result or error to null when
        // their bits are clear.
        return new RpcResponse(seenFields, result, solanaRpcError, id, jsonrpc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
