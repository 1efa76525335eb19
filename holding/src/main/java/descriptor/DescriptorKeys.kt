/*
 * Holds one shared key, TYPE_KEY, an anonymous subclass of a_2.a_3 typed to Any.
 */
package descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.a_2

object DescriptorKeys {
    val TYPE_KEY = object : a_2.a_3<Any>() {}
}
