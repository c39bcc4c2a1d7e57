package app.wallet.request;

import app.functions.LazyInitializer;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonClassDiscriminator;

/**
 * Base of the requests; in JSON the subclass is chosen by the "method" key.
 */
@Serializable
@JsonClassDiscriminator(discriminator = "method")
public abstract class RpcRequest {
    public static final RpcRequestCompanion Companion = new RpcRequestCompanion();
    // Serializer of the request hierarchy, created on first use.
    public static final Object serializerLazy = k4.t_2.q(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(5));
}
