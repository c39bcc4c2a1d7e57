package solana.wire;

public final class SignMessageResponseCompanion {
    /**
     * Returns the singleton serializer, so every caller shares one descriptor.
     */
    public final p4.a_2 serializer() {
        return SignMessageResponseSerializer.instance;
    }
}
