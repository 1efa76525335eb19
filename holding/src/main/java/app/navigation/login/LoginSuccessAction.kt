package app.navigation.login

import app.analytics.AnalyticsContext
import app.analytics.EventParam
import app.auth.LoginStatus
import app.userproperty.AbstractPropertyProvider

/**
 * Ignores the context and always reports the logged-in status as its only parameter.
 */
object LoginSuccessAction : AbstractPropertyProvider("loginSuccess") {
    override fun getParams(context: AnalyticsContext): List<EventParam> =
        listOf(LoginStatus.LOGGED_IN)
}
