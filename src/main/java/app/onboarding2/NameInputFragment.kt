/*
 * Handles the first-name or surname step of onboarding, chosen by currentStep. When the editor's
 * done action fires and the matching name is not blank, it submits the step's first answer.
 */
package app.onboarding2

import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.databinding.LikeButtonBase
import app.onboarding3.OnboardingViewModel2
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.onboarding.Step.INPUT_USER_NAME
import se.velrivik.pitch.model.entities.response.onboarding.Step.INPUT_USER_SURNAME
import se.velrivik.pitch.utils.observeInFragment

class NameInputFragment : BaseOnboardingFragment<LikeButtonBase>(R.layout.onboarding_v2_answers_input_name) {
    val viewModel by createViewModelLazy(OnboardingViewModel2::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })

    @JvmField
    val inputValid: Lazy<LiveData<Boolean>> = lazy {
        // Picks the validity LiveData for the current step, and any other step gets a constant
        // false. This is resolved once on first access, so currentStep must be known by then.
        when (currentStep) {
            INPUT_USER_NAME -> viewModel.onboardingForm.nameValid
            INPUT_USER_SURNAME -> viewModel.onboardingForm.surnameValid
            else -> MutableLiveData(false)
        }
    }

    fun submitIfValid() {
        val filled = when (currentStep) {
            // Blank or null names are not submitted, so for example "  " does nothing.
            INPUT_USER_NAME -> !viewModel.onboardingForm.firstName.value.isNullOrBlank()
            INPUT_USER_SURNAME -> !viewModel.onboardingForm.lastName.value.isNullOrBlank()
            else -> false
        }

        if (filled) {
            // A null answers list submits a null answer for the step.
            viewModel.submitAnswer(answers?.get(0), currentStep)
        }
    }

    override fun onBindingCreated(binding: LikeButtonBase, savedInstanceState: Bundle?) {
        viewModel.onboardingForm.editorDoneEvent.observeInFragment(this) {
            submitIfValid()
        }
    }
}
