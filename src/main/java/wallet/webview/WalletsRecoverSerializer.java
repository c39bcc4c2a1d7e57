/*
 * Serializes RecoverWalletResponse as a structure of two required elements. Element 0 is a string
 * "id" mapped to requestId; element 1 is a "data" object handled by
 * RecoverWalletResponseDataSerializer. serialize writes both in index order. deserialize reads
 * indices until the end signal, setting one bit for each, then passes that mask with the values to
 * the RecoverWalletResponse constructor. The descriptor carries an RpcMethodDiscriminator class
 * annotation.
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

public final class WalletsRecoverSerializer implements GeneratedSerializer {
    public static final WalletsRecoverSerializer INSTANCE = new WalletsRecoverSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name is what formats see for this type. The count of 2 must equal the two
        // addElement calls that follow.
        PluginGeneratedSerialDescriptor xs = new PluginGeneratedSerialDescriptor("privy:wallets:recover", INSTANCE, 2);
        // The encoded key is "id" although the value comes from requestId.
        xs.addElement("id", false);
        xs.addElement("data", false);
        // Attaches the annotation to the descriptor, where descriptor annotation lookups can find
        // it.
        xs.pushClassAnnotation(new RpcMethodDiscriminator(2));
        descriptor = xs;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Element order applies: index 0 uses the string serializer and index 1 the recovery data
        // serializer.
        return new KSerializer[]{StringSerializer.INSTANCE, RecoverWalletResponseDataSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RecoverWalletResponse target = (RecoverWalletResponse) value;
        Intrinsics.checkNotNullParameter(target, "value");
        SerialDescriptor auto = descriptor;
        CompositeEncoder composite = encoder.beginStructure(auto);
        composite.encodeStringElement(auto, 0, target.requestId);
        // The nested data is encoded through its own serializer as element 1.
        composite.encodeSerializableElement(auto, 1, RecoverWalletResponseDataSerializer.INSTANCE, target.data);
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
        // cursor bit 0 marks id and bit 1 marks data.
        int cursor = 0;
        String row = null;
        RecoverWalletResponseData row2 = null;
        while (flag) {
            int op = composite.decodeElementIndex(auto);
            switch (op) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the read loop.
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
                    // The previously read value, null at first, is passed back so a repeated data
                    // key is decoded with that earlier result in hand.
                    row2 = (RecoverWalletResponseData) composite.decodeSerializableElement(auto, 1, RecoverWalletResponseDataSerializer.INSTANCE, row2);
                    // For example, once both elements have been read, cursor is 1 | 2 = 3.
                    cursor |= 2;
                    break;
                }
                default: {
                    // Indices beyond 1 are undeclared and stop decoding.
                    throw new UnknownFieldException(op);
                }
            }
        }
        // The structure is closed before the object is built, leaving the decoder positioned after
        // this structure.
        composite.endStructure(auto);
        return new RecoverWalletResponse(cursor, row, row2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
