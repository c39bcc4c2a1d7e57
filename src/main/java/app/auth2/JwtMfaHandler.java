/*
 * Decodes the header and claims of a dot-separated JWT into maps of primitive JSON values, and
 * releases coroutines that are waiting on an MFA check. parseToken splits the token and runs
 * decodeClaims on the first two segments; decodeClaims turns base64url into padded base64, decodes
 * UTF-8 text and parses it with the Json held by the lazy. resumeBlockedActions reads the same
 * lazy field but expects it to hold an MfaGate, so one instance serves only one of the two uses.
 */
package app.auth2;

import account.model.ResourceSupplier;

import app.mfa.MfaGate;
import app.mfa.MfaVerificationResults;

import logging.AuthLogger;
import logging.LogLevel;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.io.encoding.Base64;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import kotlin.collections.MapsKt;

public final class JwtMfaHandler {

    /**
     * Its value is cast to Json in decodeClaims and to MfaGate in resumeBlockedActions, so the
     * lazy's content fixes which method can be called.
     */
    public final Lazy jsonLazy;

    public JwtMfaHandler() {
        // The supplier must produce a Json, since decodeClaims casts the lazy's value to that
        // type.
        this.jsonLazy = LazyKt.lazy(new ResourceSupplier(11));
    }

    public JwtMfaHandler(Lazy lazy) {
        this.jsonLazy = lazy;
    }

    /**
     * Returns an empty map when the decoded JSON is not an object, and keeps only the entries
     * whose values are of type JsonPrimitive.
     */
    public final Map decodeClaims(String jwtClaims) {
        // Convert base64url to standard base64 and pad to a multiple of 4
        String normalized = StringsKt.replace(StringsKt.replace(jwtClaims, '-', '+', false), '_', '/', false);
        int length = jwtClaims.length();
        int remainder = jwtClaims.length() % 4;
        // Rounds the length up to a multiple of four, for example 10 characters gives remainder 2
        // and a target of 12, adding two '=', while 8 characters gives (4 - 0) % 4 = 0 and no
        // padding.
        int paddedLength = ((4 - remainder) % 4) + length;
        if (paddedLength < 0) {
            throw new IllegalArgumentException("Desired length " + paddedLength + " is less than zero.");
        }
        CharSequence padded;
        if (paddedLength <= normalized.length()) {
            // Already long enough, so the normalized text is used without padding.
            padded = normalized.subSequence(0, normalized.length());
        } else {
            StringBuilder sb = new StringBuilder(paddedLength);
            sb.append((CharSequence) normalized);
            int padding = paddedLength - normalized.length();
            if (1 <= padding) {
                int count = 1;
                while (true) {
                    sb.append('=');
                    if (count == padding) {
                        break;
                    }
                    count++;
                }
            }
            padded = sb;
        }
        String base64 = padded.toString();
        // Text that is not valid base64 makes the decoder throw, and decodeClaims does not catch
        // it.
        byte[] decoded = Base64.Default.decode(base64, 0, base64.length());
        Charset charset = Charsets.UTF_8;
        String payload = new String(decoded, charset);
        Json json = (Json) this.jsonLazy.getValue();
        json.getClass();
        JsonElement element = (JsonElement) json.decodeFromString(JsonElementSerializer.INSTANCE, payload);
        // A payload such as a bare string or array decodes fine but yields an empty map.
        if (!(element instanceof JsonObject)) {
            return MapsKt.emptyMap();
        }
        LinkedHashMap claims = new LinkedHashMap();
        Iterator it = ((Map) element).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            JsonElement value = (JsonElement) entry.getValue();
            // Nested objects and arrays are dropped, for example {"sub":"x","amr":["pwd"]} keeps
            // only "sub"; JSON null counts as a primitive and is kept.
            if (value instanceof JsonPrimitive) {
                claims.put(key, value);
            }
        }
        return claims;
    }

    public final DecodedJwt parseToken(String jwtToken) {
        Intrinsics.checkNotNullParameter(jwtToken, "jwtToken");
        // Kotlin's split keeps empty segments, so "a.b." gives three parts with an empty last one,
        // while "a.b" or "a.b.c.d" is rejected below.
        List parts = StringsKt.split(jwtToken, new String[]{"."}, false, 0);
        if (parts.size() == 3) {
            // The third segment is passed on as raw text and is not decoded.
            return new DecodedJwt(decodeClaims((String) parts.get(0)), decodeClaims((String) parts.get(1)), (String) parts.get(2));
        }
        throw new IllegalArgumentException("Invalid JWT format: expected 3 parts");
    }

    public final void resumeBlockedActions(Exception exception) {
        // The gate's handler is built on the gate's lazy (the SDK client does so); a decoding
        // handler's lazy holds the JSON parser instead.
        MfaGate mfaGate = (MfaGate) this.jsonLazy.getValue();
        AuthLogger authLogger = mfaGate.logger;
        List arrayList = mfaGate.pendingWaiters;
        // With nothing waiting, this only logs, and the warning is written only at WARNING or
        // VERBOSE level.
        if (arrayList.isEmpty()) {
            if (((LogLevel) authLogger.level) == LogLevel.WARNING || ((LogLevel) authLogger.level) == LogLevel.VERBOSE) {
                authLogger.warn("resumeBlockedActions called but no operations are suspended");
                return;
            }
            return;
        }
        int size = arrayList.size();
        if (exception == null) {
            authLogger.info("MFA verification completed - resuming " + size + " blocked action(s)");
            int pendingCount = arrayList.size();
            for (int index = 0; index < pendingCount; index++) {
                ((Continuation) arrayList.get(index)).resumeWith(MfaVerificationResults.verificationResult(null));
            }
        } else {
            authLogger.info("MFA verification failed or cancelled: " + ((Object) exception.getMessage()) + " - failing " + size + " blocked action(s)");
            int pendingCount = arrayList.size();
            for (int index = 0; index < pendingCount; index++) {
                ((Continuation) arrayList.get(index)).resumeWith(MfaVerificationResults.verificationResult(exception));
            }
        }
        // Clearing after the resume loop ensures a later call does not resume the same
        // continuations a second time.
        arrayList.clear();
    }
}
