package app.pipeline;

import kotlin.jvm.internal.Reflection;

/**
 * Appends the simple names of two classes, separated by the given text, to the builder.
 */
public final class TypeNames {
    /**
     * Returns everything in the builder, including text it held before the call. A class with no
     * simple name, such as an anonymous class, is appended as "null".
     */
    public static String joinTypeNames(Class firstClass, StringBuilder builder, String separator, Class secondClass) {
        builder.append(Reflection.getOrCreateKotlinClass(firstClass).getSimpleName());
        builder.append(separator);
        builder.append(Reflection.getOrCreateKotlinClass(secondClass).getSimpleName());
        return builder.toString();
    }
}
