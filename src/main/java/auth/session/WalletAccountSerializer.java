/*
 * Converts WalletAccount to and from an encoded structure of eleven required elements. Ten are
 * nullable and go through StringSerializer, IntSerializer or BooleanSerializer with null allowed,
 * while address alone uses the plain string calls. deserialize puts each element into a local and
 * sets bit 1 << index, then the constructor rejects any incomplete mask. serialize writes all
 * eleven in index order, nulls included.
 */
package auth.session;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class WalletAccountSerializer implements GeneratedSerializer<WalletAccount> {

    public static final WalletAccountSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        WalletAccountSerializer serializer = new WalletAccountSerializer();
        INSTANCE = serializer;
        // Eleven is the element count and must equal the number of addElement calls below. Each
        // false marks a key that must appear even when its value is null.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("wallet", serializer, 11);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("address", false);
        serialDescriptor.addElement("chain_id", false);
        serialDescriptor.addElement("chain_type", false);
        serialDescriptor.addElement("wallet_client_type", false);
        serialDescriptor.addElement("connector_type", false);
        serialDescriptor.addElement("recovery_method", false);
        // Element 7 is named wallet_index, while the field it fills is hdWalletIndex.
        serialDescriptor.addElement("wallet_index", false);
        serialDescriptor.addElement("first_verified_at", false);
        serialDescriptor.addElement("latest_verified_at", false);
        serialDescriptor.addElement("imported", false);
        descriptor = serialDescriptor;
    }

    public KSerializer[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Positions follow element indices: index 1 is the one non-nullable string, indices 7 to 9
        // are nullable ints and index 10 is a nullable boolean.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(booleanSerializer)};
    }

    public WalletAccount deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Every local starts null. A null only reaches the object when its bit is set, which means
        // the input held an explicit null.
        String id = null;
        String address = null;
        String chainId = null;
        String chainType = null;
        String walletClientType = null;
        String connectorType = null;
        String recoveryMethod = null;
        Integer hdWalletIndex = null;
        Integer firstVerifiedAt = null;
        Integer latestVerifiedAt = null;
        Boolean imported = null;
        int seenMask = 0;
        boolean decoding = true;
        // A break inside the switch leaves only the switch. The -1 case clears decoding, and the
        // check after the switch ends the loop.
        while(true) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch(index) {
                case 0: {
                    // The previous value is passed back, so a repeated key gets what was read
                    // before; bit 1 << 0 records that id appeared.
                    id = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, id);
                    seenMask |= 1;
                    break;
                }
                case 1: {
                    // address is read as a non-null string, so unlike its neighbours it does not
                    // take an encoded null.
                    address = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                }
                case 2: {
                    chainId = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, chainId);
                    seenMask |= 4;
                    break;
                }
                case 3: {
                    chainType = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, chainType);
                    seenMask |= 8;
                    break;
                }
                case 4: {
                    walletClientType = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, walletClientType);
                    seenMask |= 16;
                    break;
                }
                case 5: {
                    connectorType = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, connectorType);
                    // Bits follow 1 << index, so index 5 sets 0x20 and index 10 sets 0x400.
                    seenMask |= 0x20;
                    break;
                }
                case 6: {
                    recoveryMethod = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, recoveryMethod);
                    seenMask |= 0x40;
                    break;
                }
                case 7: {
                    hdWalletIndex = (Integer)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, IntSerializer.INSTANCE, hdWalletIndex);
                    seenMask |= 0x80;
                    break;
                }
                case 8: {
                    firstVerifiedAt = (Integer)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, IntSerializer.INSTANCE, firstVerifiedAt);
                    seenMask |= 0x100;
                    break;
                }
                case 9: {
                    latestVerifiedAt = (Integer)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, IntSerializer.INSTANCE, latestVerifiedAt);
                    seenMask |= 0x200;
                    break;
                }
                case 10: {
                    imported = (Boolean)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, BooleanSerializer.INSTANCE, imported);
                    seenMask |= 0x400;
                    break;
                }
                default: {
                    if(index == -1) {
                        decoding = false;
                        break;
                    }
                    // Any index beyond 10, or any negative code other than -1, ends decoding with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
            if(!decoding) {
                break;
            }
        }
        // The structure is closed before construction, so a missing element is reported only after
        // the whole wallet object has been consumed.
        compositeDecoder.endStructure(serialDescriptor);
        return new WalletAccount(seenMask, id, address, chainId, chainType, walletClientType, connectorType, recoveryMethod, hdWalletIndex, firstVerifiedAt, latestVerifiedAt, imported);
    }

    public SerialDescriptor getDescriptor() {
        return WalletAccountSerializer.descriptor;
    }

    public void serialize(Encoder encoder, WalletAccount value) {
        // Fails fast on a null value before any output is started.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // No element is optional, so every field is written, and null fields go to the encoder as
        // nulls rather than being skipped.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, value.id);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.address);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, value.chainId);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, value.chainType);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, value.walletClientType);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, value.connectorType);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, value.recoveryMethod);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // hdWalletIndex goes out as element 7, which the descriptor names wallet_index.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, intSerializer, value.hdWalletIndex);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, intSerializer, value.firstVerifiedAt);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, intSerializer, value.latestVerifiedAt);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, BooleanSerializer.INSTANCE, value.imported);
        compositeEncoder.endStructure(serialDescriptor);
    }

    public KSerializer[] typeParametersSerializers() {
        // WalletAccount is not generic, so there are no type-parameter serializers.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
