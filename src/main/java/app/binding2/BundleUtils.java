package app.binding2;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class BundleUtils {
    /**
     * The class loader is set first so custom Parcelable values can be read when containsKey
     * unparcels the bundle.
     */
    public static boolean hasKey(Bundle bundle, String receiverName, Class cls, String key) {
        Intrinsics.checkNotNullParameter(bundle, receiverName);
        bundle.setClassLoader(cls.getClassLoader());
        return bundle.containsKey(key);
    }

    /** Same as {@link #hasKey}, under the name the generated argument classes call. */
    public static boolean hasKeyWithLoader(Bundle bundle, String receiverName, Class cls, String key) {
        return hasKey(bundle, receiverName, cls, key);
    }
}
