/*
 * Exposes a TextView's text as an RxJava stream: subscribers get the current text through
 * initialValue, then the new text on each change. Each subscription creates one TextChangeListener
 * that is both the TextWatcher and the Disposable given to the observer, so disposing it removes
 * the watcher.
 */
package app.binding.textview

import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import com.jakewharton.rxbinding3.InitialValueObservable
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class TextViewTextObservable(private val textView: TextView) : InitialValueObservable<CharSequence>() {

    override val initialValue: CharSequence get() = textView.text

    override fun subscribeListener(observer: Observer<in CharSequence>) {

        val listener = TextChangeListener(textView, observer)
        observer.onSubscribe(listener)
        textView.addTextChangedListener(listener)
    }

    class TextChangeListener(private val view: TextView, private val observer: Observer<in CharSequence>)
        : MainThreadDisposable(), TextWatcher {

        override fun onDispose() = view.removeTextChangedListener(this)


        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Drops changes that arrive after dispose() but before the watcher has been removed on
            // the main thread.
            if(!isDisposed()) observer.onNext(s)
        }

        override fun afterTextChanged(s: Editable) = Unit
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
    }
}
