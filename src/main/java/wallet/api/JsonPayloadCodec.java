package wallet.api;

import T3.p_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import k4.r_2;

import p4.a_2;

import t4.G_2;

import u4.D_2;
import u4.d_2;
import u4.f_2;
import u4.n;
import u4.o_2;
import u4.s_2;
import u4.w;
import u4.z_2;

import y3.u_2;

public final class JsonPayloadCodec {

    public final s_2 json = r_2.F(new webview.JsonSerializerLambda(11));

    // Rebuilds the element with object keys in sorted order and rejects non-finite numbers.
    public static n normalize(n element) {
        // JSON objects are rebuilt with their keys in sorted order, so the same payload always
        // encodes to the same text no matter what order the fields were inserted in.
        if (element instanceof z_2) {
            Map src = u_2.F((Map) element);
            Collection keys = src.keySet();
            List sortedKeys;
            // With zero or one key there is nothing to sort, so the keys are copied as they are.
            if (keys.size() <= 1) {
                sortedKeys = y3.h_2.G0(keys);
            } else {
                Object[] keyArray = keys.toArray(new Comparable[0]);
                Comparable[] comparables = (Comparable[]) keyArray;
                if (comparables.length > 1) {
                    Arrays.sort(comparables);
                }
                sortedKeys = y3.g_2.h0(keyArray);
            }
            // A LinkedHashMap keeps insertion order, so the sorted key order carries through to
            // the output.
            Map<String, n> dst = new LinkedHashMap<String, n>(sortedKeys.size());
            for (String key : (List<String>) sortedKeys) {
                n child = (n) src.get(key); M3.i_2.b(child);
                dst.put(key, normalize(child));
            }
            return new z_2(dst);
        } else if (element instanceof f_2) {
            // Arrays keep their element order; only nested objects get their keys reordered.
            List<n> dst = new ArrayList<n>(y3.j_2.n0((Iterable) element, 10));
            for (n child : (Iterable<n>) element) {
                dst.add(normalize(child));
            }
            return new f_2(dst);
        } else if (element instanceof D_2) {
            D_2 prim = (D_2) element;
            // Quoted strings and the JSON null are left alone; only unquoted literals are parsed
            // as numbers here.
            if (!prim.d()) {
                if (element != w.INSTANCE) {
                    G_2 elementDescriptor = o_2.a;
                    Double numeric = p_2.l0(prim.c());
                    // NaN and Infinity have no JSON form, so encoding fails here instead of
                    // emitting text that other parsers would reject.
                    if (numeric != null && (Double.isInfinite(numeric) || Double.isNaN(numeric))) {
                        throw new IllegalArgumentException("Non-finite numbers (NaN/Infinity) disallowed: " + numeric + " in " + element);
                    }
                }
            }
        } else {
            throw new F0.b_2();
        }
        return element;
    }

    public final Serializable encode(a_2 serializer, WalletApiPayload<?> payload) {
        d_2 format = json;
        M3.i_2.e(serializer, "serializer");
        try {
            // The payload is turned into a tree and normalized before it becomes text, so the
            // sorting and the number check both apply to the final string.
            n ast = normalize(format.b(serializer, payload));
            return T3.r_2.r0(format.c(n.Companion.serializer(), ast));
        } catch (Throwable e) {
            return l.c_2.i(e);
        }
    }
}
