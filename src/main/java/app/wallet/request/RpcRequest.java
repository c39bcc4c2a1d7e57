/*
 * Declares the abstract base of a family of subtypes and builds their polymorphic serializer once,
 * on first use. JSON input picks the concrete subtype by the "method" key, and that subtype's
 * serializer then reads the rest. Lazy in PUBLICATION mode may run the factory on several threads
 * at once, but it keeps the first result.
 */
package app.wallet.request;

import java.lang.annotation.Annotation;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonClassDiscriminator;

/**
 * Sets "method" as the discriminator key; the sealed serializer carries the same key through
 * RpcMethodDiscriminator(1).
 */
@Serializable
@JsonClassDiscriminator(discriminator = "method")
public abstract class RpcRequest {
    public static final WalletRequestSerializerFactory Companion = new WalletRequestSerializerFactory();
    // Serializer of the request hierarchy, created on first use.
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

    /**
     * Sealed serializer over the replies; the two arrays are paired by position, and each reply's
     * serial name is its "method" value.
     */
    private static KSerializer createSerializer() {
        // Example of the pairing: SolanaSignTransaction, last of the eight classes, is handled by
        // SolanaSignTransactionSerializer.instance, last of the eight serializers, so a new
        // subtype needs an entry at the same index in both arrays. The base type's serial name is
        // its full class name.
        return new SealedClassSerializer("app.wallet.request.RpcRequest", Reflection.getOrCreateKotlinClass(RpcRequest.class), new KClass[]{
                Reflection.getOrCreateKotlinClass(EthereumPersonalSignRequest.class),
                Reflection.getOrCreateKotlinClass(EthereumSecp256k1SignRequest.class),
                Reflection.getOrCreateKotlinClass(EthereumSendTransactionRequest.class),
                Reflection.getOrCreateKotlinClass(EthereumSignTransactionRequest.class),
                Reflection.getOrCreateKotlinClass(EthereumSignTypedDataV4Request.class),
                Reflection.getOrCreateKotlinClass(SolanaSignAndSendTransactionRequest.class),
                Reflection.getOrCreateKotlinClass(SolanaSignMessageRequest.class),
                Reflection.getOrCreateKotlinClass(SolanaSignTransaction.class)
        }, new KSerializer[]{
                EthereumPersonalSignSerializer.INSTANCE,
                EthereumSecp256k1SignSerializer.INSTANCE,
                EthereumSendTransactionSerializer.INSTANCE,
                EthereumSignTransactionSerializer.INSTANCE,
                EthereumSignTypedDataV4Serializer.INSTANCE,
                SolanaSignAndSendTransactionSerializer.INSTANCE,
                SolanaSignMessageSerializer.INSTANCE,
                SolanaSignTransactionSerializer.instance
        }, new Annotation[]{new RpcMethodDiscriminator(1)});
    }
}
