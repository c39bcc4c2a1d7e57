/*
 * Returns a new WalletRpcResponseDataResponseSerializer wrapping the given data serializer on each
 * call; a null argument fails the check.
 */
package wallet.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class WalletRpcResponseDataResponseCompanion {
    public final KSerializer serializer(KSerializer kSerializer) {
        Intrinsics.checkNotNullParameter(kSerializer, "typeSerial0");
        return new WalletRpcResponseDataResponseSerializer(kSerializer);
    }
}
