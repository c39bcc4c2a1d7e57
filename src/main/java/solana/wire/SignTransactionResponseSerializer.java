/*
 * Writes and reads SignTransactionResponse as a structure with one required string element,
 * signedTransaction, at index 0. A static block builds the descriptor shared by the singleton and
 * by the response's missing-field check. deserialize loops until the decoder is done, accepting
 * only index 0, and passes the value with its seen flag to the two-argument constructor.
 */
package solana.wire;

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

public final class SignTransactionResponseSerializer implements GeneratedSerializer {
    public static final SignTransactionResponseSerializer instance = new SignTransactionResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The single element is added as required, so the descriptor has one element and no
        // optional ones.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.wallet.solana.SolanaSignTransactionResponse", instance, 1);
        serialDescriptor.addElement("signedTransaction", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SignTransactionResponse value2 = (SignTransactionResponse) value;
        Intrinsics.checkNotNullParameter(value2, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Only the signedTransaction string is written; the static Companion field is not part of
        // the structure.
        beginStructure.encodeStringElement(serialDescriptor, 0, value2.signedTransaction);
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
        int seenFields = 0;
        String signedTransaction = null;
        while (true) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                break;
            } else if (decodeElementIndex != 0) {
                // Any index other than 0 aborts with UnknownFieldException.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                signedTransaction = beginStructure.decodeStringElement(serialDescriptor, 0);
                // Assigned rather than OR-ed, since only one bit exists; an empty object leaves it
                // 0 and the constructor throws.
                seenFields = 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Argument order here is (signedTransaction, seenFields), reversed from the mask
        // constructors of the request and error types.
        return new SignTransactionResponse(signedTransaction, seenFields);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
