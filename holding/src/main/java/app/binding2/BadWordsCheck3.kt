package app.binding2

import android.text.Spannable
import eg.f_2
import se.velrivik.pitch.utils.NavigationUtils

class BadWordsCheck3<T1, T2, T3, R>(private val sources: Array<Any>) : f_2<T1, T2, T3, R> {
    override fun a(title: T1, description: T2, badWords: T3): R {
        val list = badWords as List<String>
        // The non-short-circuit or marks the description even when the title already matched.
        return (NavigationUtils.markBadWords(title as Spannable, list, *sources) or NavigationUtils.markBadWords(description as Spannable, list, *sources)) as R
    }
}
