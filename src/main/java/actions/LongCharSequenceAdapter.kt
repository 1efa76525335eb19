/*
 * Lets a Kotlin function of a long and text serve as a LongCharSequenceCallback.
 */
package actions

class LongCharSequenceAdapter(val action: Function2<Long, CharSequence, Unit>) : LongCharSequenceCallback {
    override fun accept(value: Long, comment: CharSequence) = action(value, comment)
}
