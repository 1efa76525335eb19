/*
 * Tracks OTP entry as a stateful analytics provider whose State counts attempts and flags leaving
 * the app. markLeftApp and recordAttempt each read the state from the given AnalyticsContext and
 * write back a changed copy, and buildProperties turns a state into Attempts, Input trigger and
 * optional View parameters.
 */
package app.phone

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import app.analytics.ProviderState
import app.userproperty.StatefulPropertyProvider
import app.userproperty.UserProperty

abstract class OtpInputStep : StatefulPropertyProvider<OtpInputStep.State> {
    val view: OtpInputView?

    // The given view is ignored; no view property is reported for this variant
    constructor(view: OtpInputView?, uuid: String) : super(uuid, { State(0, false) }) {
        this.view = null
    }

    /**
     * Delegates to the three-argument constructor, so the provider is keyed "OTPInput" and keeps
     * the view.
     */
    constructor(view: OtpInputView?) : this(view, null, 0)

    constructor(view: OtpInputView?, suffix: String?, mask: Int) : super("OTPInput", { State(0, false) }) {
        this.view = view
    }

    data class State(
        val attempts: Int, val leftApp: Boolean
    ) : ProviderState

    override fun buildProperties(state: State): List<EventParam> {
        // leftApp picks LeftApp over InstantInput; listOfNotNull drops a null view, as the uuid
        // constructor sets, leaving two parameters.
        val trigger = if (state.leftApp) OtpInputTrigger.LEFT_APP else OtpInputTrigger.INSTANT
        return listOfNotNull(
            OtpAttemptsProperty(state.attempts), trigger, view
        )
    }

    fun markLeftApp(analyticsContext: AnalyticsContext) {
        analyticsContext.updateState(this, getState(analyticsContext).copy(leftApp = true))
    }

    fun recordAttempt(
        analyticsContext: AnalyticsContext,
        success: Boolean,
    ) {
        val state = getState(analyticsContext)
        analyticsContext.updateState(this, state.copy(attempts = state.attempts + 1))
        // E.g. attempts 2 plus a success: the count first becomes 3, then the reset and update
        // leave 0.
        if (success) {
            resetState(analyticsContext)
            val resetState = getState(analyticsContext)
            analyticsContext.updateState(this, resetState.copy(attempts = 0))
        }
    }

    enum class OtpInputView(view: String) : EventParam by UserProperty("View", false, view) {
        ONBOARDING("OnboardingView"), LOGIN("LoginView")
    }

    enum class OtpInputTrigger(view: String) : EventParam by UserProperty("Input", false, view) {
        LEFT_APP("LeftApp"), INSTANT("InstantInput")
    }

    class OtpAttemptsProperty(attempts: Int) : UserProperty("Attempts", false, attempts.toString())
}
