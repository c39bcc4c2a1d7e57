package wallet.api;

import java.util.Map;

import t4.F_2;
import t4.a0_2;
import t4.c0_2;
import t4.n0_2;

@p4.g_2
public final class WalletApiPayload<T> {

    public static final c0_2 payloadDescriptor;
    public static final PayloadSerializerFactory Companion = new PayloadSerializerFactory();
    public static final p4.a_2[] childSerializers;
    static {
        // Only headers at index 3 needs a shared serializer, a map from string to string; the
        // other slots are null because their serializers are built-in or supplied per type.
        childSerializers = new p4.a_2[] {
                null,
                null,
                null,
                new F_2(n0_2.a, n0_2.a, 1),
                null
        };
        // The descriptor is given no serializer here, and its field names must match the ones used
        // by WalletApiPayloadSerializer.
        c0_2 desc = new c0_2("io.privy.wallet.walletApi.WalletApiPayload", null, 5);
        desc.l("version", false);
        desc.l("url", false);
        desc.l("method", false);
        desc.l("headers", false);
        desc.l("body", false);
        payloadDescriptor = desc;
    }


    public final int version;
    public final String url;
    public final String method;
    public final Map headers;
    public final Object body;

    public WalletApiPayload(int version, String url, String method, Map headers, Object body) {
        super();
        // Only url gets a runtime null check here; method and headers are stored unchecked.
        M3.i_2.e(url, "url");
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
            } else if (!M3.i_2.a(this.url, other.url)) {
                return false;
            } else if (!M3.i_2.a(this.method, other.method)) {
                return false;
            } else if (!M3.i_2.a(this.headers, other.headers)) {
                return false;
            } else if (!M3.i_2.a(this.body, other.body)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = f5.e.c(f5.e.c(Integer.hashCode(this.version) * 31, 31, this.url), 31, this.method);
        // headers must not be null, or computing the hash code throws; only body is null-tolerant.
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
        // The mask 31 is 0b11111, meaning all five fields are required. If any bit is clear, the
        // helper reports the missing fields, and throw null is never reached.
        if (31 != (seen & 31)) {
            a0_2.l(seen, 31, payloadDescriptor);
            throw null;
        }
        this.version = version;
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

}
