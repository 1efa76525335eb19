package se.velrivik.pitch.ui.fragment.auth.biometric

import android.os.Bundle
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.biometric.BiometricViewModel
import app.biometric.callbacks.FragmentActionLambda
import app.biometric.callbacks.ShowEnrollErrorLambda
import app.biometric.callbacks.ShowSettingsRequiredDialogLambda
import app.databinding.EnableBiometricBindingBase
import app.onboarding3.OnboardingViewModel
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.repository.biometric.BiometricRepository
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.observeInFragmentView

/**
 * Offers fingerprint sign-in after the PIN is created (graph destination enableBiometric). Enabling
 * runs the system prompt; the view model uploads the key when the user is verified.
 */
class EnableBiometricFragment : BindingFragment2<EnableBiometricBindingBase>(R.layout.fragment_enable_biometric) {

    val biometricViewModel: BiometricViewModel by viewModels()

    /** Read by the layout's binding (title and subtitle). */
    @JvmField
    val onboardingViewModel: Lazy<OnboardingViewModel> = activityViewModels()

    private var biometricPrompt: BiometricPrompt? = null

    override fun onBindingCreated(binding: EnableBiometricBindingBase, savedInstanceState: Bundle?) {
        biometricPrompt = BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), biometricViewModel.authCallback)
        biometricViewModel.enrollFinished.observeInFragmentView(this, FragmentActionLambda(this))
        biometricViewModel.enrollSucceeded.observeInFragmentView(this, FragmentActionLambda(this))
        biometricViewModel.authFailed.observeInFragmentView(this, ShowEnrollErrorLambda(this))
    }

    /**
     * Without an enrolled fingerprint the user is sent to the settings dialog; otherwise the
     * sign-in key is made in the key store and the system prompt unlocks it.
     */
    fun onEnableClicked() {
        val canAuthenticate = BiometricManager.from(requireContext())
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        if (canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            ShowSettingsRequiredDialogLambda(this).invoke(Unit)
            return
        }
        val signature = biometricViewModel.biometricRepository.keyManager.createSignature(BiometricRepository.KEY_NAME)
        biometricPrompt?.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_prompt_title))
                .setNegativeButtonText(getString(R.string.cancel))
                .build(),
            BiometricPrompt.CryptoObject(signature)
        )
    }

    fun onSkipClicked() = routeToDestination()

    fun routeToDestination() {
        findNavController().navigateUp()
    }
}
