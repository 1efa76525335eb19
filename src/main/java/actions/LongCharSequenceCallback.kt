/*
 * Callback taking a long and text; as a fun interface, a Kotlin lambda can implement it directly.
 */
package actions

fun interface LongCharSequenceCallback {
    fun accept(value: Long, comment: CharSequence)
}
