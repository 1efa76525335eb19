/*
 * Property reference whose get returns the size of a List receiver.
 */
package app.binding

object ListLengthProperty : kotlin.jvm.internal.PropertyReference1Impl(
		java.util.List::class.java, "size", "size()I", 0) {
	override fun get(receiver: Any?): Any? = (receiver as List<*>).size
}
