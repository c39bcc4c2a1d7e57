package wallet.webview;

/**
 * Serializes a byte array as one Base64 string value instead of a list of numbers.
 */
public final class Base64ByteArraySerializer implements p4.a_2 {
    public static final Base64ByteArraySerializer INSTANCE = new Base64ByteArraySerializer();
    public static final t4.g0_2 descriptor;

    static {
        // The descriptor is a named primitive, so the encoded form is a single scalar.
        descriptor = l2.k_2.E("Base64ByteArray");
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }

    @Override
    public final void b(s4.d_2 encoder, Object value) {
        byte[] replacedValue = (byte[]) value;
        M3.i_2.e(replacedValue, "value");
        // Encodes the bytes as text and writes the result as one string.
        encoder.E(J3.c_2.b(J3.c_2.e_2, replacedValue));
    }

    @Override
    public final Object d(s4.c_2 decoder) {
        // Reads one string and decodes it back to bytes. Text that is not valid Base64 makes the
        // decode throw.
        return J3.c_2.a(J3.c_2.e_2, decoder.B());
    }
}
