package app.util;

/**
 * String concatenation as the bindings call it (a prefix and a value, e.g. a transition name
 * "contentCard#42").
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** The same concatenation under the name other bindings call. */
    public static String format(String prefix, Object value) {
        return concat(prefix, value);
    }
}
