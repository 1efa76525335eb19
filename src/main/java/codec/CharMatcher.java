/*
 * Contract for matching at a pointer position in a char buffer.
 */
package codec;

public interface CharMatcher {
    int matchEnd(char[] buffer, int pointer);

    int matchStart(char[] buffer, int pointer);

    char[] toCharArray();

    String getValue();
}
