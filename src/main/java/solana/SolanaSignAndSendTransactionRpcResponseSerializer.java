/*
 * Turns SolanaSignAndSendTransactionRpcResponse to and from a kotlinx.serialization structure with
 * two string elements, "hash" and "transaction_id". The static block builds the single INSTANCE
 * and a descriptor that lists both elements as required. serialize writes them in index order.
 * deserialize reads them in whatever order the decoder yields and records each in a bit mask,
 * which the response constructor checks before it accepts the values.
 */
package solana;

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

/**
 * Serializer for SolanaSignAndSendTransactionRpcResponse: required string elements "hash" (0), "transaction_id" (1).
 */
public final class SolanaSignAndSendTransactionRpcResponseSerializer implements GeneratedSerializer {
    public static final SolanaSignAndSendTransactionRpcResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // Assigns the instance before the descriptor is built, because the descriptor takes it.
        SolanaSignAndSendTransactionRpcResponseSerializer obj = new SolanaSignAndSendTransactionRpcResponseSerializer();
        INSTANCE = obj;
        // The last argument is the element count and must equal the number of addElement calls
        // below; each call's position becomes that element's index.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("solana.SolanaSignAndSendTransactionRpcResponse", obj, 2);
        // false marks the element as not optional, so an absent key is an error and not a default.
        pluginGeneratedSerialDescriptor.addElement("hash", false);
        pluginGeneratedSerialDescriptor.addElement("transaction_id", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One string serializer per element, in the same order as element indexes 0 and 1.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SolanaSignAndSendTransactionRpcResponse value = (SolanaSignAndSendTransactionRpcResponse) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeStringElement(serialDesc, 0, value.hash);
        // Keys come from the descriptor, so the Java field transactionId is written under
        // "transaction_id".
        output.encodeStringElement(serialDesc, 1, value.transactionId);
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
        String hash = null;
        String transactionId = null;
        boolean fieldsRead = true;
        while (fieldsRead) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                // -1 is the decoder's end-of-structure signal and the only way out of the loop.
                case -1:
                    fieldsRead = false;
                    break;
                case 0:
                    hash = input.decodeStringElement(serialDesc, 0);
                    seen1 |= 1;
                    break;
                case 1:
                    transactionId = input.decodeStringElement(serialDesc, 1);
                    // If a key repeats, the later value replaces the earlier one and the bit stays
                    // set. For example, a reply with only "hash" leaves seen1 at 1, and the
                    // constructor's (1 & 3) != 3 check then reports "transaction_id" as missing;
                    // with both keys seen1 is 3.
                    seen1 |= 2;
                    break;
                default:
                    // Any index other than -1, 0 or 1 ends decoding here.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        // Missing fields are reported by the constructor through seen1.
        return new SolanaSignAndSendTransactionRpcResponse(seen1, hash, transactionId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
