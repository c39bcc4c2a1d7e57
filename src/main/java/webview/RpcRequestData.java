/*
 * Carries what an RPC request sends along: the access token, the wallet's entropy identifiers,
 * chain type, HD wallet index and the request itself. It is marked serializable for
 * kotlinx.serialization. The first constructor flattens an EmbeddedWalletDetails into these
 * fields. The seenMask constructor rebuilds an instance from decoded elements and requires all
 * six. childSerializers supplies the polymorphic serializer that RpcRequestDataSerializer uses for
 * request.
 */
package webview;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import java.lang.annotation.Annotation;
import rpc.RpcRequestInfo;
import rpc.SigningRpcRequestInfo;
import rpc.SigningRpcRequestInfoSerializer;
import rpc.TransactionRpcRequestInfo;
import rpc.TransactionRpcRequestInfoSerializer;
import rpc.WalletRpcRequestInfo;
import rpc.WalletRpcRequestInfoSerializer;
import wallet.EmbeddedWalletDetails;

/**
 * Serializable data for an RPC request.
 */
@Serializable
public final class RpcRequestData {
    public static final RpcRequestDataCompanion Companion = new RpcRequestDataCompanion();
    public final String accessToken;
    public final String chainType;
    public final String entropyId;
    public final String entropyIdVerifier;
    public final int hdWalletIndex;
    public final RpcRequestInfo request;
    /**
     * Indexed like the descriptor's six elements. Only index 5, request, needs an entry: a
     * sealed-class serializer that matches the runtime class against the signing, transaction and
     * wallet subclasses of RpcRequestInfo and uses the paired serializer. The other slots are null
     * because the serializer handles them with string and int serializers.
     */
    public static final KSerializer[] childSerializers = {null, null, null, null, null, new SealedClassSerializer("io.privy.wallet.rpc.RpcRequestInfo", Reflection.getOrCreateKotlinClass(RpcRequestInfo.class), new KClass[]{Reflection.getOrCreateKotlinClass(SigningRpcRequestInfo.class), Reflection.getOrCreateKotlinClass(TransactionRpcRequestInfo.class), Reflection.getOrCreateKotlinClass(WalletRpcRequestInfo.class)}, new KSerializer[]{SigningRpcRequestInfoSerializer.INSTANCE, TransactionRpcRequestInfoSerializer.INSTANCE, WalletRpcRequestInfoSerializer.INSTANCE}, new Annotation[0])};

    /**
     * Only accessToken, embeddedWalletDetails and entropyId are null-checked. entropyIdVerifier,
     * chainType and request are stored as given.
     */
    public RpcRequestData(String accessToken, EmbeddedWalletDetails embeddedWalletDetails, RpcRequestInfo request) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(embeddedWalletDetails, "embeddedWalletDetails");
        // Wallet values are read once from embeddedWalletDetails and its entropyDetails. Later
        // reassignment of those objects' fields does not reach this instance.
        String entropyId = embeddedWalletDetails.entropyDetails.entropyId;
        String entropyIdVerifier = embeddedWalletDetails.entropyDetails.entropyIdVerifier;
        String chainType = embeddedWalletDetails.chainType;
        int hdWalletIndex = embeddedWalletDetails.hdWalletIndex;
        // The check runs after the read, so a null id inside entropyDetails fails here under the
        // parameter name entropyId.
        Intrinsics.checkNotNullParameter(entropyId, "entropyId");
        this.accessToken = accessToken;
        this.entropyId = entropyId;
        this.entropyIdVerifier = entropyIdVerifier;
        this.chainType = chainType;
        this.hdWalletIndex = hdWalletIndex;
        this.request = request;
    }

    @Override
    public final String toString() {
        // Renders fields in declaration order, for example "RpcRequestData(accessToken=t,
        // entropyId=e, ..., hdWalletIndex=0, request=...)", with request shown through its own
        // toString.
        StringBuilder sb = new StringBuilder("RpcRequestData(accessToken=").append(this.accessToken).append(", entropyId=").append(this.entropyId).append(", entropyIdVerifier=").append(this.entropyIdVerifier).append(", chainType=").append(this.chainType).append(", hdWalletIndex=").append(this.hdWalletIndex).append(", request=");
        sb.append(this.request);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over all six fields in the order equals uses. Since
        // Integer.hashCode returns the index itself, two instances differing only in hdWalletIndex
        // 1 versus 2 get hashes exactly 31 apart, modulo int wrap.
        int hashCode = this.accessToken.hashCode() * 31;
        int hashCode2 = (hashCode + this.entropyId.hashCode()) * 31;
        int hashCode3 = (hashCode2 + this.entropyIdVerifier.hashCode()) * 31;
        int hashCode4 = ((((hashCode3 + this.chainType.hashCode()) * 31) + Integer.hashCode(this.hdWalletIndex)) * 31) + this.request.hashCode();
        return hashCode4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RpcRequestData) {
                RpcRequestData rpcRequestData = (RpcRequestData) obj;
                // hdWalletIndex is compared as a primitive; every other field goes through
                // Intrinsics.areEqual.
                return Intrinsics.areEqual(this.accessToken, rpcRequestData.accessToken) && Intrinsics.areEqual(this.entropyId, rpcRequestData.entropyId) && Intrinsics.areEqual(this.entropyIdVerifier, rpcRequestData.entropyIdVerifier) && Intrinsics.areEqual(this.chainType, rpcRequestData.chainType) && this.hdWalletIndex == rpcRequestData.hdWalletIndex && Intrinsics.areEqual(this.request, rpcRequestData.request);
            }
            return false;
        }
        return true;
    }

    public RpcRequestData(int seenMask, String accessToken, String entropyId, String entropyIdVerifier, String chainType, int hdWalletIndex, RpcRequestInfo request) {
        // 63 covers six bits, one per element in descriptor order, from 1 for accessToken to 32
        // for request. Example: a payload without chainType gives mask 55, and 55 & 63 is 55, not
        // 63, so it throws.
        if (63 != (seenMask & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 63, RpcRequestDataSerializer.INSTANCE.getDescriptor());
            // Only ends the branch; the call above has already thrown.
            throw null;
        }
        this.accessToken = accessToken;
        this.entropyId = entropyId;
        this.entropyIdVerifier = entropyIdVerifier;
        this.chainType = chainType;
        this.hdWalletIndex = hdWalletIndex;
        this.request = request;
    }
}
