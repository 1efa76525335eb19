package ap

import androidx.lifecycle.ViewModelProvider
import app.onboarding3.SessionViewModel
import se.velrivik.pitch.model.OnboardingResult
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment

/**
 * The user is signed in: the onboarding ends with the LOGIN result, on which the activity restores
 * the main navigation.
 */
class FinishObserver(private val fragment: LoginBottomSheetFragment) : (Unit?) -> Unit {
    override fun invoke(event: Unit?) {
        ViewModelProvider(fragment.requireActivity()).get(SessionViewModel::class.java)
            .onboardingFinished.postValue(OnboardingResult.LOGIN)
    }
}
