/*
 * Builds Jackson Base64 variants in a static initializer. The first uses the standard alphabet
 * with '=' padding and 76-character lines. A derived variant keeps that alphabet and padding but
 * raises the maximum line length so encoded output is not split into lines.
 */
package codec;

import com.fasterxml.jackson.core.Base64Variant;

public final class Base64Constants {
    public static final Base64Variant MIME_NO_LINEFEEDS;

    static {
        String str = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        Base64Variant mime = new Base64Variant("MIME", str, true, '=', 76);
        // Deriving from mime carries over its alphabet tables; only the name, padding settings and
        // line length are given here, with Integer.MAX_VALUE as the line length.
        MIME_NO_LINEFEEDS = new Base64Variant(mime, "MIME-NO-LINEFEEDS", true, '=', Integer.MAX_VALUE);
        // Lookup tables copied from the MIME variant
        int[] asciiToBase64 = new int[128];
        char[] base64ToAsciiC = new char[64];
        byte[] base64ToAsciiB = new byte[64];
        int length = mime._base64ToAsciiB.length;
        System.arraycopy(mime._base64ToAsciiB, 0, base64ToAsciiB, 0, length);
        int length2 = mime._base64ToAsciiC.length;
        System.arraycopy(mime._base64ToAsciiC, 0, base64ToAsciiC, 0, length2);
        int length3 = mime._asciiToBase64.length;
        System.arraycopy(mime._asciiToBase64, 0, asciiToBase64, 0, length3);
        StringBuilder sb = new StringBuilder(str);
        // Replaces '+' with '-' and '/' with '_' to form the URL-safe alphabet, which is then
        // built without padding.
        sb.setCharAt(sb.indexOf("+"), '-');
        sb.setCharAt(sb.indexOf("/"), '_');
        new Base64Variant("MODIFIED-FOR-URL", sb.toString(), false, (char) 0, Integer.MAX_VALUE);
    }
}
