package passkey;

public final class PubKeyCredParamCompanion {
    /**
     * Always hands back the single shared serializer.
     */
    public final p4.a_2 serializer() {
        return PubKeyCredParamSerializer.INSTANCE;
    }
}
