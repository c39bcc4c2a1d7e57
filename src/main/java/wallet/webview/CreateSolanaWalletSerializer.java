/*
 * Reads and writes CreateSolanaWalletResponse as a two-element structure. Element 0 is a string
 * "id" holding requestId; element 1 is a nested "data" object handled by
 * CreateSolanaWalletResponseDataSerializer. Decoding loops over reported indices, sets one bit per
 * element and passes the mask to the response constructor, which requires both. The descriptor
 * also carries an RpcMethodDiscriminator class annotation, so code that inspects descriptor
 * annotations can find it.
 */
package wallet.webview;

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
import app.wallet.request.RpcMethodDiscriminator;

public final class CreateSolanaWalletSerializer implements GeneratedSerializer {
    public static final CreateSolanaWalletSerializer INSTANCE = new CreateSolanaWalletSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name is the name formats see for this type, not the Java class name. The
        // count of 2 matches the two elements added next.
        PluginGeneratedSerialDescriptor xs = new PluginGeneratedSerialDescriptor("privy:solana-wallet:create", INSTANCE, 2);
        // The wire key is "id" although the field is requestId; changing the name here changes
        // only the key in the encoded form.
        xs.addElement("id", false);
        xs.addElement("data", false);
        // Attaches the annotation to the descriptor itself, where it can be read back through the
        // descriptor's annotations.
        xs.pushClassAnnotation(new RpcMethodDiscriminator(2));
        descriptor = xs;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order follows element indices: index 0 is a string, index 1 is the nested data
        // serializer.
        return new KSerializer[]{StringSerializer.INSTANCE, CreateSolanaWalletResponseDataSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CreateSolanaWalletResponse target = (CreateSolanaWalletResponse) value;
        Intrinsics.checkNotNullParameter(target, "value");
        SerialDescriptor auto = descriptor;
        CompositeEncoder composite = encoder.beginStructure(auto);
        composite.encodeStringElement(auto, 0, target.requestId);
        // The nested data object is written inside this structure using its own serializer.
        composite.encodeSerializableElement(auto, 1, CreateSolanaWalletResponseDataSerializer.INSTANCE, target.data);
        composite.endStructure(auto);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor auto = descriptor;
        CompositeDecoder composite = decoder.beginStructure(auto);
        boolean flag = true;
        // cursor uses bit 0 for id and bit 1 for data.
        int cursor = 0;
        String row = null;
        CreateSolanaWalletResponseData row2 = null;
        while (flag) {
            int op = composite.decodeElementIndex(auto);
            switch (op) {
                case -1: {
                    flag = false;
                    break;
                }
                case 0: {
                    row = composite.decodeStringElement(auto, 0);
                    cursor |= 1;
                    break;
                }
                case 1: {
                    // row2 goes back in as the previous value, which is null on the first read. A
                    // repeated data key therefore hands the decoder what was read before.
                    row2 = (CreateSolanaWalletResponseData) composite.decodeSerializableElement(auto, 1, CreateSolanaWalletResponseDataSerializer.INSTANCE, row2);
                    // For example, reading both id and data gives cursor = 1 | 2 = 3, the value
                    // the constructor requires.
                    cursor |= 2;
                    break;
                }
                default: {
                    // Any index above 1 is undeclared, so decoding fails.
                    throw new UnknownFieldException(op);
                }
            }
        }
        // The structure is closed before the constructor runs, so the decoder finishes this object
        // first.
        composite.endStructure(auto);
        // The mask comes first here, matching this constructor's parameter order.
        return new CreateSolanaWalletResponse(cursor, row, row2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
