package app.quiz

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * The close-quiz dialog going away (QuizViewModel.quitEvent). Unlike a plain LiveData, an observer
 * added later gets only the values set after it was added, not the last one: the quiz screen adds
 * one each time it opens the dialog and must not be resumed at once by an earlier dialog's answer.
 */
class QuizQuitEvent : MutableLiveData<Boolean>() {
    private var version = 0

    override fun setValue(value: Boolean?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in Boolean>) {
        val since = version
        super.observe(owner) { if (version > since) observer.onChanged(it) }
    }
}
