/*
 * Describes one request as a version, url, method, a String-to-String headers map and a generic
 * body, with value-based equals, hashCode and toString. WalletApiPayloadSerializer shares the
 * static descriptor and the childSerializers table. It writes fields in element order and rebuilds
 * instances through the bitmask constructor.
 */
package wallet.api;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class WalletApiPayload<T> {

    public static final PluginGeneratedSerialDescriptor payloadDescriptor;
    public static final PayloadSerializerFactory Companion = new PayloadSerializerFactory();
    /**
     * Indexed by element number. Only index 3 is filled, with a String-to-String LinkedHashMap
     * serializer; WalletApiPayloadSerializer supplies the other entries itself.
     */
    public static final KSerializer[] childSerializers;
    static {
        childSerializers = new KSerializer[] {
                null,
                null,
                null,
                new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE),
                null
        };
        // Has the same serial name and five element names as the serializer's descriptor, but no
        // serializer is attached to it.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("io.privy.wallet.walletApi.WalletApiPayload", null, 5);
        desc.addElement("version", false);
        desc.addElement("url", false);
        desc.addElement("method", false);
        desc.addElement("headers", false);
        desc.addElement("body", false);
        payloadDescriptor = desc;
    }


    public final int version;
    public final String url;
    public final String method;
    /**
     * When decoded, this maps String to String, as childSerializers[3] defines.
     */
    public final Map headers;
    public final Object body;

    public WalletApiPayload(int version, String url, String method, Map headers, Object body) {
        super();
        // Only url is null-checked; method, headers and body are stored as given.
        Intrinsics.checkNotNullParameter(url, "url");
        this.version = version;
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof WalletApiPayload)) {
            return false;
        } else {
            WalletApiPayload other = (WalletApiPayload) o;
            if (version != other.version) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, other.url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.method, other.method)) {
                return false;
            } else if (!Intrinsics.areEqual(this.headers, other.headers)) {
                return false;
            } else if (!Intrinsics.areEqual(this.body, other.body)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields in order with the usual multiply-by-31 step; only body is
        // null-guarded, adding 0 when it is null.
        int hash = ((Integer.hashCode(this.version) * 31 + this.url.hashCode()) * 31 + this.method.hashCode()) * 31;
        hash = (this.headers.hashCode() + hash) * 31;
        Object bodyValue = this.body;
        return hash + (bodyValue == null ? 0 : bodyValue.hashCode());
    }

    @Override
    public String toString() {
        return "WalletApiPayload(version=" + this.version + ", url=" + this.url + ", method=" + this.method + ", headers=" + this.headers + ", body=" + this.body + ")";
    }

    // Deserialization constructor; seen is the bitmask of decoded fields.
    public WalletApiPayload(int seen, int version, String url, String method, Map headers, Object body) {
        super();
        // 31 is bits 1, 2, 4, 8 and 16, one per element. If body is missing, seen is 15, 15 & 31
        // is 15, and the call throws naming the missing field.
        if (31 != (seen & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, payloadDescriptor);
            // Not reached, because the helper throws MissingFieldException; throw null just ends
            // the path.
            throw null;
        }
        this.version = version;
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

}
