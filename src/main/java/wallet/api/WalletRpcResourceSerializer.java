/*
 * Writes and reads WalletRpcResource as a single-element structure holding walletId. Its
 * descriptor carries a ResourceAnnotationImpl class annotation with the path template
 * wallets/{walletId}/rpc. The static fields depend on declaration order, since the descriptor is
 * built with INSTANCE.
 */
package wallet.api;

import account.model.ResourceAnnotationImpl;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class WalletRpcResourceSerializer implements GeneratedSerializer {

    /**
     * Must stay above the static block: Java runs static initializers in textual order, so the
     * descriptor receives a non-null INSTANCE.
     */
    public static final WalletRpcResourceSerializer INSTANCE = new WalletRpcResourceSerializer();
    private static final SerialDescriptor descriptor;
    @Override
    public final KSerializer[] childSerializers() { return new KSerializer[] { StringSerializer.INSTANCE }; }
    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the shared empty serializer array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WalletRpcResource value = (WalletRpcResource) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Only one element exists: walletId, at index 0.
        output.encodeStringElement(serialDesc, 0, value.walletId);
        output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = WalletRpcResourceSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);

        int index;
        int seen = 0;
        String walletId = null;
        // Loops until decodeElementIndex gives -1; index 0 sets bit 1 and any other index throws
        // UnknownFieldException.
        while ((index = input.decodeElementIndex(descriptor)) != -1) {
            switch (index) {
            case 0:
                walletId = input.decodeStringElement(descriptor, 0);
                seen |= 1;
                break;
            default:
                throw new UnknownFieldException(index);
            }
        }

        input.endStructure(descriptor);
        // The WalletRpcResource constructor, not this method, rejects input without walletId.
        return new WalletRpcResource(walletId, seen);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                "io.privy.wallet.walletApi.RealWalletApiRepository.WalletRpcResource",
                INSTANCE,
                1
        );
        desc.addElement("walletId", false);
        // Adds the path template wallets/{walletId}/rpc to the descriptor as a class annotation.
        desc.pushClassAnnotation(new ResourceAnnotationImpl("wallets/{walletId}/rpc", 4));
        descriptor = desc;
    }
}
