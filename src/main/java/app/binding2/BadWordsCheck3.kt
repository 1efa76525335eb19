/*
 * Marks the bad words in a title and a description by applying the given span sources to each
 * text.
 */
package app.binding2

import android.text.Spannable
import io.reactivex.functions.Function3
import se.velrivik.pitch.utils.applySpansToWords

class BadWordsCheck3<T1 : Any, T2 : Any, T3 : Any, R : Any>(private val sources: Array<Any>) : Function3<T1, T2, T3, R> {
    override fun apply(title: T1, description: T2, badWords: T3): R {
        val list = badWords as List<String>
        // An infix or always evaluates both operands, so the description is marked even when the
        // title already matched.
        return ((title as Spannable).applySpansToWords(list, *sources) or (description as Spannable).applySpansToWords(list, *sources)) as R
    }
}
