/*
 * Converts TypedData to and from a structure of four required elements: three JSON objects and one
 * string. serialize writes all four unconditionally. deserialize reads them in any order into
 * locals and sets one bit per element in a mask, and the TypedData constructor checks that mask
 * and throws MissingFieldException for any absent element. The objects go through
 * JsonObjectSerializer, so this works only with the kotlinx Json format.
 */
package wallet.ethereum.rpc;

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
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

/**
 * Serializer for TypedData; elements in index order: "types", "primaryType", "domain", "message".
 * All of them are required.
 */
public final class TypedDataSerializer implements GeneratedSerializer {
    /**
     * Shared singleton, also returned by TypedData.serializer() and used by the TypedData
     * constructor to name missing fields.
     */
    public static final TypedDataSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        // Assigns the instance before the descriptor is built, because the descriptor takes it.
        TypedDataSerializer obj = new TypedDataSerializer();
        instance = obj;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("wallet.ethereum.rpc.TypedData", obj, 4);
        // The false flag marks the element required, which is why deserialize tracks each one in
        // the seen mask.
        pluginGeneratedSerialDescriptor.addElement("types", false);
        pluginGeneratedSerialDescriptor.addElement("primaryType", false);
        pluginGeneratedSerialDescriptor.addElement("domain", false);
        pluginGeneratedSerialDescriptor.addElement("message", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The entries line up by index with the descriptor elements, and position 1 is the plain
        // string serializer for primaryType.
        return new KSerializer[]{
                JsonObjectSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                JsonObjectSerializer.INSTANCE,
                JsonObjectSerializer.INSTANCE
        };
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TypedData value = (TypedData) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // The objects are written back as they were parsed, with no re-encoding of their contents.
        output.encodeSerializableElement(serialDesc, 0, JsonObjectSerializer.INSTANCE, value.types);
        // primaryType is written as a plain string element, not as a JSON object.
        output.encodeStringElement(serialDesc, 1, value.primaryType);
        output.encodeSerializableElement(serialDesc, 2, JsonObjectSerializer.INSTANCE, value.domain);
        output.encodeSerializableElement(serialDesc, 3, JsonObjectSerializer.INSTANCE, value.message);
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        // One bit per element read so far.
        int seen1 = 0;
        JsonObject types = null;
        String primaryType = null;
        JsonObject domain = null;
        JsonObject message = null;
        boolean fieldsRead = true;
        while (fieldsRead) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    fieldsRead = false;
                    break;
                case 0:
                    // Nested contents are kept as a JsonObject tree, so the type definitions are
                    // not checked here.
                    types = (JsonObject) input.decodeSerializableElement(serialDesc, 0, JsonObjectSerializer.INSTANCE, types);
                    seen1 |= 1;
                    break;
                case 1:
                    // primaryType is not nullable, so a JSON null for it fails here, not in the
                    // constructor.
                    primaryType = input.decodeStringElement(serialDesc, 1);
                    seen1 |= 2;
                    break;
                case 2:
                    domain = (JsonObject) input.decodeSerializableElement(serialDesc, 2, JsonObjectSerializer.INSTANCE, domain);
                    seen1 |= 4;
                    break;
                case 3:
                    message = (JsonObject) input.decodeSerializableElement(serialDesc, 3, JsonObjectSerializer.INSTANCE, message);
                    // Bit values 1, 2, 4 and 8 follow indices 0 to 3. For example, input with
                    // types, primaryType and message but no domain gives seen1 = 1 | 2 | 8 = 11,
                    // and 11 & 15 is not 15, so the constructor throws and names domain.
                    seen1 |= 8;
                    break;
                default:
                    // Reached only for an index outside 0 to 3.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        // The mask is passed so the constructor, not this loop, decides whether every element
        // arrived.
        return new TypedData(seen1, types, primaryType, domain, message);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the descriptor built once in the static block.
        return descriptor;
    }
}
