package app.util;

/** String joins the shrinker had pulled out of several classes (solver.EnumMappings). */
public final class StringFormat {
    private StringFormat() {
    }

    /** The prefix followed by the decimal value: ("Unknown trim path type ", 3) gives "Unknown trim path type 3". */
    public static String format(String prefix, int value) {
        return prefix + value;
    }
}
