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
}
