/*
 * Converts Transaction to and from a structure of eleven nullable, optional elements. The element
 * index ties together the descriptor, childSerializers, serialize and deserialize, so adding or
 * moving a field means changing all four at the same index. Encoding skips null fields unless the
 * format asks for defaults. Decoding asks the decoder for element indices until it reports the
 * end, then builds the Transaction from locals that start as null. Every element is optional, so
 * no presence mask is kept, and a missing key simply stays null.
 */
package wallet.ethereum.rpc;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for Transaction; elements in index order: "from", "to", "value", "data", "nonce",
 * "gas", "gasPrice", "maxFeePerGas", "maxPriorityFeePerGas", "type", "chainId".
 * All of them are optional and nullable; null values are left out unless defaults are encoded.
 */
public final class TransactionSerializer implements GeneratedSerializer {
    /**
     * Shared singleton, also returned by Transaction.serializer().
     */
    public static final TransactionSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        // Assigns the instance before the descriptor is built, because the descriptor takes it.
        TransactionSerializer obj = new TransactionSerializer();
        instance = obj;
        // The element count 11 must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("wallet.ethereum.rpc.Transaction", obj, 11);
        // The true flag marks the element optional, so a decoder accepts input without this key.
        pluginGeneratedSerialDescriptor.addElement("from", true);
        pluginGeneratedSerialDescriptor.addElement("to", true);
        pluginGeneratedSerialDescriptor.addElement("value", true);
        pluginGeneratedSerialDescriptor.addElement("data", true);
        pluginGeneratedSerialDescriptor.addElement("nonce", true);
        pluginGeneratedSerialDescriptor.addElement("gas", true);
        pluginGeneratedSerialDescriptor.addElement("gasPrice", true);
        pluginGeneratedSerialDescriptor.addElement("maxFeePerGas", true);
        pluginGeneratedSerialDescriptor.addElement("maxPriorityFeePerGas", true);
        pluginGeneratedSerialDescriptor.addElement("type", true);
        // chainId is index 10 and the only element that is not a string.
        pluginGeneratedSerialDescriptor.addElement("chainId", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The descriptor takes its element descriptors from this array by position, so entry 10
        // must stay the nullable Long serializer for chainId.
        return new KSerializer[]{
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)
        };
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast throws ClassCastException for anything that is not a Transaction.
        Transaction value = (Transaction) obj;
        SerialDescriptor serialDesc = descriptor;
        // beginStructure and the endStructure call at the end must pair, because the format opens
        // and closes the object around the elements.
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // With Json's default settings shouldEncodeElementDefault is false, so only non-null
        // fields are written. For example, to = "0xab" and chainId = 1 with all else null encodes
        // as {"to":"0xab","chainId":1}. When defaults are encoded, the null fields appear as
        // explicit nulls.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.from != null) {
            // The nullable call writes a null marker itself when the field is null, which happens
            // only when defaults are encoded.
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, value.from);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.to != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, value.to);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.value != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, value.value);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.data != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, value.data);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.nonce != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, value.nonce);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.gas != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, value.gas);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.gasPrice != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, value.gasPrice);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.maxFeePerGas != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, value.maxFeePerGas);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.maxPriorityFeePerGas != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, value.maxPriorityFeePerGas);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.type != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, value.type);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.chainId != null) {
            // chainId is written as a number, not as a quoted string.
            output.encodeNullableSerializableElement(serialDesc, 10, LongSerializer.INSTANCE, value.chainId);
        }
        // Closes the structure opened by beginStructure.
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Transaction has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        // The decoder must get endStructure after the loop, paired with this call.
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        // Every local starts null, so any key that never appears reaches the constructor as null.
        String from = null;
        String to = null;
        String value = null;
        String data = null;
        String nonce = null;
        String gas = null;
        String gasPrice = null;
        String maxFeePerGas = null;
        String maxPriorityFeePerGas = null;
        String type = null;
        Long chainId = null;
        // The loop runs until decodeElementIndex reports the end of the structure.
        boolean fieldsRead = true;
        while (fieldsRead) {
            // The decoder maps each key to its position in the descriptor and returns -1 when no
            // elements remain. Handling of unknown keys is up to the format's settings, since the
            // descriptor knows only the eleven names.
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    fieldsRead = false;
                    break;
                case 0:
                    // The current local is passed in as the previous value, and with JSON a
                    // repeated key is decoded again and the later value kept.
                    from = (String) input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, from);
                    break;
                case 1:
                    to = (String) input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, to);
                    break;
                case 2:
                    value = (String) input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, value);
                    break;
                case 3:
                    data = (String) input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, data);
                    break;
                case 4:
                    nonce = (String) input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, nonce);
                    break;
                case 5:
                    gas = (String) input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, gas);
                    break;
                case 6:
                    gasPrice = (String) input.decodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, gasPrice);
                    break;
                case 7:
                    maxFeePerGas = (String) input.decodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, maxFeePerGas);
                    break;
                case 8:
                    maxPriorityFeePerGas = (String) input.decodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, maxPriorityFeePerGas);
                    break;
                case 9:
                    type = (String) input.decodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, type);
                    break;
                case 10:
                    // chainId must decode as a 64-bit integer, while the other ten elements are
                    // taken as strings without conversion.
                    chainId = (Long) input.decodeNullableSerializableElement(serialDesc, 10, LongSerializer.INSTANCE, chainId);
                    break;
                default:
                    // Guards against any index outside 0 to 10, which only a format out of step
                    // with the descriptor would return.
                    throw new UnknownFieldException(index);
            }
        }
        // Called only after the end marker, so the decoder finishes the object before the result
        // is built.
        input.endStructure(serialDesc);
        // The arguments must keep the constructor's order, because every parameter except chainId
        // is a String, and a swap would still compile.
        return new Transaction(from, to, value, data, nonce, gas, gasPrice, maxFeePerGas, maxPriorityFeePerGas, type, chainId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the descriptor built once in the static block.
        return descriptor;
    }
}
