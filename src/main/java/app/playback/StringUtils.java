/*
 * Joins three strings in one StringBuilder presized to capacity; a negative capacity throws.
 */
package app.playback;

public final class StringUtils {

    public static String concatWithCapacity(int capacity, String part1, String part2, String part3) {
        return new StringBuilder(capacity).append(part1).append(part2).append(part3).toString();
    }
}
