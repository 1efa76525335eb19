/*
 * Property reference named size; get casts the receiver and returns List size.
 */
package app.binding

object ListSizeProperty : kotlin.jvm.internal.PropertyReference1Impl(
		java.util.List::class.java, "size", "size()I", 0) {
	override fun get(receiver: Any?): Any? = (receiver as List<*>).size
}
