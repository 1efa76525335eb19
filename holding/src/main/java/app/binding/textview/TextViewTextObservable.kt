package app.binding.textview

import ag.r_2
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class TextViewTextObservable(private val textView: TextView) : yc.a_2<CharSequence>() {

    override fun P() = textView.text

    override fun Q(observer: r_2<in CharSequence>) {

        val listener = TextChangeListener(textView, observer)
        observer.c(listener)
        textView.addTextChangedListener(listener)
    }

    /**
     * Sends the full current text on every change, not just the changed range, and stops once
     * disposed.
     */
    class TextChangeListener(private val view: TextView, private val observer: r_2<in CharSequence>)
        : bg.a_2(), TextWatcher {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if(!isDisposed()) observer.d(s)
        }

        /**
         * Only onTextChanged emits; the other two callbacks do nothing.
         */
        override fun afterTextChanged(s: Editable) = Unit
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
    }
}
