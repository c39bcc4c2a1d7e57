/*
 * Gives callers the single shared serializer for SignMessage requests.
 */
package app.wallet.request;

import kotlinx.serialization.KSerializer;

public final class SignMessageCompanion {
    public final KSerializer serializer() {
        return SignMessageSerializer.instance;
    }
}
