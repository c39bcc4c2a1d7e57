/*
 * Writes and reads RpcRequest as a four-element structure: method, params, id and jsonrpc at
 * indices 0 to 3. The static block builds one descriptor shared by the singleton and by
 * RpcRequest's mask check. serialize emits elements in index order, with params passed through
 * JsonElementSerializer so params can be any JSON value; deserialize loops until the decoder
 * reports no more elements, collecting values and a seen-field mask, then hands both to the mask
 * constructor.
 */
package solana.wire;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class RpcRequestSerializer implements GeneratedSerializer {
    public static final RpcRequestSerializer instance = new RpcRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // All four elements are required (optional false); the order of addElement calls defines
        // the indices used in serialize and deserialize.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.wallet.solana.SolanaRpcRequest", instance, 4);
        serialDescriptor.addElement("method", false);
        serialDescriptor.addElement("params", false);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("jsonrpc", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Indices 0, 2 and 3 share the string serializer; index 1 uses JsonElementSerializer,
        // matching the params type.
        return new KSerializer[]{stringSerializer, JsonElementSerializer.INSTANCE, stringSerializer, stringSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RpcRequest value2 = (RpcRequest) value;
        Intrinsics.checkNotNullParameter(value2, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, value2.method);
        beginStructure.encodeSerializableElement(serialDescriptor, 1, JsonElementSerializer.INSTANCE, value2.params);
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
        String method = null;
        JsonElement params = null;
        // Bits 1, 2, 4 and 8 mark method, params, id and jsonrpc; a complete request ends with
        // seenFields 15.
        int seenFields = 0;
        String id = null;
        String jsonrpc = null;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, ending the loop once the structure has no
            // further elements.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                method = beginStructure.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (decodeElementIndex == 1) {
                // Passes the earlier params (null unless the element repeats) as the old value.
                params = (JsonElement) beginStructure.decodeSerializableElement(serialDescriptor, 1, JsonElementSerializer.INSTANCE, params);
                seenFields |= 2;
            } else if (decodeElementIndex == 2) {
                id = beginStructure.decodeStringElement(serialDescriptor, 2);
                seenFields |= 4;
            } else if (decodeElementIndex != 3) {
                // Any index outside 0 to 3 aborts decoding with UnknownFieldException rather than
                // being skipped.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                jsonrpc = beginStructure.decodeStringElement(serialDescriptor, 3);
                seenFields |= 8;
            }
        }
        // endStructure runs before construction, so a missing field is reported only after the
        // whole structure has been consumed.
        beginStructure.endStructure(serialDescriptor);
        return new RpcRequest(seenFields, method, params, id, jsonrpc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
