package app.quiz

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The answer of the "quit the quiz?" dialog (CloseQuizDialogFragment), shared in the activity's
 * scope: the quiz screen that opened the dialog observes which button was pressed.
 */
class CloseQuizViewModel : ViewModel() {
    /** "Quit": the quiz is left. */
    @JvmField
    val positiveClicked = MutableLiveData<Boolean>()

    /** "Stay": the quiz goes on. */
    @JvmField
    val negativeClicked = MutableLiveData<Boolean>()
}
