package app.util;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionUtils {
    // Checks that the list is non-null, then returns a new empty list.
    public static ArrayList newArrayList(List list, String elements) {
        Intrinsics.checkNotNullExpressionValue(list, elements);
        // The given list's elements are not copied into the result.
        return new ArrayList();
    }
}
