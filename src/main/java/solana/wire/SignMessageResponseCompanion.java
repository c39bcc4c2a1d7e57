package solana.wire;

import kotlinx.serialization.KSerializer;

public final class SignMessageResponseCompanion {
    /**
     * Returns the singleton serializer, so every caller shares one descriptor.
     */
    public final KSerializer serializer() {
        return SignMessageResponseSerializer.instance;
    }
}
