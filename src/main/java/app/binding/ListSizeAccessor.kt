/*
 * Reflective size accessor; casting fails for any receiver that is not a List.
 */
package app.binding

object ListSizeAccessor : kotlin.jvm.internal.PropertyReference1Impl(
		java.util.List::class.java, "size", "size()I", 0) {
	override fun get(receiver: Any?): Any? = (receiver as List<*>).size
}
