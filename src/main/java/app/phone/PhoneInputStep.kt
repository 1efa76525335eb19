/*
 * Tracks phone-number entry as a stateful analytics provider keyed "PhoneInput", whose State holds
 * an attempt count and a country code. setCountryCode and recordAttempt read the state from the
 * given AnalyticsContext and store a changed copy; buildProperties needs the country code set
 * first and reports attempts, country code and view.
 */
package app.phone

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import app.analytics.ProviderState
import app.userproperty.StatefulPropertyProvider
import app.userproperty.UserProperty

/**
 * Starts each context with zero attempts and no country code.
 */
abstract class PhoneInputStep(val view: PhoneInputView) : StatefulPropertyProvider<PhoneInputStep.State>(
    "PhoneInput", initialState = { State(0, null) }
) {

    data class State(
        val attempts: Int, val countryCode: String?
    ) : ProviderState

    fun setCountryCode(
        countryCode: String,
        analyticsContext: AnalyticsContext,
    ) {
        // Only the country code changes; the attempt count carries over.
        val state = getState(analyticsContext)
        analyticsContext.updateState(this, state.copy(countryCode = countryCode))
    }

    fun recordAttempt(analyticsContext: AnalyticsContext, success: Boolean) {
        val state = getState(analyticsContext)
        analyticsContext.updateState(this, state.copy(attempts = state.attempts + 1))
        // On success the count goes back to 0, so two failures then a success report 0, not 3; the
        // country code stays (the reset would drop it, and the properties need it).
        if (success) {
            resetState(analyticsContext)
            val resetState = getState(analyticsContext)
            analyticsContext.updateState(this, resetState.copy(attempts = 0, countryCode = state.countryCode))

            // Throws IllegalStateException here if setCountryCode was never called, since
            // buildProperties checks the code is set.
            buildProperties(getState(analyticsContext))
        }
    }

    override fun buildProperties(state: State): List<EventParam> {
        // E.g. State(1, "49") yields Attempts "1", CountryCode "49", then the view.
        return listOf(
            PhoneAttemptsProperty(state.attempts),
            CountryCodeProperty(checkNotNull(state.countryCode) { "Country code was not set" }),
            view
        )
    }

    enum class PhoneInputView(view: String) : EventParam by UserProperty(
        "View", false, view
    ) {
        ONBOARDING("OnboardingView"), LOGIN("LoginView")
    }

    class CountryCodeProperty(countryCode: String) : UserProperty("CountryCode", false, countryCode)
    class PhoneAttemptsProperty(attempts: Int) : UserProperty("Attempts", false, attempts.toString())
}
