/*
 * Converts CreateEthereumWalletResponseData to and from a structure with one required string,
 * address. The shared INSTANCE and the descriptor built from it are the state that every method
 * relies on. Serializing rejects a null value and then writes address at index 0. Deserializing
 * loops over indices until -1, tracks whether address arrived in a one-bit mask, and lets the data
 * class constructor throw when the bit is missing.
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

/**
 * Serializer for CreateEthereumWalletResponseData, which has one required string element, address.
 */
public final class CreateEthereumWalletResponseDataSerializer implements GeneratedSerializer {
    /**
     * Initialized in its declaration, which runs before the static block, so the descriptor below
     * receives a non-null owner.
     */
    public static final CreateEthereumWalletResponseDataSerializer INSTANCE = new CreateEthereumWalletResponseDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor xs = new PluginGeneratedSerialDescriptor("wallet.webview.CreateEthereumWalletResponseData", INSTANCE, 1);
        xs.addElement("address", false);
        descriptor = xs;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CreateEthereumWalletResponseData target = (CreateEthereumWalletResponseData) value;
        // Fails fast on a null value before anything is written to the encoder.
        Intrinsics.checkNotNullParameter(target, "value");
        SerialDescriptor auto = descriptor;
        CompositeEncoder composite = encoder.beginStructure(auto);
        composite.encodeStringElement(auto, 0, target.address);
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
        String row = null;
        // Becomes 1 after address is read. If the key is missing, the constructor throws.
        int cursor = 0;
        while (flag) {
            int op = composite.decodeElementIndex(auto);
            // Example: {"address":"a"} gives 0, then -1, leaving cursor at 1 and row at "a". Input
            // with no address gives -1 at once, so cursor stays 0 and construction throws. Any
            // other index throws UnknownFieldException.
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
                default:
                    throw new UnknownFieldException(op);
            }
        }
        composite.endStructure(auto);
        // Argument order is value then mask, matching this data class's constructor, unlike the
        // Solana params types, which take the mask first.
        return new CreateEthereumWalletResponseData(row, cursor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
