/*
 * Makes a new request serializer around the serializer for the request's data type, rejecting a
 * null argument; each call returns a fresh instance.
 */
package wallet.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class PrivyIFrameRequestSerializerFactory {
    public final <T> KSerializer serializer(KSerializer serializer) {
        Intrinsics.checkNotNullParameter(serializer, "typeSerial0");
        return new PrivyIFrameRequestSerializer(serializer);
    }
}
