package app.auth2;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * A JWT split by {@link JwtMfaHandler#parseToken}: the primitive claims of its header and
 * payload, and its signature part still encoded. The signature is not verified.
 */
public final class DecodedJwt {
    public final Map header;
    public final Map payload;
    public final String signature;

    /**
     * All three parts must be non-null; a null from Java throws here. The maps are kept as passed,
     * so the caller's later changes show through.
     */
    public DecodedJwt(Map header, Map payload, String signature) {
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.header = header;
        this.payload = payload;
        this.signature = signature;
    }
}
