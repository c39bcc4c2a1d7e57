/*
 * Serializes SolanaSignTransactionRpcResponse as a structure with one required string element,
 * "signed_transaction", which maps to the Java field signedTransaction. INSTANCE is created first
 * and passed into the descriptor. The descriptor then serves serialize, deserialize and the
 * constructor's missing-field report. Decoding collects the element together with a bit mask of
 * what was seen, and the constructor rejects the result unless bit 0 is set.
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
 * Serializer for SolanaSignTransactionRpcResponse, which has one required string element, "signed_transaction" (0).
 */
public final class SolanaSignTransactionRpcResponseSerializer implements GeneratedSerializer {
    public static final SolanaSignTransactionRpcResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // Assigns the instance before the descriptor is built, because the descriptor takes it.
        SolanaSignTransactionRpcResponseSerializer obj = new SolanaSignTransactionRpcResponseSerializer();
        INSTANCE = obj;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("solana.SolanaSignTransactionRpcResponse", obj, 1);
        // The serial name differs from the field name, so the JSON key is "signed_transaction";
        // false makes the element required.
        pluginGeneratedSerialDescriptor.addElement("signed_transaction", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches element index 0.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SolanaSignTransactionRpcResponse value = (SolanaSignTransactionRpcResponse) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Writes the value under the descriptor's name for index 0.
        output.encodeStringElement(serialDesc, 0, value.signedTransaction);
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Empty because the response class is not generic.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        // One bit per element read so far.
        int seen1 = 0;
        String signedTransaction = null;
        boolean fieldsRead = true;
        while (fieldsRead) {
            // The decoder chooses the order of elements, and each index it returns selects a
            // branch below.
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    fieldsRead = false;
                    break;
                case 0:
                    signedTransaction = input.decodeStringElement(serialDesc, 0);
                    // For example, {"signed_transaction":"x"} gives seen1 = 1 and passes the
                    // constructor's check, while {} gives 0 and the constructor throws
                    // MissingFieldException for "signed_transaction".
                    seen1 |= 1;
                    break;
                default:
                    // Indexes other than -1 and 0 throw UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        // Missing fields are reported by the constructor through seen1.
        return new SolanaSignTransactionRpcResponse(seen1, signedTransaction);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
