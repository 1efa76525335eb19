/*
 * RxJava three-way combiner that casts the first two values to Spannable and the third to a word
 * list, then applies the spans in args to those words in both texts.
 */
package app.binding2

import android.text.Spannable
import se.velrivik.pitch.utils.applySpansToWords

class BadWordsCombiner<T1 : Any, T2 : Any, T3 : Any, R : Any>(val args: Array<Any?>) : io.reactivex.functions.Function3<T1, T2, T3, R> {

    override fun apply(first: T1, second: T2, third: T3): R {
        // Both calls always run, because the argument to or is evaluated before or is called; the
        // combined value is cast unchecked to R.
        return (first as Spannable).applySpansToWords(third as List<String>, *args)
                .or((second as Spannable).applySpansToWords(third, *args)) as R
    }
}
