/*
 * Joins two strings around one character: concat("a", '/', "b") gives "a/b".
 */
package app.util;

public final class StringUtils {
    public static String concat(String first, char middle, String last) {
        return first + middle + last;
    }
}
