package app.onboarding3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.state.ChatMessageState
import se.velrivik.pitch.model.OnboardingResult

/**
 * Shared by MainActivity and the onboarding screens (activity scope): the onboarding flow posts
 * its result here and MainActivity then restores the main navigation.
 */
class SessionViewModel(app: Application) : AndroidViewModel(app) {
    val onboardingFinished = ChatMessageState<OnboardingResult>()
}
