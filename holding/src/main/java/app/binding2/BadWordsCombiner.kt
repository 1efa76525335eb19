package app.binding2

import android.text.Spannable
import se.velrivik.pitch.utils.NavigationUtils

class BadWordsCombiner<T1, T2, T3, R>(val args: Array<Any?>) : eg.f_2<T1, T2, T3, R> {

    override fun a(first: T1, second: T2, third: T3): R {
        // Both texts are always checked; the result is true if either contains a listed word.
        return NavigationUtils.containsBadWords(first as Spannable, third as List<String?>, *args)
                .or(NavigationUtils.containsBadWords(second as Spannable, third, *args)) as R
    }
}
