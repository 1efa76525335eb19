/*
 * Property reference returning second from a receiver cast to Pair.
 */
package app.binding

import kotlin.jvm.internal.PropertyReference1Impl

internal object PairSecondProperty : PropertyReference1Impl(Pair::class.java, "second", "getSecond()Ljava/lang/Object;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Pair<*, *>).second
}
