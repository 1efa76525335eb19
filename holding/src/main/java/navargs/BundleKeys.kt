package navargs

import android.os.Bundle
import app.binding2.BundleUtils

/**
 * The generated nav-args check for an argument: [argsClass]'s class loader is set on the bundle
 * (so custom Parcelable values can be read), then [key] is looked up. [receiverName] names the
 * bundle in the null check.
 */
fun Bundle.hasKeyWithLoader(receiverName: String, argsClass: Class<*>, key: String): Boolean =
    BundleUtils.hasKey(this, receiverName, argsClass, key)
