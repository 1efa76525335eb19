package app.quiz

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.databinding.SimpleBinding
import se.velrivik.pitch.kbfc.R

class CloseQuizDialogFragment : DialogFragment() {
    private val viewModel by activityViewModels<QuizViewModel>()

    /** Where the dialog's answer goes: the quiz's view model (the quiz screen that opened it leaves on "quit"). */
    @JvmField
    internal val viewModelDelegate: Lazy<QuizViewModel> = activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The transparent window background leaves the layout to draw its own background. When
        // there is no dialog, this call is skipped.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return DataBindingUtil.inflate<SimpleBinding>(inflater, R.layout.dialog_close_quiz, container, false).apply {
            // Hands this fragment to the layout as a binding variable, so its views can call back
            // into it.
            setVariable(51, this@CloseQuizDialogFragment)
        }.root
    }

    /** Whatever closed the dialog, the quiz screen hears of it (quitEvent) and goes on. */
    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        viewModel.quitEvent.value = true
    }
}
