/*
 * Returns the one shared serializer instance for ErrorData.
 */
package wallet.webview;

import kotlinx.serialization.KSerializer;

public final class ErrorDataCompanion {
    public final KSerializer serializer() {
        return ErrorDataSerializer.INSTANCE;
    }
}
