/*
 * Builds a SealedClassSerializer covering every WalletResponse variant, pairing each subclass with
 * the serializer that reads and writes it. The class array and the serializer array must line up
 * position by position and have the same length. When decoding, the library picks the entry whose
 * serializer's serial name matches the one read from the input; when encoding, it picks the entry
 * matching the value's runtime class. A new sealed serializer is built on each call to
 * serializer().
 */
package wallet.webview;

import app.wallet.request.RpcMethodDiscriminator;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SealedClassSerializer;
import java.lang.annotation.Annotation;

public final class PrivyIFrameSuccessResponseSerializer {
    public static final PrivyIFrameSuccessResponseSerializer INSTANCE = new PrivyIFrameSuccessResponseSerializer();

    public final KSerializer serializer() {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(WalletResponse.class);
        // Eleven subclasses; index k here must correspond to index k in the serializer array
        // further down.
        KClass[] kClassArr = new KClass[11];
        kClassArr[0] = Reflection.getOrCreateKotlinClass(ClearMfaResponse.class);
        kClassArr[1] = Reflection.getOrCreateKotlinClass(ConnectWalletResponse.class);
        kClassArr[2] = Reflection.getOrCreateKotlinClass(CreateAdditionalWalletResponse.class);
        // Index 3 is paired with CreateWalletResponseSerializer, which casts to
        // CreateEthereumWalletResponse.
        kClassArr[3] = Reflection.getOrCreateKotlinClass(CreateEthereumWalletResponse.class);
        kClassArr[4] = Reflection.getOrCreateKotlinClass(CreateSolanaWalletResponse.class);
        kClassArr[5] = Reflection.getOrCreateKotlinClass(DelegateWalletsResponse.class);
        kClassArr[6] = Reflection.getOrCreateKotlinClass(IFrameReadyResponse.class);
        kClassArr[7] = Reflection.getOrCreateKotlinClass(RecoverWalletResponse.class);
        kClassArr[8] = Reflection.getOrCreateKotlinClass(SetMfaTokenResponse.class);
        kClassArr[9] = Reflection.getOrCreateKotlinClass(UserSignerSignResponse.class);
        // Paired below with a WalletRpcResponseSerializer built around an Object polymorphic
        // serializer, not with a singleton.
        kClassArr[10] = Reflection.getOrCreateKotlinClass(WalletRpcResponse2.class);
        KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(Object.class);
        Annotation[] annotationArr = new Annotation[0];
        // Because the payload type is open, this variant's payload is handled polymorphically over
        // Object. Decoding therefore needs the payload's concrete serializers registered in the
        // format's serializers module.
        PolymorphicSerializer polymorphicSerializer = new PolymorphicSerializer(orCreateKotlinClass2);
        ArraysKt.asList(annotationArr);
        WalletRpcResponseSerializer walletRpcResponseSerializer = new WalletRpcResponseSerializer(polymorphicSerializer);
        KSerializer[] kSerializerArr = new KSerializer[11];
        kSerializerArr[0] = ClearMfaResponseSerializer.INSTANCE;
        kSerializerArr[1] = ConnectWalletResponseSerializer.INSTANCE;
        kSerializerArr[2] = CreateAdditionalWalletResponseSerializer.INSTANCE;
        kSerializerArr[3] = CreateWalletResponseSerializer.INSTANCE;
        kSerializerArr[4] = CreateSolanaWalletSerializer.INSTANCE;
        kSerializerArr[5] = DelegateActionsConsentSerializer.INSTANCE;
        kSerializerArr[6] = IFrameReadyResponseSerializer.INSTANCE;
        // Slot 7, which belongs to RecoverWalletResponse.
        kSerializerArr[7] = WalletsRecoverSerializer.INSTANCE;
        kSerializerArr[8] = SetMfaTokenResponseSerializer.INSTANCE;
        kSerializerArr[9] = UserSignerSignResponseSerializer.INSTANCE;
        // The one entry whose serializer is constructed on each call rather than shared.
        kSerializerArr[10] = walletRpcResponseSerializer;
        // The RpcMethodDiscriminator(2) annotation here matches the one pushed on each variant's
        // descriptor. The serial names of all eleven serializers must be distinct for the library
        // to route input to one variant.
        return new SealedClassSerializer("io.privy.wallet.webview.PrivyIFrameSuccessResponse", orCreateKotlinClass, kClassArr, kSerializerArr, new Annotation[]{new RpcMethodDiscriminator(2)});
    }
}
