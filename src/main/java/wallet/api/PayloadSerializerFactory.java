package wallet.api;

public final class PayloadSerializerFactory {

    /**
     * This builds a new serializer for each body type; nothing is cached.
     */
    public final <T> p4.a_2 serializer(p4.a_2 typeSerial0) {
        M3.i_2.e(typeSerial0, "typeSerial0");
        return new WalletApiPayloadSerializer(typeSerial0);
    }
}
