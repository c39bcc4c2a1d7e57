/*
 * Builds a WalletApiPayloadSerializer whose body element uses the given serializer; a null
 * argument throws before anything is built.
 */
package wallet.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class PayloadSerializerFactory {

    public final <T> KSerializer serializer(KSerializer typeSerial0) {
        Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");
        return new WalletApiPayloadSerializer(typeSerial0);
    }
}
