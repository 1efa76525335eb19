package navargs

import android.os.Bundle
import app.binding2.BundleUtils

/** Whether the arguments hold [key], read with [cls]'s class loader (for its Parcelable values). */
fun Bundle.hasKeyWithLoader(receiverName: String, cls: Class<*>, key: String): Boolean =
    BundleUtils.hasKey(this, receiverName, cls, key)
