package app.onboarding2

import androidx.fragment.app.activityViewModels
import app.dialog.CustomAlertDialog
import app.chat.ChatViewModel
import app.onboarding3.OnboardingViewModel2
import app.adapter.ItemBinding
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboards
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.kbfc.R.layout
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import android.view.View

open class OnboardingAnswersFragment(layoutId: Int = layout.onboarding_v2_answers_user_agreement) : BaseOnboardingFragment<ViewDataBinding>(layoutId) {

    val viewModel by activityViewModels<OnboardingViewModel2>()

    /** The chat's: its select-type step hands the picked type to answerTypes, which opens ChatFragment's file picker. */
    private val chatViewModel by activityViewModels<ChatViewModel>()

    /**
     * Read from the "answers" argument; a missing argument or an array of another type gives an
     * empty list. The result is sorted with AnswerTypeComparator.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        answers = arguments?.getParcelableArray("answers")
            ?.filterIsInstance<Answer>().orEmpty().sortedWith(AnswerTypeComparator())
        // The step comes by name in the arguments; the keyboard assigns no currentStep itself.
        step?.let { currentStep = it }
        super.onCreate(savedInstanceState)
    }

    private val answerCount by lazy { answers.count() }

    val keyboardAdapter by lazy {
        val builder = AnswerBindingBuilder(R.layout.item_attach_keyboard).apply {
            setLifecycleOwner(this@OnboardingAnswersFragment)
            // Data binding variable ids for the answer item and its handler
            setItemVariableId(66)
            putExtra(51, this@OnboardingAnswersFragment)
        }
        builder.setOnItemClickListener(View.NO_ID, AnswerClickHandler(this)).build()
    }

    /**
     * Null when there is no "step" argument; Step.valueOf throws if the string names no Step
     * constant.
     */
    private val step by lazy {
        arguments?.getString("step")
            .takeIf { it != null }
            ?.let { arguments?.getString("step")!! }
            ?.let { Step.valueOf(it) }
    }

    /**
     * Only an OptionsList keyboard can report a selection; any other keyboard counts as not
     * selected.
     */
    fun isSelected(answer: Answer) =
        (step?.stepKeyboard as? ChatKeyboards.OptionsList)?.isSelected?.invoke(answer) ?: false

    /**
     * Does nothing when step or its keyboard is null. An OptionsList answer that fails its
     * validator is tracked as rejected and shows the must-accept-terms dialog instead of being
     * submitted. The chat's select-type step hands the answer's type to the chat instead.
     */
    open fun onAnswerSelected(answer: Answer) {
        step?.let { step ->
            val keyboard = step.stepKeyboard ?: return
            if (step == Step.SELECT_TYPE) {
                chatViewModel.answerTypes.postValue(answer.type)
            } else if (keyboard is ChatKeyboards.OptionsList && keyboard.answerValidator.invoke(answer).not()) {
                viewModel.trackAnswer(false, answer, step, null)
                CustomAlertDialog(null, R.string.dialog_must_accept_terms_text, R.string.got_it)
                    .show(parentFragmentManager, "CustomAlertDialog")
            } else {
                viewModel.submitAnswer(answer, step)
            }
        }
    }
}
