/*
 * Holds prebuilt UTF-8 ByteStrings for the path separators and the dot segments. It also maps a
 * separator byte to the matching constant.
 */
package app.bytes;

import okio.ByteString;

import okio.ByteString;

public abstract class PathUtil {
    public static final ByteString SLASH;
    public static final ByteString BACKSLASH;
    public static final ByteString SLASH_BACKSLASH;
    public static final ByteString DOT;
    public static final ByteString DOT_DOT;

    static {
        ByteString empty = ByteString.EMPTY;
        SLASH = ByteString.encodeUtf8("/");
        BACKSLASH = ByteString.encodeUtf8("\\");
        SLASH_BACKSLASH = ByteString.encodeUtf8("/\\");
        DOT = ByteString.encodeUtf8(".");
        DOT_DOT = ByteString.encodeUtf8("..");
    }

    // Maps the byte '/' or '\' to its separator
    public static final ByteString toSeparator(byte b) {
        // 47 and 92 are the ASCII codes of '/' and '\'. Any other byte, such as '.', throws
        // IllegalArgumentException, and the message shows the byte as a signed number.
        if (b == 47) {
            return SLASH;
        }
        if (b == 92) {
            return BACKSLASH;
        }
        throw new IllegalArgumentException("not a directory separator: " + b);
    }
}
