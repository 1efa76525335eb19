package app.navigation.login

import app.analytics.AnalyticsContext
import app.analytics.EventParam
import app.userproperty.AbstractPropertyProvider

/**
 * The event "dontHaveAccount" ignores the context and always reports the login view.
 */
object DontHaveAccountAction : AbstractPropertyProvider("dontHaveAccount") {
    override fun getParams(context: AnalyticsContext): List<EventParam> =
        listOf(LoginViewDestination)
}
