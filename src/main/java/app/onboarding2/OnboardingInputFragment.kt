/*
 * Shows one text-input onboarding step whose hint visibility and submit state are derived from
 * inputText, and submits the typed value for the email or type-selection step. Both view models
 * are activity-scoped, so other fragments of the same activity share them. onBindingCreated wires
 * up the edit text, and submitCurrentStep proceeds only while submitEnabled holds true.
 */
package app.onboarding2

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.ChatViewModel
import app.data.ResetAction
import app.databinding.EditTextBinding
import app.onboarding3.OnboardingViewModel2
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.utils.NavigationUtils

class OnboardingInputFragment(private val required: Boolean,
                              @JvmField val hintResId: Int,
                              private val validator: (String) -> Boolean,
                              @JvmField val optional: Boolean,
                              @JvmField val step: Step) : BaseOnboardingFragment<ViewDataBinding>(R.layout.onboarding_v2_answers_input_email) {

    val emailViewModel: OnboardingViewModel2 by activityViewModels()
    @JvmField val chatViewModelLazy: Lazy<ChatViewModel> = activityViewModels()
    /**
     * Delegates to the same Lazy as chatViewModelLazy, so both names resolve to one ChatViewModel.
     */
    private val selectTypeViewModel: ChatViewModel by chatViewModelLazy

    val inputText = MutableLiveData<String>()


    /**
     * True only when required is set and the text is null or blank: with required set, "  " gives
     * true and "a@b" gives false.
     */
    val emailHintVisible: LiveData<Boolean> = NavigationUtils.map(inputText) {
        required && !(it != null && !it.isNullOrBlank())
    }
    val submitEnabled: LiveData<Boolean> = NavigationUtils.map(inputText) { validator(it) }

    override fun onDestroyView() {
        NavigationUtils.hideKeyboard(requireActivity())
        super.onDestroyView()
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        with(binding as EditTextBinding) {
            mEditText.apply {
                postDelayed(PhoneFocusRunnable(this@with), 300L)
                addTextChangedListener(InputTextWatcher(this@OnboardingInputFragment))
            }
        }
    }

    fun submitCurrentStep() {
        hide()
        // hide() runs before this check, and a null value, as before any text arrives, counts as
        // not enabled.
        if (submitEnabled.value == true) {
            when (step) {
                Step.INPUT_EMAIL -> {
                    emailViewModel.submitAnswer(answers?.get(0), step)
                }
                Step.SELECT_TYPE -> {
                    val binding = binding as EditTextBinding
                    val answerText = binding.mEditText.text.toString()
                    // The edit text's current text becomes a single text Answer; the resulting
                    // stream is stored under "messages", and ResetAction runs when it completes,
                    // fails or is disposed.
                    val token = selectTypeViewModel.scheduleReactions(listOf(Answer.createTextAnswer(answerText)))
                    selectTypeViewModel.addDisposable("messages", token.doFinally(ResetAction(selectTypeViewModel)::run).subscribe())
                }
                else -> Unit
            }
        }
    }
}
