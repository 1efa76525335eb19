/*
 * Property reference reading List size after casting the receiver to List.
 */
package app.binding

object ListSizeGetter : kotlin.jvm.internal.PropertyReference1Impl(
		java.util.List::class.java, "size", "size()I", 0) {
	override fun get(receiver: Any?): Any? = (receiver as List<*>).size
}
