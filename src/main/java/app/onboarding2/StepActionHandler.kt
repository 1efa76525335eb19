/*
 * Runs side effects when the registration chat moves to a new step; null and steps not listed do
 * nothing. WELCOME sends analytics events. The two name-input steps move focus to their fields
 * through runnables posted 400 ms later. ONBOARDING_COMPLETE records account creation, then chains
 * the current-user update with a fetch of onboarding data and registers the subscription with the
 * view model.
 */
package app.onboarding2

import analytics.AnalyticsContextHolder
import app.onboarding3.ResetStateAction
import app.onboarding3.UserSyncErrorHandler
import app.onboarding4.AccountCreated
import app.onboarding4.OnboardingStart
import app.onboarding4.SetUserProperty
import app.pipeline.CallbackHandler
import app.data.OnboardingRepository.OnboardingVariant
import app.prefs.AppPreferences
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class StepActionHandler(private val fragment: RegisterChatFragment) : (Step?) -> Unit {
    override fun invoke(step: Step?) {
        when (step) {
            Step.WELCOME -> {
                val state = fragment.profileViewModel.state.value
                // One-shot flag: the user property event is only sent the first time.
                val firstWelcome = state.firstWelcome.value
                // The flag is read before it is cleared, so this call still sees the old value.
                // Because it is cleared on every WELCOME, later welcomes skip SetUserProperty but
                // still send OnboardingStart.
                state.firstWelcome.value = false
                if (firstWelcome) {
                    SetUserProperty.track(AnalyticsContextHolder.context)
                }
                OnboardingStart.track(AnalyticsContextHolder.context)
            }
            Step.INPUT_USER_NAME -> {
                val view = fragment.binding.inputLayout.emailField
                // Focus is not requested at once; the runnable posted on emailField requests it
                // 400 ms later.
                view.postDelayed(RegisterChatFirstNameFocusRunnable(fragment), 400L)
            }
            Step.INPUT_USER_SURNAME -> {
                val view = fragment.binding.inputLayout.passwordField
                // This uses the same 400 ms delayed pattern, with the runnable posted on
                // passwordField.
                view.postDelayed(RegisterChatLastNameFocusRunnable(fragment), 400L)
            }
            Step.ONBOARDING_COMPLETE -> {
                val viewModel = fragment.profileViewModel
                AccountCreated.track(AnalyticsContextHolder.context)
                // Updates the current user, then reloads it from the server.
                val userUpdater = CurrentUser.createUserUpdater()
                val repository = viewModel.onboardingRepository
                // When onboardingIdentifier is null, the DEFAULT variant's text value is used.
                // CallbackHandler receives the fetched data through doOnSuccess before completion
                // is signalled.
                val userRequest = repository.api.getPremiumOnboarding(repository.onboardingIdentifier ?: OnboardingVariant.DEFAULT.getTextValue()).doOnSuccess(CallbackHandler(viewModel))
                viewModel.addDisposable(
                    "update_current_user",
                    userUpdater.andThen(userRequest.ignoreElement()).subscribeBy(UserSyncErrorHandler(viewModel), ResetStateAction(viewModel))
                )
            }
            else -> {
            }
        }
    }
}

/** The one-shot "first welcome" flag: the stored first-launch preference, cleared at the first WELCOME step. */
private val AppPreferences.firstWelcome
    get() = isFirstLaunch
