/*
 * Holds a table of lowercase hex digits as UTF-8 bytes and reads one line of text out of an okio
 * Buffer. The caller passes the index of the line's '\n' byte, and both '\n' and '\r\n' endings
 * are consumed.
 */
package app.bytes;

import java.io.EOFException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import okio.Buffer;

public abstract class LineReader {
    public static final byte[] HEX_DIGITS;

    static {
        // The string is encoded once, when the class loads, and each index 0..15 holds the byte of
        // that digit. For example, index 10 holds 'a'.
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        HEX_DIGITS = bytes;
    }

    // Reads the line that ends at byteCount and consumes its line break, including a '\r' before it
    public static final String readLine(long byteCount, Buffer source) throws EOFException {
        // The > 0 check keeps a line at index 0 from probing byte -1. For "ab\r\n", byteCount is 3
        // and byte 2 is '\r', so "ab" is read and two bytes are skipped. For "ab\n", byteCount is
        // 2 and byte 1 is 'b', so "ab" is read and one byte is skipped.
        if (byteCount > 0) {
            long index = byteCount - 1;
            if (source.getByte(index) == (byte) 13) {
                String s = source.readString(index, Charsets.UTF_8);
                source.skip(2L);
                return s;
            }
        }
        String s = source.readString(byteCount, Charsets.UTF_8);
        source.skip(1L);
        return s;
    }
}
