/*
 * Holds one public int constant, DEFAULT, set to 0 in the static initializer; the standard
 * charsets read there are held only in locals and are not kept afterwards.
 */
package app.constants;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class EncodingConstants {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        Charset iso88591 = StandardCharsets.ISO_8859_1;
        Charset usAscii = StandardCharsets.US_ASCII;
        Charset utf16 = StandardCharsets.UTF_16;
        Charset utf16be = StandardCharsets.UTF_16BE;
        Charset utf16le = StandardCharsets.UTF_16LE;
        Charset utf8 = StandardCharsets.UTF_8;
    }

    public EncodingConstants() {
    }
}
