/*
 * Property reference returning first from a receiver cast to Pair.
 */
package app.binding

import kotlin.jvm.internal.PropertyReference1Impl

internal object PairFirstProperty : PropertyReference1Impl(Pair::class.java, "first", "getFirst()Ljava/lang/Object;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Pair<*, *>).first
}
