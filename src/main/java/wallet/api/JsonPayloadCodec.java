/*
 * Turns a WalletApiPayload into compact, canonical JSON bytes. encode first builds a JsonElement
 * tree, normalize rebuilds it recursively with sorted object keys and finite numbers only, and the
 * tree is then printed and converted to UTF-8. Errors inside that pipeline are returned as a
 * Result failure value instead of being thrown.
 */
package wallet.api;

import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonKt;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlin.ResultKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

import kotlin.collections.MapsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class JsonPayloadCodec {

    /**
     * Strict, compact settings: no pretty printing and no lenient parsing. Properties still at
     * their default values are left out, and NaN or Infinity fail instead of being written.
     */
    public final Json json = JsonKt.Json(Json.Default, (kotlin.jvm.functions.Function1<kotlinx.serialization.json.JsonBuilder, kotlin.Unit>) builder -> { builder.setPrettyPrint(false); builder.setLenient(false); builder.setEncodeDefaults(false); builder.setAllowSpecialFloatingPointValues(false); return kotlin.Unit.INSTANCE; });

    // Rebuilds the element with object keys in sorted order and rejects non-finite numbers.
    public static JsonElement normalize(JsonElement element) {
        if (element instanceof JsonObject) {
            Map src = MapsKt.toMap((Map) element);
            Collection keys = src.keySet();
            List sortedKeys;
            // Zero or one key needs no sorting, so the keys are only copied into a list.
            if (keys.size() <= 1) {
                sortedKeys = CollectionsKt.toList(keys);
            } else {
                // Keys are Strings, so Arrays.sort uses natural String order by UTF-16 code unit;
                // for example, keys b, A, a come out as A, a, b.
                Object[] keyArray = keys.toArray(new Comparable[0]);
                Comparable[] comparables = (Comparable[]) keyArray;
                if (comparables.length > 1) {
                    Arrays.sort(comparables);
                }
                sortedKeys = ArraysKt.asList(keyArray);
            }
            // LinkedHashMap keeps insertion order, so the new JsonObject iterates its keys in
            // sorted order.
            Map<String, JsonElement> dst = new LinkedHashMap<String, JsonElement>(sortedKeys.size());
            for (String key : (List<String>) sortedKeys) {
                // The key came from src, so the child is present; the recursive call sorts nested
                // objects too.
                JsonElement child = (JsonElement) src.get(key); Intrinsics.checkNotNull(child);
                dst.put(key, normalize(child));
            }
            return new JsonObject(dst);
        } else if (element instanceof JsonArray) {
            List<JsonElement> dst = new ArrayList<JsonElement>(CollectionsKt.collectionSizeOrDefault((Iterable) element, 10));
            for (JsonElement child : (Iterable<JsonElement>) element) {
                dst.add(normalize(child));
            }
            return new JsonArray(dst);
        } else if (element instanceof JsonPrimitive) {
            JsonPrimitive prim = (JsonPrimitive) element;
            // Quoted strings and JsonNull are left alone, so a string value such as "NaN" is
            // accepted.
            if (!prim.isString()) {
                if (element != JsonNull.INSTANCE) {
                    SerialDescriptor elementDescriptor = JsonElementKt.getJsonUnquotedLiteralDescriptor();
                    // A literal that does not parse as a double, such as true, gives null and
                    // passes; 1e400 parses to Infinity and is rejected.
                    Double numeric = StringsKt.toDoubleOrNull(prim.getContent());
                    if (numeric != null && (Double.isInfinite(numeric) || Double.isNaN(numeric))) {
                        throw new IllegalArgumentException("Non-finite numbers (NaN/Infinity) disallowed: " + numeric + " in " + element);
                    }
                }
            }
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return element;
    }

    /**
     * Returns either the UTF-8 bytes of the normalized JSON or a value from
     * ResultKt.createFailure, so callers must check which one they got. A null serializer throws
     * before the try block.
     */
    public final Serializable encode(KSerializer serializer, WalletApiPayload<?> payload) {
        Json format = json;
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        try {
            JsonElement ast = normalize(format.encodeToJsonElement(serializer, payload));
            return StringsKt.encodeToByteArray(format.encodeToString(JsonElement.Companion.serializer(), ast));
        } catch (Throwable e) {
            // Any Throwable, including the IllegalArgumentException from normalize, becomes a
            // returned failure value.
            return (Serializable) ResultKt.createFailure(e);
        }
    }
}
