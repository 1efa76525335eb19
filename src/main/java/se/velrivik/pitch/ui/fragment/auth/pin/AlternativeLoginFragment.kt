/*
 * Signs the user in with the PIN or the fingerprint prompt, both answered through the
 * fragment-scoped BiometricViewModel. The PIN view hands the typed PIN to AlternativePinSubmit,
 * and each view model event is observed only while the view exists, each by its own handler. A
 * verified PIN first closes the screen and then reports LOGIN on the activity's SessionViewModel.
 * A lock event reaches two handlers.
 */
package se.velrivik.pitch.ui.fragment.auth.pin

import android.os.Bundle
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.auth.BiometricViewModel
import app.databinding.AlternativeLoginBinding
import app.onboarding3.OnboardingViewModel
import app.onboarding3.SessionViewModel
import auth.pin.actions.AlternativeLoginNavigateUp
import auth.pin.actions.AlternativeLoginOpenLogin
import auth.pin.actions.AlternativePinErrorHaptic
import auth.pin.actions.AlternativePinFailedHandler
import auth.pin.actions.AlternativePinFieldFocus
import auth.pin.actions.AlternativePinRejectFeedback
import auth.pin.actions.AlternativePinSubmit
import auth.pin.actions.BiometricLoginFailedHandler
import auth.pin.actions.ChallengeReceivedLogger
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.OnboardingResult
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.hideKeyboard
import se.velrivik.pitch.utils.observeInFragmentView

/**
 * Quick sign-in with the PIN, or the fingerprint when it is set up, against the backend's
 * challenge (graph destination enterPinCode).
 */
class AlternativeLoginFragment : BindingFragment2<AlternativeLoginBinding>(R.layout.fragment_alternative_login) {

    /**
     * Scoped to this fragment, so it lives only while this destination is on the back stack.
     */
    val viewModel: BiometricViewModel by viewModels()

    /**
     * Kept as a Lazy rather than a delegate, so callers go through value. The instance belongs to
     * the activity and is shared with the other onboarding screens that ask for it the same way.
     */
    val onboardingViewModel: Lazy<OnboardingViewModel> = activityViewModels()

    /** Read by the layout's binding when the fingerprint button is pressed. */
    @JvmField
    var biometricPrompt: BiometricPrompt? = null

    /**
     * Built on first use, because getString needs the fragment attached. The same info is then
     * reused for every prompt.
     */
    val promptInfo: BiometricPrompt.PromptInfo by lazy {
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_prompt_title))
            .setNegativeButtonText(getString(R.string.cancel))
            .build()
    }

    override fun onBindingCreated(binding: AlternativeLoginBinding, savedInstanceState: Bundle?) {
        // Made again each time the binding is created. It uses the main executor, so results reach
        // the view model's callback on the UI thread.
        biometricPrompt = BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), viewModel.authCallback)
        binding.pinCodeView.onPinEntered = AlternativePinSubmit(this)
        binding.pinCodeView.onInputError = AlternativePinErrorHaptic(binding)
        viewModel.challenge.observeInFragmentView(this, ChallengeReceivedLogger(this))
        viewModel.pinVerifiedEvent.observeInFragmentView(this) {
            // Signed in: the screen goes, and an onboarding hosting it ends with the LOGIN result
            // (as after the phone sign-in; MainActivity acts on it only while onboarding shows).
            val session = ViewModelProvider(requireActivity()).get(SessionViewModel::class.java)
            // close() runs first. postValue delivers LOGIN on a later pass of the main thread,
            // after navigateUp has been requested.
            close()
            session.onboardingFinished.postValue(OnboardingResult.LOGIN)
        }
        viewModel.pinErrorEvent.observeInFragmentView(this, AlternativePinRejectFeedback(this, binding))
        // Two observers sit on the same event, so each lock runs both this handler and the login
        // opener below.
        viewModel.pinLockedEvent.observeInFragmentView(this, AlternativePinFailedHandler(this))
        viewModel.pinLockedEvent.observeInFragmentView(this, AlternativeLoginOpenLogin(this))
        viewModel.failedEvent.observeInFragmentView(this, BiometricLoginFailedHandler(this, binding))
        viewModel.cancelEvent.observeInFragmentView(this, AlternativePinFieldFocus(binding))
    }

    fun onBackClicked() = AlternativeLoginNavigateUp(this).invoke()

    /**
     * Hides the keyboard before leaving, since the PIN field may still have focus. Once the
     * fragment is detached, activity is null and only navigateUp runs.
     */
    fun close() {
        activity?.hideKeyboard()
        findNavController().navigateUp()
    }
}
