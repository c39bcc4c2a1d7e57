/*
 * Declares WalletRequest as the root type for polymorphic wallet RPC requests, whose JSON form
 * names its subtype in a "method" property. The sealed serializer covers eight request types and
 * is built once, on first use, through serializerLazy.
 */
package app.wallet.request;

import java.lang.annotation.Annotation;

import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.json.JsonClassDiscriminator;

import kotlin.LazyThreadSafetyMode;

/**
 * An RPC request for a wallet.
 */
@Serializable
@JsonClassDiscriminator(discriminator = "method")
public abstract class WalletRequest {
    public static final WalletRequestCompanion Companion = new WalletRequestCompanion();
    /**
     * With PUBLICATION, several threads may run createSerializer at the same time, but only the
     * first finished result is stored and returned to every caller.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

    /**
     * Sealed serializer over the requests; the two arrays are paired by position, and each
     * request's serial name is its "method" value.
     */
    private static KSerializer createSerializer() {
        // Both arrays hold eight entries, and SealedClassSerializer rejects arrays of unequal
        // length. A new request type needs its class and its serializer added at the same position
        // in each array. The last argument attaches RpcMethodDiscriminator(0) as an annotation of
        // the sealed descriptor.
        return new SealedClassSerializer("app.wallet.request.WalletRequest", Reflection.getOrCreateKotlinClass(WalletRequest.class), new KClass[]{
                Reflection.getOrCreateKotlinClass(EthereumPersonalSign.class),
                Reflection.getOrCreateKotlinClass(EthereumSecp256k1Sign.class),
                Reflection.getOrCreateKotlinClass(EthereumSendTransaction.class),
                Reflection.getOrCreateKotlinClass(EthereumSignTransaction.class),
                Reflection.getOrCreateKotlinClass(EthereumSignTypedDataV4.class),
                Reflection.getOrCreateKotlinClass(SignMessage.class),
                Reflection.getOrCreateKotlinClass(SolanaSignAndSendTransaction.class),
                Reflection.getOrCreateKotlinClass(SolanaSignTransactionRequest.class)
        }, new KSerializer[]{
                EthereumPersonalSignParamsSerializer.instance,
                EthereumSecp256k1SignParamsSerializer.instance,
                EthereumSendTransactionParamsSerializer.instance,
                EthereumSignTransactionParamsSerializer.instance,
                EthereumSignTypedDataV4ParamsSerializer.instance,
                SignMessageSerializer.instance,
                SolanaSignAndSendTransactionParamsSerializer.instance,
                SolanaSignTransactionRequestSerializer.instance
        }, new Annotation[]{new RpcMethodDiscriminator(0)});
    }
}
